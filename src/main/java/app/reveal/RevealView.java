package app.reveal;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/**
 * Shows a target over an activity: dims the screen and draws an outer circle holding the title,
 * the description and the target circle. A tap on the target goes to the listener.
 */
public class RevealView extends View implements RevealAnimator.ProgressCallback {

	public final RevealTarget target;
	public final Listener listener;

	// The outer circle as CircleOutlineProvider reads it: center, current radius, alpha from 0 to
	// 255, and the shadow's downward offset.
	public int[] center;
	public float radius;
	public int alpha;
	public final int offset;

	private final Paint dimPaint = new Paint();
	private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint targetPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private final TextPaint descriptionPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private final int targetRadius;
	private final int dimAlpha;
	private StaticLayout titleLayout;
	private StaticLayout descriptionLayout;
	private int targetX;
	private int targetY;
	private int textLeft;
	private int textTop;
	private float outerRadius;
	private float progress;
	private boolean dismissing;

	public RevealView(Context context, RevealTarget target, Listener listener) {
		super(context);
		this.target = target;
		this.listener = listener;
		targetRadius = dp(target.targetRadius);
		offset = dp(2);

		dimPaint.setColor(ContextCompat.getColor(context, target.dimColorRes));
		dimAlpha = dimPaint.getAlpha();
		outerPaint.setColor(ContextCompat.getColor(context, target.outerCircleColorRes));
		targetPaint.setColor(ContextCompat.getColor(context, target.targetCircleColorRes));
		titlePaint.setColor(ContextCompat.getColor(context, target.titleTextColorRes));
		descriptionPaint.setColor(ContextCompat.getColor(context, target.descriptionTextColorRes));
		titlePaint.setTextSize(sp(target.titleTextSize));
		descriptionPaint.setTextSize(sp(target.descriptionTextSize));

		if (target.transparentTarget) {
			// Clearing needs a layer of its own, or it would punch through to the window.
			targetPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			setLayerType(LAYER_TYPE_SOFTWARE, null);
		}
		if (target.drawShadow) {
			setOutlineProvider(new CircleOutlineProvider(this));
			setElevation(dp(8));
		}
	}

	/**
	 * Adds a view for the target to the activity's decor view and reveals it once the target is
	 * laid out.
	 */
	public static RevealView showFor(Activity activity, RevealTarget target, Listener listener) {
		final RevealView view = new RevealView(activity, target, listener);
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		decor.addView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		target.runWhenLaidOut(new Runnable() {
			@Override
			public void run() {
				view.requestLayout();
				view.play(false);
			}
		});
		return view;
	}

	/**
	 * Hides the view and then removes it from its parent.
	 */
	public void dismiss() {
		if (dismissing) {
			return;
		}
		dismissing = true;
		play(true);
	}

	private void play(boolean out) {
		RevealAnimator animator = new RevealAnimator(out);
		if (out) {
			animator.endListener = new RevealAnimator.EndCallback() {
				@Override
				public void onEnd() {
					((ViewGroup) getParent()).removeView(RevealView.this);
				}
			};
		}
		ValueAnimator valueAnimator = animator.getAnimator();
		valueAnimator.addUpdateListener(new RevealUpdateListener(animator, this));
		valueAnimator.start();
	}

	@Override
	public void onProgress(float progress) {
		this.progress = progress;
		radius = outerRadius * progress;
		alpha = (int) (255 * target.outerCircleAlpha * progress);
		invalidate();
		invalidateOutline();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (target.bounds == null) {
			return;
		}
		// The target's bounds are in screen coordinates.
		int[] location = new int[2];
		getLocationOnScreen(location);
		targetX = target.bounds.centerX() - location[0];
		targetY = target.bounds.centerY() - location[1];

		int margin = dp(40);
		int textWidth = Math.min(getWidth() - 2 * margin, dp(360));
		titleLayout = new StaticLayout(target.title, titlePaint, textWidth,
				Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
		descriptionLayout = new StaticLayout(target.description, descriptionPaint, textWidth,
				Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
		int textHeight = titleLayout.getHeight() + dp(8) + descriptionLayout.getHeight();

		// The text goes below a target in the top half of the screen and above one in the bottom half.
		textLeft = Math.max(margin, Math.min(targetX - textWidth / 2, getWidth() - margin - textWidth));
		if (targetY < getHeight() / 2) {
			textTop = targetY + targetRadius + dp(20);
		} else {
			textTop = targetY - targetRadius - dp(20) - textHeight;
		}

		// The outer circle holds the text and the target circle.
		Rect area = new Rect(textLeft, textTop, textLeft + textWidth, textTop + textHeight);
		area.union(targetX - targetRadius, targetY - targetRadius, targetX + targetRadius, targetY + targetRadius);
		center = new int[]{area.centerX(), area.centerY()};
		outerRadius = (float) Math.hypot(area.width() / 2f, area.height() / 2f) + dp(20);
		onProgress(progress);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (center == null) {
			return;
		}
		dimPaint.setAlpha((int) (dimAlpha * progress));
		canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);

		outerPaint.setAlpha(alpha);
		canvas.drawCircle(center[0], center[1], radius, outerPaint);

		canvas.drawCircle(targetX, targetY, targetRadius * progress, targetPaint);

		int textAlpha = (int) (255 * progress);
		titlePaint.setAlpha(textAlpha);
		descriptionPaint.setAlpha(textAlpha);
		canvas.save();
		canvas.translate(textLeft, textTop);
		titleLayout.draw(canvas);
		canvas.translate(0, titleLayout.getHeight() + dp(8));
		descriptionLayout.draw(canvas);
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The view takes every touch while it shows, so the screen below it gets none.
		if (event.getAction() == MotionEvent.ACTION_UP && center != null && !dismissing) {
			float x = event.getX();
			float y = event.getY();
			if (Math.hypot(x - targetX, y - targetY) <= targetRadius) {
				listener.onTargetClick(this);
			}
		}
		return true;
	}

	private int dp(int value) {
		return (int) (value * getResources().getDisplayMetrics().density);
	}

	private float sp(int value) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
	}

	/**
	 * Told when the target is tapped.
	 */
	public abstract static class Listener {
		public abstract void onTargetClick(RevealView view);
	}

}
