/*
 * Opens VideoCallFragment.showChipSelectionDialog for the stored fragment on click;
 * VideoCallDataObserver attaches it to the fragment's flagText.
 */
package h.l.b.videocall;

import android.view.View;

import com.belbetor.mofakecall.fragments.videoCall.VideoCallFragment;

public class CallClickListener implements View.OnClickListener {

    public final VideoCallFragment fragment;

    public CallClickListener(VideoCallFragment videoCallFragment) {
        this.fragment = videoCallFragment;
    }

    @Override
    public void onClick(View view) {
        VideoCallFragment.showChipSelectionDialog(this.fragment);
    }
}
