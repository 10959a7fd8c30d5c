/*
 * Keeps the video-call ringtone going: each run restarts it if it stopped and re-posts itself 1000
 * ms later on the same handler, until cancelled.
 */
package app.ui.listeners;

import com.belbetor.mofakecall.activities.VideoCallActivity;

public class VideoCallPlaybackRunnable implements Runnable {

    public final VideoCallActivity activity;

    public VideoCallPlaybackRunnable(VideoCallActivity activity) {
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
