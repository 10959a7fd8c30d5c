/*
 * Turns touch events on a view into swipe-up and swipe-down callbacks that subclasses implement.
 * onTouch feeds every event to a GestureDetector, and its inner listener judges each fling. Only
 * vertical flings reach the abstract methods; horizontal flings past the thresholds are consumed
 * silently.
 */
package app.voicecall.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class SwipeGestureListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public SwipeGestureListener(Context context) {
        gestureDetector = new GestureDetector(context, new SwipeGestureDetector());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public abstract void onSwipeUp();

    public abstract void onSwipeDown();

    public final class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {
        private static final int SWIPE_MIN_DISTANCE = 100;
        private static final int SWIPE_THRESHOLD_VELOCITY = 100;

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // When both distances are equal, the vertical branch is taken.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // horizontal swipes are consumed without a callback
                    if (Math.abs(diffX) > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                        result = true;
                    }
                } else if (Math.abs(diffY) > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                    // Screen Y grows downward, so a positive diffY is a downward swipe. For
                    // example, starting at y 500 and ending at 300 gives -200, which is past the
                    // 100 minimum, so onSwipeUp fires if |velocityY| is over 100.
                    if (diffY > 0) {
                        onSwipeDown();
                    } else {
                        onSwipeUp();
                    }
                    result = true;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }
    }
}
