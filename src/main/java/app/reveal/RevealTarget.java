package app.reveal;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * What a RevealView shows: the target's bounds in screen coordinates, an optional drawable of it,
 * its title and description, and the look to draw them with. Colours are colour resource ids, text
 * sizes are in sp and the target radius is in dp.
 */
public class RevealTarget {

	public final CharSequence title;
	public final CharSequence description;
	public Rect bounds;
	public Drawable drawable;

	public int outerCircleColorRes;
	public float outerCircleAlpha;
	public int targetCircleColorRes;
	public int dimColorRes;
	public int titleTextColorRes;
	public int descriptionTextColorRes;
	public int titleTextSize;
	public int descriptionTextSize;
	public boolean drawShadow;
	public boolean cancelable;
	public boolean tintTarget;
	public boolean transparentTarget;
	public int targetRadius;

	public RevealTarget(CharSequence title, CharSequence description) {
		this.title = title;
		this.description = description;
	}

	/**
	 * Runs the given runnable once bounds are known. A plain target has them already.
	 */
	public void runWhenLaidOut(Runnable runnable) {
		runnable.run();
	}

}
