package h.l.b.videocall;

import com.belbetor.mofakecall.fragments.videoCall.VideoCallFragment;

public class TapTargetPromoListener extends h.l.a.d.d_2.l_2 {
    public final VideoCallFragment fragment;

    public TapTargetPromoListener(VideoCallFragment videoCallFragment) {
        this.fragment = videoCallFragment;
    }

    /**
     * Records key_is_hint_promoted as true so the observer does not show the hint again, then
     * opens the tutorial.
     */
    @Override
    public void a(h.l.a.d.d_2 view) {
        view.c(true);
        h.j.a.g_2.b("key_is_hint_promoted", Boolean.TRUE);
        VideoCallFragment.showTutorial(this.fragment);
    }
}
