package h.l.b.videocall;

import android.app.Dialog;
import android.view.View;

import com.belbetor.mofakecall.fragments.videoCall.VideoCallFragment;

/**
 * The reward button: asks for a rewarded ad, through TapsellPlus for users in Iran and through
 * AdColony for the others, behind the loading dialog.
 */
public class RewardAdClickListener implements View.OnClickListener {
    public final VideoCallFragment fragment;
    public final Dialog dialog;

    public RewardAdClickListener(VideoCallFragment videoCallFragment, Dialog dialog) {
        this.fragment = videoCallFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.fragment.loadingDialog.show();
        if (h.f.d.t.AppHelper.countryCode().equals("IR")) {
            VideoCallFragment.loadRewardedAd(this.fragment, "YOUR_ZONE_ID");
        } else {
            VideoCallFragment.initAds(this.fragment);
        }
    }
}
