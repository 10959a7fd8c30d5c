package h.l.b.videocall;

import android.content.DialogInterface;

import com.belbetor.mofakecall.fragments.videoCall.VideoCallFragment;

public class CategoriesClearListener implements DialogInterface.OnClickListener {
    public final VideoCallFragment fragment;

    public CategoriesClearListener(VideoCallFragment videoCallFragment) {
        this.fragment = videoCallFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Unchecks every tag, then reapplies the now-empty category filter to the country-filtered
        // list. The rest of the steps match the confirm path.
        for (int i2 = 0; i2 < this.fragment.callItems.size(); i2++) {
            for (int i3 = 0; i3 < this.fragment.callItems.get(i2).flags.size(); i3++) {
                if (this.fragment.callItems.get(i2).flags.get(i3)) {
                    this.fragment.callItems.get(i2).flags.set(i3, false);
                }
            }
        }
        this.fragment.contactRepository.replaceAllItems(this.fragment.searchResults);
        this.fragment.contactRepository.filterByGroups(this.fragment.callItems);
        VideoCallFragment.startVideoCall(this.fragment);
        dialogInterface.dismiss();
        this.fragment.updateEmptyState();
    }
}
