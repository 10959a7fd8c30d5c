package h.l.b.videocall;

import com.belbetor.mofakecall.fragments.videoCall.VideoCallFragment;

/**
 * The fragment argument is not stored. This only dismisses the view.
 */
public class TapTargetDismissListener extends app.reveal.RevealView.Listener {
    public TapTargetDismissListener(VideoCallFragment videoCallFragment) {
    }

    @Override
    public void onTargetClick(app.reveal.RevealView view) {
        view.dismiss();
    }
}
