/*
 * Wraps a float ValueAnimator that runs from 0 to 1, or from 1 to 0 when fading out, and can call
 * an end callback once the animation finishes.
 */
package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public class RevealAnimator {

	public final ValueAnimator animator;
	public EndCallback endListener;

	public RevealAnimator(boolean fadeOut) {
		if (fadeOut) {
			animator = ValueAnimator.ofFloat(1f, 0f);
		} else {
			animator = ValueAnimator.ofFloat(0f, 1f);
		}
	}

	/**
	 * Attaches the end adapter only if endListener is already set, and each call adds another
	 * adapter.
	 */
	public ValueAnimator getAnimator() {
		if (endListener != null) {
			animator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					endListener.onEnd();
				}
			});
		}
		return animator;
	}

	public interface ProgressCallback {
		void onProgress(float progress);
	}

	public interface EndCallback {
		void onEnd();
	}

}
