/*
 * A click listener that hangs up by running the video-call screen's endCall on it.
 */
package app.ui.listeners;

import android.view.View;

import com.belbetor.mofakecall.activities.VideoCallActivity;

public class VideoCallHangupListener implements View.OnClickListener {

    public final VideoCallActivity activity;

    public VideoCallHangupListener(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        VideoCallActivity.endCall(activity);
    }

}
