/*
 * Retrofit callback for a request made from the video-call answer screen. A network failure shows
 * a no-connection toast. Any HTTP response goes on to load the video for the stored code.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.belbetor.mofakecall.R;
import com.belbetor.mofakecall.activities.AnswerVideoCallActivity;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class AnswerVideoCallResponseCallback implements retrofit2.Callback<ResponseBody> {

    public final AnswerVideoCallActivity activity;
    public final int code;

    public AnswerVideoCallResponseCallback(AnswerVideoCallActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
        // Uses the application context for the toast, and the screen is left open.
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.no_connection), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
        // Retrofit calls onResponse for error status codes too, so the video is loaded whatever
        // the status and the body is not read.
        AnswerVideoCallActivity.loadVideo(activity, code);
    }

}
