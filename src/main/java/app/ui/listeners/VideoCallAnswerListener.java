/*
 * Answers the incoming video call on click. It stores 1 under key_which_video, opens the answer
 * screen with the same contact, then ends this call screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.belbetor.mofakecall.activities.AnswerVideoCallActivity;
import com.belbetor.mofakecall.activities.VideoCallActivity;

public class VideoCallAnswerListener implements View.OnClickListener {

    public final VideoCallActivity activity;

    public VideoCallAnswerListener(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The value is written before the answer screen starts, so that screen can read it as soon
        // as it is created.
        com.orhanobut.hawk.Hawk.put("key_which_video", 1);
        final Intent intent = new Intent(activity, AnswerVideoCallActivity.class);
        intent.putExtra("contact", activity.contact);
        activity.startActivity(intent);
        VideoCallActivity.endCall(activity);
    }

}
