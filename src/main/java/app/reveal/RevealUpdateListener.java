package app.reveal;

import android.animation.ValueAnimator;

/**
 * Forwards each animation frame's value to a ProgressCallback, which sees values from 0 to 1 or
 * from 1 to 0.
 */
public class RevealUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	public final RevealAnimator.ProgressCallback listener;

	public RevealUpdateListener(RevealAnimator animator, RevealAnimator.ProgressCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// The cast relies on the animator having been built with ofFloat, as RevealAnimator does.
		final float value = (float) animation.getAnimatedValue();
		this.listener.onProgress(value);
	}

}
