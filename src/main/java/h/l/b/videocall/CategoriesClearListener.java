/*
 * Clear button of the category dialog: unchecks every tag flag, then rebuilds the list from the
 * country result with no group filter, reapplies the search text, closes the dialog and updates
 * the empty state.
 */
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
        for (int i = 0; i < this.fragment.categories.size(); i++) {
            for (int j = 0; j < this.fragment.categories.get(i).flags.size(); j++) {
                if (this.fragment.categories.get(i).flags.get(j)) {
                    this.fragment.categories.get(i).flags.set(j, false);
                }
            }
        }
        // Restarting from countryItems drops earlier group filtering but keeps the chosen country.
        this.fragment.contactAdapter.replaceAllItems(this.fragment.countryItems);
        this.fragment.contactAdapter.filterByGroups(this.fragment.categories);
        VideoCallFragment.search(this.fragment);
        dialogInterface.dismiss();
        this.fragment.updateEmptyState();
    }
}
