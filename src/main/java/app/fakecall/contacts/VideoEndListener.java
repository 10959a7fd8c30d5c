/*
 * Video lifecycle callback for ad videos whose end event only runs the default behaviour; the
 * holder argument is not kept.
 */
package app.fakecall.contacts;

import com.google.android.gms.ads.VideoController;

public class VideoEndListener extends VideoController.VideoLifecycleCallbacks{
    public VideoEndListener(ContactAdapter.AdViewHolder adHolder) {
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
