/*
 * Swaps which camera the screenshot screen uses on each click and applies the selection to the
 * running camera with the same cameraConfig.
 */
package app.ui.listeners;

import android.view.View;

import com.belbetor.mofakecall.activities.ScreenshotActivity;

public class ScreenshotFlipListener implements View.OnClickListener {

    public final ScreenshotActivity activity;

    public ScreenshotFlipListener(ScreenshotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.frontCamera = !activity.frontCamera;

        activity.fotoapparat.e(activity.frontCamera ? d.a.q.a.k() : d.a.q.a.z(), activity.cameraConfig);
    }

}
