/*
 * Turns each celebrities response into the video call contact list. A null response shows the
 * content layout instead of the list; otherwise, unless VideoCallFragment.checkCallQuota returns
 * true, mapRecyclerViewContacts stores server settings in Hawk, labels and marks new contacts,
 * inserts ad slots, builds a new ContactAdapter, runs the filter chain, rebuilds the category
 * chips and wires the listeners. Fragment lists are reset here, so each response replaces the
 * previous one.
 */
package h.l.b.videocall;

import android.text.format.DateUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.belbetor.mofakecall.R;
import com.belbetor.mofakecall.fragments.videoCall.VideoCallFragment;

import fakecall.api.model.CelebritiesResponse;
import app.fakecall.contacts.ContactAdapter;
import app.voicecall.model.BaseModel;
import app.voicecall.model.FakeContact;
import app.voicecall.model.NativeAdItem;
import app.voicecall.model.SelectionState;
import app.voicecall.model.SeparatorItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

public class VideoCallDataObserver implements Observer<CelebritiesResponse> {

    public final VideoCallFragment fragment;
    private SearchTextWatcher searchWatcher;

    public VideoCallDataObserver(VideoCallFragment videoCallFragment) {
        this.fragment = videoCallFragment;
    }

    @Override
    public void onChanged(CelebritiesResponse celebritiesResponse) {
        if (celebritiesResponse != null) {
            // When checkCallQuota returns true the list is left as it was.
            if (!VideoCallFragment.checkCallQuota(this.fragment, celebritiesResponse.settings)) {
                mapRecyclerViewContacts(celebritiesResponse);
            }
        } else {
            this.fragment.contentLayout.setVisibility(View.VISIBLE);
            this.fragment.recyclerView.setVisibility(View.GONE);
            this.fragment.searchInput.setVisibility(View.GONE);
            this.fragment.progressBar.setVisibility(View.GONE);
        }
    }

    private void mapRecyclerViewContacts(CelebritiesResponse celebritiesResponse) {
        // remove sensitive profiles if need
        if (!celebritiesResponse.settings.sensitiveShow) {
            Collection<FakeContact> items = celebritiesResponse.celebrities;
            // Removal goes through the iterator, which edits celebrities in place, so all later
            // steps and the hint count see the filtered list.
            for (Iterator<FakeContact> iterator = items.iterator(); iterator.hasNext(); ) {
                if (iterator.next().sensitive) {
                    iterator.remove();
                }
            }
        }
        if (celebritiesResponse.dictionary != null) {
            // Stored as a JSON string under keyDictionary; a null dictionary keeps the previously
            // stored one.
            Hawk.put("keyDictionary", new Gson().toJson(celebritiesResponse.dictionary));
        }

        this.fragment.flagText.setVisibility(View.VISIBLE);
        // Needs at least one flag; the first entry is the default, shown and marked selected.
        this.fragment.flagText.setText(celebritiesResponse.flags.get(0).flagSymbol);
        // Cleared and refilled in place, so references to the same list stay valid.
        this.fragment.countryOptions.clear();
        this.fragment.countryOptions.addAll(celebritiesResponse.flags);
        this.fragment.countryOptions.get(0).selected = true;
        Hawk.put("key_serve_ads_for_iran", celebritiesResponse.settings.adsForIran);
        Hawk.put("key_serve_ads_for_all", celebritiesResponse.settings.adsForAll);
        Hawk.put("key_duration_of_new", celebritiesResponse.settings.durationOfNew);
        Hawk.put("key_is_download_from_firebase_storage", celebritiesResponse.settings.downloadFromFirebase);
        Hawk.put("key_coupon_quota", celebritiesResponse.settings.couponQuota);
        Hawk.put("key_review_promote", celebritiesResponse.settings.reviewPromote);
        // Read once here with "" as default and used below for the initial country filter.
        String keyUserContryCode = Hawk.get("key_country_code", "");
        for (int i = 0; i < celebritiesResponse.celebrities.size(); i++) {
            for (int j = 0; j < this.fragment.countryOptions.size(); j++) {
                // Only the first code of the comma-separated interestedCountries is matched; e.g.
                // "DE,FR" matches the option with code DE. The first match sets the label and an
                // unmatched contact keeps its label.
                if (celebritiesResponse.celebrities.get(i).interestedCountries.split(",")[0].equals(this.fragment.countryOptions.get(j).countryCode)) {
                    celebritiesResponse.celebrities.get(i).label = this.fragment.countryOptions.get(j).flagSymbol;
                    break;
                }
            }
        }
        for (int i = 0; i < celebritiesResponse.celebrities.size(); i++) {
            FakeContact item = celebritiesResponse.celebrities.get(i);
            // dateAdded is in milliseconds since the epoch, as it is subtracted from
            // Date.getTime(); values -1 and 0 are never marked new.
            if (item.dateAdded != -1 && item.dateAdded != 0) {
                int k = Hawk.get("key_duration_of_new", 0);
                if (k == 0) {
                    item.selected = false;
                } else {
                    // Whole days since added, by integer division, must not exceed
                    // key_duration_of_new; e.g. 36 hours is 1 day, which with a duration of 1
                    // marks the contact new. A duration of 0 marks none.
                    item.selected = (((new Date().getTime() - item.dateAdded) / DateUtils.DAY_IN_MILLIS) <= k);
                }
            } else {
                item.selected = false;
            }
        }
        boolean serveAds = h.f.d.t.AppHelper.adsServed();
        ArrayList<BaseModel> items = new ArrayList<>();
        int index1 = 0;
        ArrayList<FakeContact> celebrities = celebritiesResponse.celebrities;
        // Ad slots go before the 5th contact and every 25th after it, i.e. before indexes 4, 29,
        // 54 and so on; negative remainders for indexes 0 to 3 never match. E.g. 30 contacts give
        // 32 items, 33 with the separator added at the front.
        while (index1 < celebrities.size()) {
            if (index1 == 4) {
                items.add(new NativeAdItem(serveAds));
            } else if ((index1 - 4) % 25 == 0) {
                items.add(new NativeAdItem(serveAds));
            }
            items.add(celebrities.get(index1));
            ++index1;
        }
        items.add(0, new SeparatorItem());

        // unfilteredItems keeps the whole list so a later country choice can restart from it.
        this.fragment.unfilteredItems = new ArrayList<>(items);
        this.fragment.contactAdapter = new ContactAdapter(this.fragment.requireActivity(), items, 85);
        // A null selectedCountryCode means no country has been chosen yet. The user's code is then
        // used with true, matching the index-0 path of the flag dialog.
        if (fragment.selectedCountryCode == null) {
            fragment.contactAdapter.filterByQuery(keyUserContryCode, true);
        } else {
            fragment.contactAdapter.filterByQuery(fragment.selectedCountryCode, false);
        }

        // Filter chain: country first, then a snapshot into countryItems, then groups, then the
        // text in the search field.
        fragment.countryItems = new ArrayList<>(fragment.contactAdapter.visibleItems);

        // The adapter is reloaded from the snapshot so later filters start from the country
        // result.
        fragment.contactAdapter.replaceAllItems(fragment.countryItems);
        // categories is emptied here and rebuilt below with every tag unchecked, so no categories
        // left from a previous response filter this one.
        if (fragment.categories.size() != 0) {
            fragment.categories.clear();
        }
        // Here categories is empty, so the group filter runs with no categories before the search
        // text is applied.
        fragment.contactAdapter.filterByGroups(fragment.categories);
        fragment.contactAdapter.replaceAllItems(fragment.contactAdapter.visibleItems);
        // The current search text is applied to the group result, so a query typed before the
        // response still holds.
        fragment.contactAdapter.search(fragment.searchInput.getText().toString());
        fragment.recyclerView.setAdapter(fragment.contactAdapter);

        fragment.filterImage.setVisibility(View.VISIBLE);
        // The watcher added for a previous response is removed, so each edit searches once.
        fragment.searchInput.removeTextChangedListener(searchWatcher);
        searchWatcher = new SearchTextWatcher(fragment);
        fragment.searchInput.addTextChangedListener(searchWatcher);
        fragment.contactAdapter.contactSelectListener = new ContactPickedListener(fragment);
        fragment.contactAdapter.screenshotHost = new VideoCallAdapterListener(fragment);
        fragment.filterImage.setOnClickListener(new ShowFilterDialogListener(fragment));
        fragment.flagText.setOnClickListener(new CallClickListener(fragment));
        // fill call selection items
        for (int i = 0; i < celebritiesResponse.tagKeys.size(); i++) {
            // One SelectionState per tag key, in the response's order.
            fragment.categories.add(new SelectionState(celebritiesResponse.tagKeys.get(i)));
        }
        for (int i = 0; i < celebrities.size(); i++) {
            // tagValues are matched to categories by position, so each contact's j-th value
            // belongs to the j-th tag key and there must be no more values than keys.
            for (int j = 0; j < celebrities.get(i).tagValues.size(); j++) {
                String tagValue = celebrities.get(i).tagValues.get(j);
                SelectionState category = fragment.categories.get(j);
                // tags and flags are created together on the first value for a category, keeping
                // them the same length.
                if (category.tags == null) {
                    category.tags = new ArrayList<>();
                    category.flags = new ArrayList<>();
                }
                String[] splitTags = tagValue.split(",");
                for (int t = 0; t < splitTags.length; t++) {
                    // Each value is split on commas and only new tags are added, each with an
                    // unchecked flag; e.g. "a,b" then "b,c" give tags [a, b, c] and three false
                    // flags.
                    if (!category.tags.contains(splitTags[t])) {
                        category.tags.add(splitTags[t]);
                        category.flags.add(false);
                    }
                }
            }
        }

        // The hint shows the count after sensitive contacts were removed.
        String hint = String.format(fragment.getString(R.string.search_hint), String.valueOf(celebritiesResponse.celebrities.size()));

        fragment.searchInput.setHint(hint);

        // Shows the list and search field and hides the placeholder and progress, the reverse of
        // the null-response case.
        fragment.contentLayout.setVisibility(View.GONE);
        fragment.recyclerView.setVisibility(View.VISIBLE);
        fragment.searchInput.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.GONE);

        // show the filter hint once
        // Shown until TapTargetPromoListener records key_is_hint_promoted as true.
        if (!Hawk.get("key_is_hint_promoted", Boolean.FALSE)) {
            String title = fragment.getString(R.string.filter_hint_title);
            String description = fragment.getString(R.string.filter_hint_description);
            FragmentActivity activity = fragment.requireActivity();
            AppCompatImageView filterImage = fragment.filterImage;
            app.reveal.RevealTarget target = new app.reveal.AnchorRevealTarget(filterImage, title, description);
            target.outerCircleColorRes = R.color.hint_outer_circle;
            target.outerCircleAlpha = 0.96F;
            target.targetCircleColorRes = R.color.hint_target;
            target.titleTextSize = 20;
            target.titleTextColorRes = R.color.hint_target;
            target.descriptionTextSize = 14;
            target.descriptionTextColorRes = R.color.hint_outer_circle;
            // These later assignments win, so both title and description use hint_target.
            target.titleTextColorRes = R.color.hint_target;
            target.descriptionTextColorRes = R.color.hint_target;
            target.dimColorRes = R.color.hint_dim;
            target.drawShadow = true;
            target.cancelable = false;
            target.tintTarget = false;
            target.transparentTarget = true;
            target.targetRadius = 30;
            app.reveal.RevealView.showFor(activity, target, new TapTargetPromoListener(fragment));
        }
    }

}
