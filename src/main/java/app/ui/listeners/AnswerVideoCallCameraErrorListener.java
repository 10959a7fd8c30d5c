/*
 * Shows the text of a CameraException as a long toast on the video-call answer screen whenever
 * method a is invoked with it.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.belbetor.mofakecall.activities.AnswerVideoCallActivity;

import io.fotoapparat.exception.camera.CameraException;

public class AnswerVideoCallCameraErrorListener implements d.a.k.a {

    public final AnswerVideoCallActivity activity;

    public AnswerVideoCallCameraErrorListener(AnswerVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(CameraException e) {
        Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
    }

}
