package h.l.b.videocall;

import android.content.DialogInterface;
import android.os.Bundle;

import com.belbetor.mofakecall.application.G;
import com.belbetor.mofakecall.fragments.videoCall.VideoCallFragment;

import app.voicecall.model.SelectionState;

public class CategoriesConfirmListener implements DialogInterface.OnClickListener {
    public final VideoCallFragment fragment;

    public CategoriesConfirmListener(VideoCallFragment videoCallFragment) {
        this.fragment = videoCallFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Restarts from the country-filtered list so category filters do not stack.
        this.fragment.contactRepository.replaceAllItems(this.fragment.searchResults);

        for (int i2 = 0; i2 < this.fragment.callItems.size(); i2++) {
            SelectionState category = this.fragment.callItems.get(i2);
            String str = "";

            for (int i3 = 0; i3 < category.tags.size(); i3++) {
                if (category.flags.get(i3)) {
                    // For checked tags a and b this builds "a_b_". A category with nothing checked
                    // still logs an empty string.
                    str = str + category.tags.get(i3) + "_";
                }
            }
            Bundle bundle = new Bundle();
            // One event per category, keyed by its lower-cased name.
            bundle.putString("key_" + category.name.toLowerCase(), str);
            G.analytics.logEvent("selected_categories", bundle);
        }

        this.fragment.contactRepository.filterByGroups(this.fragment.callItems);
        VideoCallFragment.startVideoCall(this.fragment);
        dialogInterface.dismiss();
        this.fragment.updateEmptyState();
    }
}
