/*
 * Forwards each reward callback to the fragment's onAdFinished.
 */
package h.l.b.videocall;

import com.belbetor.mofakecall.fragments.videoCall.VideoCallFragment;

import h.a.a.RewardListener;
import h.a.a.j_2;

/**
 * AdColony's reward for a watched ad ends at onAdFinished.
 */
public class VideoCallReadyListener implements RewardListener {
    public final VideoCallFragment fragment;

    public VideoCallReadyListener(VideoCallFragment videoCallFragment) {
        this.fragment = videoCallFragment;
    }

    @Override
    public void onReward(j_2 ad) {
        // The argument is not used.
        VideoCallFragment.onAdFinished(this.fragment);
    }
}
