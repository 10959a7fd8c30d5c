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
        int i2 = 0;
        // Finds the first checked chip. If none is checked, index 0 is used and nothing is logged.
        while (true) {
            if (i2 >= this.chipGroup.getChildCount()) {
                i2 = 0;
                break;
            } else if (((Chip) this.chipGroup.getChildAt(i2)).isChecked()) {
                CountryInfo countryOption = this.fragment.chipOptions.get(i2);
                Bundle bundle = new Bundle();
                // Logged value is the country and its code joined by an underscore.
                bundle.putString("key_flag", countryOption.country + "_" + countryOption.countryCode);
                G.analytics.logEvent("selected_flag", bundle);
                break;
            } else {
                i2++;
            }
        }
        // Chip order must match chipOptions order, because i2 indexes both.
        this.fragment.descriptionText.setText(this.fragment.chipOptions.get(i2).flagSymbol);
        this.fragment.rewardId = this.fragment.chipOptions.get(i2).countryCode;
        // Index 0 does not use its own code. rewardId becomes the value under key_country_code,
        // falling back to "UnKnow".
        if (i2 == 0) {
            this.fragment.rewardId = com.orhanobut.hawk.Hawk.get("key_country_code", "UnKnow");
        }
        // Filtering restarts from the full list, so a new country choice is not applied on top of
        // the previous one.
        this.fragment.contactRepository.replaceAllItems(this.fragment.historyItems);
        if (i2 == 0) {
            // The flag passed is true only for the index-0 choice.
            this.fragment.contactRepository.filterByQuery(this.fragment.rewardId, true);
        } else {
            this.fragment.contactRepository.filterByQuery(this.fragment.rewardId, false);
        }
        // searchResults is a separate list, so category filters can later restart from this
        // country result.
        this.fragment.searchResults = new ArrayList<>(this.fragment.contactRepository.visibleItems);
        this.fragment.contactRepository.replaceAllItems(this.fragment.contactRepository.visibleItems);
        // Category filters are applied on top of the country result.
        this.fragment.contactRepository.filterByGroups(this.fragment.callItems);

        this.fragment.phoneInput.setText("");
        dialogInterface.dismiss();
    }
}
