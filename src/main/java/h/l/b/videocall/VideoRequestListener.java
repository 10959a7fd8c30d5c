package h.l.b.videocall;

import com.belbetor.mofakecall.fragments.videoCall.VideoCallFragment;

import h.a.a.j_2;
import h.a.a.k_2;
import h.a.a.n_2;

/**
 * AdColony's answer to the rewarded ad request: a filled request is kept and shown; either way the
 * loading dialog closes.
 */
public class VideoRequestListener extends k_2 {
    public final VideoCallFragment fragment;
    public final String zoneId;

    public VideoRequestListener(VideoCallFragment videoCallFragment, String zoneId) {
        this.fragment = videoCallFragment;
        this.zoneId = zoneId;
    }

    @Override
    public void onRequestFilled(j_2 ad) {
        this.fragment.adSession = ad;
        this.fragment.loadingDialog.dismiss();
        ad.b();
    }

    @Override
    public void onRequestNotFilled(n_2 zone) {
        this.fragment.loadingDialog.dismiss();
    }
}
