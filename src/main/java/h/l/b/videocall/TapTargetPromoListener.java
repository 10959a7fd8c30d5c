/*
 * On a tap of the filter hint target, closes the hint, saves key_is_hint_promoted as true so
 * VideoCallDataObserver stops showing it, then starts the fragment's tutorial.
 */
package h.l.b.videocall;

import com.belbetor.mofakecall.fragments.videoCall.VideoCallFragment;

public class TapTargetPromoListener extends app.reveal.RevealView.Listener {
    public final VideoCallFragment fragment;

    public TapTargetPromoListener(VideoCallFragment videoCallFragment) {
        this.fragment = videoCallFragment;
    }

    @Override
    public void onTargetClick(app.reveal.RevealView view) {
        view.dismiss();
        com.orhanobut.hawk.Hawk.put("key_is_hint_promoted", Boolean.TRUE);
        VideoCallFragment.showTutorial(this.fragment);
    }
}
