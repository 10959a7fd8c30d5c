/*
 * Drives the listener's inner detector with hand-built down and up events and records which swipe
 * callbacks fire. This checks the distance and velocity limits, and that a mostly horizontal fling
 * is consumed without calling either callback.
 */
package app.voicecall.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeGestureListenerTest {

    private final StringBuilder calls = new StringBuilder();
    private final SwipeGestureListener listener = new SwipeGestureListener(RuntimeEnvironment.getApplication()) {
        @Override
        public void onSwipeUp() {
            calls.append("up ");
        }

        @Override
        public void onSwipeDown() {
            calls.append("down ");
        }
    };

    /**
     * Both events start at (200, 400); the end comes 50 ms later, offset by dx and dy. The same
     * velocity is passed for x and y.
     */
    private boolean fling(float dx, float dy, float velocity) {
        MotionEvent start = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 400, 0);
        MotionEvent end = MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 200 + dx, 400 + dy, 0);
        return listener.new SwipeGestureDetector().onFling(start, end, velocity, velocity);
    }

    @Test
    public void onlyVerticalFlingsPastBothLimitsReachTheCallbacks() {
        // Trace: dy -150 at 300 fires up and dy +150 fires down. dy -90 misses the distance limit
        // and velocity 50 misses the speed limit, so both return false. dx 150 returns true but
        // calls neither callback, which leaves "up down " as the whole record.
        assertTrue(fling(0, -150, 300));
        assertTrue(fling(0, 150, 300));
        assertFalse(fling(0, -90, 300));
        assertFalse(fling(0, 150, 50));
        assertTrue(fling(150, 20, 300));
        assertEquals("up down ", calls.toString());
    }
}
