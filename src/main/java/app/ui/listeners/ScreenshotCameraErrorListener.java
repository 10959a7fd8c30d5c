/*
 * Shows the text of a CameraException as a long toast on the screenshot screen whenever method a
 * is invoked with it.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.belbetor.mofakecall.activities.ScreenshotActivity;

import io.fotoapparat.exception.camera.CameraException;

public class ScreenshotCameraErrorListener implements d.a.k.a {

    public final ScreenshotActivity activity;

    public ScreenshotCameraErrorListener(ScreenshotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final CameraException e) {
        Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
    }

}
