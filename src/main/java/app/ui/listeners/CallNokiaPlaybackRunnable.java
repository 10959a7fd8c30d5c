/*
 * Keeps the incoming-call ringtone going: each run restarts it if it stopped and re-posts itself
 * 1000 ms later on the same handler, until removeCallbacks cancels it.
 */
package app.ui.listeners;

import com.belbetor.mofakecall.activities.CallNokiaActivity;

public class CallNokiaPlaybackRunnable implements Runnable {

    public final CallNokiaActivity activity;

    public CallNokiaPlaybackRunnable(CallNokiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This expects ringtone to be non-null.
        if (!activity.ringtone.isPlaying()) {
            activity.ringtone.play();
        }
        activity.handler.postDelayed(this, 1000);
    }

}
