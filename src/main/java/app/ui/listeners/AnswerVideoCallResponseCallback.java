package app.ui.listeners;

import android.widget.Toast;

import com.belbetor.mofakecall.activities.AnswerVideoCallActivity;

import l.l0;

import n.b0;

/**
 * code is kept so it can be passed to loadVideo once a response arrives.
 */
public class AnswerVideoCallResponseCallback implements n.f_2<l0> {

    public final AnswerVideoCallActivity activity;
    public final int code;

    public AnswerVideoCallResponseCallback(AnswerVideoCallActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onFailure(n.d_2<l0> call, Throwable t) {
        Toast.makeText(activity.getApplicationContext(), activity.getString(2131951684), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(n.d_2<l0> call, b0<l0> response) {
        // Any response loads the video, whatever it contains. Only onFailure shows the toast.
        AnswerVideoCallActivity.loadVideo(activity, code);
    }

}
