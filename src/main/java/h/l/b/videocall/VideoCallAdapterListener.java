/*
 * Implements ContactAdapter.ScreenshotHost and keeps the fragment; VideoCallDataObserver assigns
 * it to the adapter's screenshotHost field.
 */
package h.l.b.videocall;

import app.fakecall.contacts.ContactAdapter;

import com.belbetor.mofakecall.fragments.videoCall.VideoCallFragment;

public class VideoCallAdapterListener implements ContactAdapter.ScreenshotHost {

    public final VideoCallFragment fragment;

    public VideoCallAdapterListener(VideoCallFragment videoCallFragment) {
        this.fragment = videoCallFragment;
    }
}
