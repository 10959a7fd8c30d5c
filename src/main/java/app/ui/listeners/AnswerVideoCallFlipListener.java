/*
 * Swaps which camera the video-call answer screen uses each time it is clicked and applies the
 * change to the running camera session.
 */
package app.ui.listeners;

import android.view.View;

import com.belbetor.mofakecall.activities.AnswerVideoCallActivity;

public class AnswerVideoCallFlipListener implements View.OnClickListener {

    public final AnswerVideoCallActivity activity;

    public AnswerVideoCallFlipListener(AnswerVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.useFrontCamera = !activity.useFrontCamera;

        // The flag is flipped first, so the selector passed here matches the new value, and
        // cameraConfig is reused unchanged.
        activity.cameraSession.e(activity.useFrontCamera ? d.a.q.a.k() : d.a.q.a.z(), activity.cameraConfig);
    }

}
