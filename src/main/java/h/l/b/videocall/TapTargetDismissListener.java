package h.l.b.videocall;

import com.belbetor.mofakecall.fragments.videoCall.VideoCallFragment;

/**
 * The fragment argument is not stored. This only calls c(true) on the view.
 */
public class TapTargetDismissListener extends h.l.a.d.d_2.l_2 {
    public TapTargetDismissListener(VideoCallFragment videoCallFragment) {
    }

    @Override
    public void a(h.l.a.d.d_2 view) {
        view.c(true);
    }
}
