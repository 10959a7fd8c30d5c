/*
 * Builds a circular view outline from the shared RevealView state: an oval of side 2 × radius
 * around center, with alpha scaled from 0–255 to 0–1 and a vertical offset on API 22 and up.
 */
package app.reveal;

import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

public class CircleOutlineProvider extends ViewOutlineProvider {

	public final RevealView reveal;

	public CircleOutlineProvider(RevealView reveal) {
		this.reveal = reveal;
	}

	@Override
	public void getOutline(View view, Outline outline) {
		// Nothing to outline without a center
		if (reveal.center == null) {
			return;
		}

		// For example, center (100, 200) and radius 50 give the oval (50, 150, 150, 250); the
		// casts truncate fractional edges.
		outline.setOval(
				(int) (reveal.center[0] - reveal.radius),
				(int) (reveal.center[1] - reveal.radius),
				(int) (reveal.center[0] + reveal.radius),
				(int) (reveal.center[1] + reveal.radius));

		outline.setAlpha(reveal.alpha / 255f);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
			outline.offset(0, reveal.offset);
		}
	}

}
