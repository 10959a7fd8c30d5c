/*
 * OK button of the country dialog: finds the first checked chip, logs it, shows its flag, stores
 * its country code, then rebuilds the list from the full data filtered by that country, snapshots
 * the result and applies the group filter before clearing the search text.
 */
package h.l.b.videocall;

import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.belbetor.mofakecall.application.G;
import com.belbetor.mofakecall.fragments.videoCall.VideoCallFragment;

import app.voicecall.model.CountryInfo;

import java.util.ArrayList;

public class FlagConfirmListener implements DialogInterface.OnClickListener {
    public final VideoCallFragment fragment;
    public final ChipGroup chipGroup;

    public FlagConfirmListener(VideoCallFragment videoCallFragment, ChipGroup chipGroup) {
        this.fragment = videoCallFragment;
        this.chipGroup = chipGroup;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Scans chips in order and stops at the first checked one; e.g. [off, on, on] gives 1.
        // With none checked, index falls back to 0 and nothing is logged.
        int index = 0;
        while (true) {
            if (index >= this.chipGroup.getChildCount()) {
                index = 0;
                break;
            } else if (((Chip) this.chipGroup.getChildAt(index)).isChecked()) {
                CountryInfo countryOption = this.fragment.countryOptions.get(index);
                Bundle bundle = new Bundle();
                bundle.putString("key_flag", countryOption.country + "_" + countryOption.countryCode);
                G.analytics.logEvent("selected_flag", bundle);
                break;
            } else {
                index++;
            }
        }
        // Chip order must match countryOptions order, because the same index reads both.
        this.fragment.flagText.setText(this.fragment.countryOptions.get(index).flagSymbol);
        this.fragment.selectedCountryCode = this.fragment.countryOptions.get(index).countryCode;
        // Index 0 does not use its own code. selectedCountryCode becomes the value under
        // key_country_code, falling back to "UnKnow".
        if (index == 0) {
            this.fragment.selectedCountryCode = com.orhanobut.hawk.Hawk.get("key_country_code", "UnKnow");
        }
        // Starting from unfilteredItems lets a new country replace the previous one instead of
        // narrowing it.
        this.fragment.contactAdapter.replaceAllItems(this.fragment.unfilteredItems);
        if (index == 0) {
            // Index 0 passes true with the stored user code; other entries pass false with their
            // own code.
            this.fragment.contactAdapter.filterByQuery(this.fragment.selectedCountryCode, true);
        } else {
            this.fragment.contactAdapter.filterByQuery(this.fragment.selectedCountryCode, false);
        }
        // countryItems is a separate list, so category filters can later restart from this
        // country result.
        this.fragment.countryItems = new ArrayList<>(this.fragment.contactAdapter.visibleItems);
        // The adapter is reloaded with the country result so filterByGroups works on it.
        this.fragment.contactAdapter.replaceAllItems(this.fragment.contactAdapter.visibleItems);
        this.fragment.contactAdapter.filterByGroups(this.fragment.categories);

        this.fragment.searchInput.setText("");
        dialogInterface.dismiss();
    }
}
