/*
 * Filter button of the category dialog: reloads the country result, logs one analytics event per
 * category with its checked tags, then applies the group filter and search text, closes the dialog
 * and updates the empty state.
 */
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
        // Loading countryItems first makes the filter start from the country result, not from an
        // earlier group filter.
        this.fragment.contactAdapter.replaceAllItems(this.fragment.countryItems);

        for (int i = 0; i < this.fragment.categories.size(); i++) {
            SelectionState category = this.fragment.categories.get(i);
            String checkedTags = "";

            for (int j = 0; j < category.tags.size(); j++) {
                if (category.flags.get(j)) {
                    // Checked tags are joined with a trailing underscore; e.g. tags [a, b, c] with
                    // flags [true, false, true] give "a_c_", and none checked gives "".
                    checkedTags = checkedTags + category.tags.get(j) + "_";
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("key_" + category.name.toLowerCase(), checkedTags);
            G.analytics.logEvent("selected_categories", bundle);
        }

        this.fragment.contactAdapter.filterByGroups(this.fragment.categories);
        VideoCallFragment.search(this.fragment);
        dialogInterface.dismiss();
        this.fragment.updateEmptyState();
    }
}
