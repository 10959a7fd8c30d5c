package h.l.b.videocall;

import android.view.View;

import com.belbetor.mofakecall.fragments.videoCall.VideoCallFragment;

/**
 * The error view's button: back to the progress bar and load the list again.
 */
public class ShowCallClickListener implements View.OnClickListener {
    public final VideoCallFragment fragment;

    public ShowCallClickListener(VideoCallFragment videoCallFragment) {
        this.fragment = videoCallFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.contentLayout.setVisibility(View.GONE);
        this.fragment.progressBar.setVisibility(View.VISIBLE);
        this.fragment.viewModel.load();
    }
}
