package app.reveal;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;

/**
 * Reveal target built from an existing view. A null anchor is rejected at construction.
 */
public class AnchorRevealTarget extends RevealTarget {

	public final View anchor;

	public AnchorRevealTarget(View anchor, CharSequence title, CharSequence desc) {
		super(title, desc);
		if (anchor == null) {
			throw new IllegalArgumentException("Given null view to target");
		}
		this.anchor = anchor;
	}

	/**
	 * Runs the given runnable once the view has been laid out and has a size.
	 */
	@Override
	public void runWhenLaidOut(Runnable runnable) {
		final View view = anchor;

		Runnable action = new Runnable() {
			@Override
			public void run() {
				// Bounds are recomputed in screen coordinates on every run, so they follow where
				// the view is now.
				int[] location = new int[2];
				anchor.getLocationOnScreen(location);

				AnchorRevealTarget.this.bounds = new Rect(
						location[0],
						location[1],
						location[0] + anchor.getWidth(),
						location[1] + anchor.getHeight());

				// The snapshot is taken once and only when the view has a size, because
				// createBitmap rejects a zero width or height.
				if (drawable == null && anchor.getWidth() > 0 && anchor.getHeight() > 0) {
					// Prepare a drawable from the view
					Bitmap bitmap = Bitmap.createBitmap(
							anchor.getWidth(),
							anchor.getHeight(),
							Bitmap.Config.ARGB_8888
					);
					Canvas canvas = new Canvas(bitmap);
					anchor.draw(canvas);

					Resources resources = anchor.getContext().getResources();
					drawable = new BitmapDrawable(resources, bitmap);
					// Sized to the bitmap's own intrinsic size, starting at the origin.
					drawable.setBounds(
							0,
							0,
							drawable.getIntrinsicWidth(),
							drawable.getIntrinsicHeight()
					);
				}

				runnable.run();
			}
		};

		// Runs now only if ViewCompat.isLaidOut passes and the view has a nonzero size. Otherwise it waits for a
		// global layout pass.
		boolean laidOut = ViewCompat.isLaidOut(view)
				&& view.getWidth() > 0
				&& view.getHeight() > 0;

		if (laidOut) {
			action.run();
		} else {
			final ViewTreeObserver observer = view.getViewTreeObserver();
			observer.addOnGlobalLayoutListener(new LayoutWaiter(observer, view, action));
		}
	}

}
