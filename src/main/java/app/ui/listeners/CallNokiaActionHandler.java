/*
 * Swipe handler for the incoming-call screen. Swiping down declines the call and swiping up opens
 * the answer screen with the same contact. Both stop the ringtone, cancel the repeating ring
 * runnable and finish the activity.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;

import com.belbetor.mofakecall.activities.AnswerNokiaActivity;
import com.belbetor.mofakecall.activities.CallNokiaActivity;

import app.voicecall.gesture.SwipeGestureListener;

public class CallNokiaActionHandler extends SwipeGestureListener {

    public final CallNokiaActivity activity;

    public CallNokiaActionHandler(CallNokiaActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSwipeDown() {
        // The ringtone may be null, so it is checked before stopping.
        if (activity.ringtone != null) {
            activity.ringtone.stop();
        }
        // Without removing ringRunnable, the playback loop would keep re-posting itself and
        // restart the ringtone after the screen closes.
        activity.handler.removeCallbacks(activity.ringRunnable);
        activity.finish();
    }

    @Override
    public void onSwipeUp() {
        // The answer screen is started before this activity finishes, so the contact extra goes
        // with it.
        final Intent intent = new Intent(activity, AnswerNokiaActivity.class);
        intent.putExtra("contact", activity.contact);
        activity.startActivity(intent);

        if (activity.ringtone != null) {
            activity.ringtone.stop();
        }
        activity.handler.removeCallbacks(activity.ringRunnable);
        activity.finish();
    }

}
