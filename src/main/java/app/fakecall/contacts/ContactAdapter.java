/*
 * Feeds a RecyclerView a mixed list of separator rows, contact rows and native ad rows, and
 * rebuilds that list when filtering or searching. allItems is the source and visibleItems is what
 * gets bound. filterByGroups, filterByQuery and a non-empty search each build a new visibleItems
 * from allItems, insert ads taken from allItems by findAdFrom, may put a separator first, then
 * call notifyDataSetChanged. getItemViewType and onCreateViewHolder agree on codes 1, 2 and 3, and
 * onBindViewHolder fills each holder kind. The mode field changes how contact rows look, what
 * search matches and what a row click does; the click listeners reach it, the context and both
 * callbacks through a holder's getAdapter.
 */
package app.fakecall.contacts;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.material.textview.MaterialTextView;
import com.github.ivbaranov.mli.MaterialLetterIcon;

import de.hdodenhof.circleimageview.CircleImageView;

import app.voicecall.model.BaseModel;
import app.voicecall.model.FakeContact;
import app.voicecall.model.NativeAdItem;
import app.voicecall.model.SelectionState;
import app.voicecall.model.SeparatorItem;

import h.f.d.t.AppHelper;
import com.squareup.picasso.Picasso;

import com.belbetor.mofakecall.R;

import java.io.File;
import java.util.ArrayList;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source list for every filter and search; it may already hold a separator and ad items,
     * filterByGroups replaces it with its own result, and replaceAllItems swaps in a copy of a new
     * list.
     */
    public ArrayList<BaseModel> allItems;
    /**
     * The list the RecyclerView shows; both constructors point it at the same object as allItems
     * until a filter or search builds a new one.
     */
    public ArrayList<BaseModel> visibleItems;
    public Context context;
    // 75: own contacts (item click opens AddContactActivity), 85: contact selection
    public int mode;
    /**
     * Read only by ScreenshotClickListener; while it is null the screenshot button does nothing.
     */
    public ScreenshotHost screenshotHost;
    /**
     * Called by the call button in every mode and by a row click in mode 85; while it is null
     * those clicks do nothing.
     */
    public ContactSelectListener contactSelectListener;

    public interface ContactSelectListener{
        void onContactSelected(FakeContact contact);
    }
    public interface ScreenshotHost{
    }


    /**
     * Holder for the separator row (type 1); its header layout gets a new FlagDialogClickListener
     * on each bind.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout headerLayout;
        public final ContactAdapter adapter = ContactAdapter.this;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerLayout = itemView.findViewById(R.id.headerLayout);
        }
    }

    /**
     * Holder for a contact row (type 2); views are looked up once here and set again on every
     * bind, because one holder is reused for many contacts.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public MaterialTextView nameView;
        public MaterialTextView detailView;
        public CircleImageView avatarView;
        public AppCompatImageView callButton;
        public AppCompatImageView screenshotButton;
        public RelativeLayout itemLayout;
        public Space spacer;
        public RelativeLayout soonLayout;
        public MaterialLetterIcon letterIcon;
        public AppCompatImageView badgeView;

        public ContactViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.nameView);
            detailView = itemView.findViewById(R.id.detailView);
            avatarView = itemView.findViewById(R.id.avatarView);
            callButton = itemView.findViewById(R.id.callButton);
            screenshotButton=itemView.findViewById(R.id.screenshotButton);
            spacer=itemView.findViewById(R.id.spacer);
            itemLayout=itemView.findViewById(R.id.itemLayout);
            soonLayout=itemView.findViewById(R.id.soonLayout);
            letterIcon=itemView.findViewById(R.id.letterIcon);
            badgeView=itemView.findViewById(R.id.badgeView);
        }

        /**
         * Gives the click listeners access to the adapter's mode, context and callbacks.
         */
        ContactAdapter getAdapter(){
            return ContactAdapter.this;
        }
    }

    /**
     * Holder for an ad row (type 3); adContainer receives the ad view built by
     * NativeAdLoadedListener.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.ad_container);
        }

        /**
         * Works from the item's state. A disabled item hides the container. The first bind of an
         * enabled item starts one load and marks adLoaded, so later binds never request again.
         * Later binds show the stored ad view once the load has finished and hide the container
         * until then. A failed load leaves nativeAd null, so that item stays hidden.
         */
        public static void loadNativeAd(AdViewHolder adViewHolder, NativeAdItem nativeAdItem) {
            // Disabled items hide the container, so a recycled holder shows no earlier ad.
            if(!nativeAdItem.enabled) {
                adViewHolder.adContainer.setVisibility(View.GONE);
                return;
            }
            if (!nativeAdItem.adLoaded) {
                adViewHolder.adContainer.removeAllViews();
                // Set before the request so a rebind while the load is pending does not start a
                // second request.
                nativeAdItem.adLoaded = true;
                String adUnitId=adViewHolder.getAdapter().context.getString(R.string.nativeAdId);
                AdLoader.Builder builder =
                        new AdLoader.Builder(adViewHolder.getAdapter().context, adUnitId);
                // The loaded listener keeps this holder and item, so the ad view goes into the
                // container that asked for it and is stored in the item for later binds.
                builder.forUnifiedNativeAd(new NativeAdLoadedListener(adViewHolder,nativeAdItem));
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();

                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();

                builder.withNativeAdOptions(adOptions);
                // Failures are only logged.
                AdLoader adLoader = builder.withAdListener(new AdLoadErrorListener(adViewHolder)).build();
                adLoader.loadAd(new PublisherAdRequest.Builder().build());
            } else if (nativeAdItem.nativeAd != null) {
                adViewHolder.adContainer.setVisibility(View.VISIBLE);
                // Clears content a recycled holder was showing, and takes the ad from the holder
                // that showed it before.
                adViewHolder.adContainer.removeAllViews();
                // A View can have only one parent, and addView throws IllegalStateException if the
                // ad view is still attached to another container.
                if (nativeAdItem.nativeAd.getParent() != null) ((ViewGroup) nativeAdItem.nativeAd.getParent()).removeView(nativeAdItem.nativeAd);
                adViewHolder.adContainer.addView(nativeAdItem.nativeAd);
            }
            else{
                // Reached while the load is still pending or after it failed.
                adViewHolder.adContainer.setVisibility(View.GONE);
                adViewHolder.adContainer.setBackgroundColor((ContextCompat.getColor(adViewHolder.getAdapter().context, R.color.blue_2)));
            }
        }
        ContactAdapter getAdapter(){
            return ContactAdapter.this;
        }
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    /**
     * Codes must match onCreateViewHolder: 1 for SeparatorItem, 2 for FakeContact, 3 for anything
     * else, which onBindViewHolder then casts to NativeAdItem.
     */
    @Override
    public int getItemViewType(int position) {
        if(visibleItems.get(position) instanceof SeparatorItem)
            return 1;
        else if(visibleItems.get(position) instanceof FakeContact)
            return 2;
        else
            return 3;
    }

    /**
     * The caller's list is used for both allItems and visibleItems without copying, so changes the
     * caller makes show here until a filter or search replaces visibleItems.
     */
    public ContactAdapter(Context context, ArrayList<BaseModel> allItems, int mode){
        this.allItems = allItems;
        this.visibleItems=allItems;
        this.context = context;
        this.mode=mode;
    }

    /**
     * Same as the three-argument constructor with mode 75.
     */
    public ContactAdapter(Context context, ArrayList<BaseModel> allItems){
        this.allItems = allItems;
        this.visibleItems=allItems;
        this.context = context;
        this.mode=75;
    }
    /**
     * Dispatches on holder class; the contact and ad branches cast visibleItems.get(position)
     * directly, so the row must be the kind getItemViewType reported for that position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder=(HeaderViewHolder)holder;
            headerHolder.headerLayout.setOnClickListener(new FlagDialogClickListener(headerHolder));
        }
        else if (holder instanceof ContactViewHolder) {
            ContactViewHolder contactHolder = (ContactViewHolder) holder;
            // The cast holds because a ContactViewHolder is created only for type 2, which is a
            // FakeContact.
            FakeContact contact = (FakeContact) visibleItems.get(position);
            String name;
            // Mode 85 takes the name from AppHelper.localizedName. Other modes use nameAndFamily.
            if(contactHolder.getAdapter().mode==85)
                name=AppHelper.localizedName(contact);
            else
                name=contact.nameAndFamily;

            contactHolder.nameView.setText(name);
            // Badge, soon layout, name color and spacer are each set in both directions, because a
            // reused holder keeps whatever the previous contact left.
            if(contact.selected) {
                contactHolder.badgeView.setVisibility(View.VISIBLE);
            }
            else {
                contactHolder.badgeView.setVisibility(View.GONE);
            }
            contactHolder.soonLayout.setVisibility(View.GONE);
            contactHolder.nameView.setTextColor(ContextCompat.getColor(contactHolder.getAdapter().context, R.color.titleTextColor));
            // Mode 85 first shows the call button, screenshot button and detail text, then hides
            // what this contact lacks.
            if (contactHolder.getAdapter().mode == 85) {
                contactHolder.callButton.setImageResource(R.drawable.ic_ringing_solid);
                contactHolder.callButton.setVisibility(View.VISIBLE);
                contactHolder.screenshotButton.setVisibility(View.VISIBLE);
                contactHolder.detailView.setVisibility(View.VISIBLE);
                contactHolder.detailView.setTextSize(10f);
                // The detail text is a format string filled with contact.label, drawn at 10 sp.
                contactHolder.detailView.setText(contactHolder.getAdapter().context.getString(R.string.contact_details_role_header_text, contact.label));
                // If there is no video and no screenshot, hide the buttons and show the "coming soon" layout.
                int noMediaCounter=0;
                if (contact.screenShots == null||contact.screenShots.size()==0){
                    contactHolder.screenshotButton.setVisibility(View.GONE);
                    noMediaCounter++;
                }
                if (contact.videoCount==0){
                    contactHolder.callButton.setVisibility(View.GONE);
                    noMediaCounter++;
                }

                // Example: with no screenshots and videoCount 0 the counter reaches 2, so both
                // buttons are gone, the name takes the big_text color and the suffix, and
                // soonLayout shows.
                if(noMediaCounter==2){
                    // all buttons/video and screenshot buttons are removed/disabled
                    contactHolder.nameView.setTextColor(ContextCompat.getColor(contactHolder.getAdapter().context, R.color.big_text));
                    contactHolder.nameView.setText(contact.nameAndFamily + "  (coming soon...)");
                    contactHolder.soonLayout.setVisibility(View.VISIBLE);
                }
            }
            else if(contactHolder.getAdapter().mode == 75) {
                contactHolder.callButton.setImageResource(R.drawable.ic_call_24dp);
                contactHolder.screenshotButton.setVisibility(View.GONE);
                contactHolder.detailView.setVisibility(View.VISIBLE);
            }

            // Initials are drawn only when the contact has no imageUrl, resId is -1 and nameId is
            // null; every other case shows the round avatar.
            if (contact.imageUrl==null&&contact.resId==-1&&contact.nameId==null) {
                    contactHolder.avatarView.setVisibility(View.GONE);
                    contactHolder.letterIcon.setVisibility(View.VISIBLE);
                    // Exactly two space-separated parts, e.g. "Ann Lee", give letter size
                    // 5 dp. Any other count gives 8 dp.
                    if(contact.nameAndFamily.split(" ").length==2)
                        contactHolder.letterIcon.setLetterSize((int)AppHelper.dpToPx(5));
                    else
                        contactHolder.letterIcon.setLetterSize((int)AppHelper.dpToPx(8));
                    contactHolder.letterIcon.setLetter(contact.nameAndFamily);
                    contactHolder.letterIcon.setLetterColor(ContextCompat.getColor(contactHolder.getAdapter().context, R.color.defaultTextColorOnPrimary));
                    contactHolder.letterIcon.setShapeColor(ContextCompat.getColor(contactHolder.getAdapter().context, R.color.whiteBackground));
                    contactHolder.letterIcon.setInitialsNumber(2);
                    contactHolder.letterIcon.setInitials(true);

            }
            else if(contact.resId!=-1) {
                    // Any resId other than -1 picks a bundled drawable by contact.id, not by
                    // resId; only ids 1 to 4 load an image in this branch.
                    contactHolder.avatarView.setVisibility(View.VISIBLE);
                    contactHolder.letterIcon.setVisibility(View.GONE);
                    if(contact.id==1) {
                        Picasso.get().load(R.drawable.angelina_jolie).into(contactHolder.avatarView, null);
                    }
                    else if(contact.id==2) {
                        Picasso.get().load(R.drawable.cardib).into(contactHolder.avatarView, null);
                    }
                    else if(contact.id==3) {
                        Picasso.get().load(R.drawable.paula_patton).into(contactHolder.avatarView, null);
                    }
                    else if(contact.id==4) {
                        Picasso.get().load(R.drawable.vitia).into(contactHolder.avatarView, null);
                    }
                }
            else {
                    // Reached when resId is -1 and either imageUrl or nameId is set.
                    contactHolder.avatarView.setVisibility(View.VISIBLE);
                    contactHolder.letterIcon.setVisibility(View.GONE);
                    // In mode 75 imageUrl is read as a local file path, loaded only with storage
                    // permission and replaced by the default avatar otherwise; other modes load
                    // the URL the contact builds.
                    if(contactHolder.getAdapter().mode == 75) {
                        if (ContextCompat.checkSelfPermission(contactHolder.getAdapter().context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                            Picasso.get().load(new File(contact.imageUrl)).into(contactHolder.avatarView, null);
                        else
                            contactHolder.avatarView.setImageResource(R.drawable.default_avatar);
                    } else {
                        Picasso.get().load(contact.buildImageUrl()).into(contactHolder.avatarView, null);
                    }
            }

            // New listeners on every bind hold the contact now at this position, not one from an
            // earlier bind of the same holder.
            contactHolder.callButton.setOnClickListener(new ContactClickListener(contactHolder,contact));
            contactHolder.screenshotButton.setOnClickListener(new ScreenshotClickListener(contactHolder,contact));
            // Only the last row gets a spacer 72 dp high. All others are reset to 0 dp
            // because holders are reused.
            if(position==contactHolder.getAdapter().visibleItems.size()-1) {
                contactHolder.spacer.getLayoutParams().height= (int) AppHelper.dpToPx(72);
            }
            else {
                contactHolder.spacer.getLayoutParams().height= (int) AppHelper.dpToPx(0);
            }
            // The row click goes through ActionClickListener, which starts AddContactActivity in
            // mode 75 and reports the contact in mode 85.
            contactHolder.itemLayout.setOnClickListener(new ActionClickListener(contactHolder,contact));
        }
        else if (holder instanceof AdViewHolder) {
            AdViewHolder adViewHolder=(AdViewHolder)holder;
            NativeAdItem nativeAdItem = (NativeAdItem) visibleItems.get(position);
            AdViewHolder.loadNativeAd(adViewHolder,nativeAdItem);
        }
    }

    /**
     * Inflates one layout per view type code; a code outside 1 to 3 would give null, but
     * getItemViewType returns only these.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder contactViewHolder=null;
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._layout_item_separator, parent, false);
            contactViewHolder = new HeaderViewHolder(view);

        }
        else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._layout_item_contact, parent, false);
            contactViewHolder = new ContactViewHolder(view);
        }
        else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._layout_ad, parent, false);
            contactViewHolder = new AdViewHolder(view);
        }
        return contactViewHolder;
    }

    /**
     * Keeps the FakeContacts of allItems that match every flagged tag, inserts ads and a leading
     * separator, and makes a copy of the result the new allItems, so later filters and searches
     * start from it. Index 0 is skipped; after an earlier call it holds the separator.
     */
    public void filterByGroups(ArrayList<SelectionState> states){
        visibleItems=new ArrayList<>();
        for (int i = 1; i<allItems.size();i++){
            if(allItems.get(i) instanceof FakeContact){
                FakeContact fakeContact=((FakeContact) allItems.get(i));

                // checks if the current element can be added to visible items:
                // every flagged tag of every group has to match one of its tag values
                boolean canBeAdded=true;
                // With no groups or no flagged tags, every contact passes. Example: flagged tags
                // "ir" and "us" pass for tagValues ["IR,TR","US"] but fail for ["IR"].
                for (int gr = 0;gr< states.size();gr++){
                    SelectionState selectionState=states.get(gr);
                    for (int tg = 0;tg<selectionState.tags.size();tg++){
                        // Unflagged tags do not restrict the contact.
                        if(!selectionState.flags.get(tg))
                            continue;
                        String flagCode=selectionState.tags.get(tg);
                        boolean matches=false;
                        // A contact with an empty tagValues list matches no tag, so it is dropped
                        // as soon as any tag is flagged.
                        for (int cnt = 0;cnt<fakeContact.tagValues.size();cnt++) {
                            // One tag value can hold several comma-separated codes; each is
                            // compared with the flagged tag, ignoring case.
                            String countries[] = fakeContact.tagValues.get(cnt).split(",");
                            for (int countryNumber = 0; countryNumber < countries.length; countryNumber++) {
                                if (countries[countryNumber].equalsIgnoreCase(flagCode)) {
                                    matches=true;
                                    break;
                                }
                            }
                            if(matches)
                                break;
                        }
                        if(!matches){
                            canBeAdded=false;
                            break;
                        }
                    }
                    if(!canBeAdded)
                        break;
                }
                if(canBeAdded)
                    visibleItems.add(allItems.get(i));
            }
        }

        // add the ad items
        for (int f = 0; f < visibleItems.size(); f++) {
            // Each insert grows the list while the loop runs. Example: 30 contacts get an ad at 4
            // (size 31), then at 30 (size 32); with fewer than 5 contacts the loop ends before
            // index 4 and no ad is added. The separator added next shifts every ad down by one.
            if (f == 4) {
                // Place ad in item 4
                visibleItems.add(f, findAdFrom(f));
            } else {
                if ((f - 4) % 26 == 0) {
                    // Place ad to 30, 56, 82, ...
                    visibleItems.add(f, findAdFrom(f));
                }
            }
        }

        // add separator
        visibleItems.add(0, new SeparatorItem());

        // replace all items
        allItems = new ArrayList<>(visibleItems);

        notifyDataSetChanged();

    }

    /**
     * Lowercases the query and keeps contacts whose first interestedCountries code equals it,
     * ignoring case; noFilter keeps every contact. The result is sorted, selected contacts are
     * moved first unless noFilter is set, ads are inserted, and only mode 85 gets a separator.
     */
    public void filterByQuery(String query,boolean noFilter){
        query=query.toLowerCase();
        visibleItems=new ArrayList<>();
        ArrayList<BaseModel> filteredItems=new ArrayList<>();
        for (int i = 0;i< allItems.size();i++){
            if(allItems.get(i) instanceof FakeContact){
                FakeContact contact=((FakeContact) allItems.get(i));
                if(noFilter)
                    filteredItems.add(allItems.get(i));
                else{
                    // Only the first comma-separated code counts, e.g. "ir,us" matches the query
                    // "ir" but not "us".
                    String rootCountry=contact.interestedCountries.split(",")[0];
                    if(rootCountry.equalsIgnoreCase(query))
                        filteredItems.add(allItems.get(i));
                }
            }
        }

        // sort the filtered items
        for (int i = 0; i<filteredItems.size();i++){
            // Pairwise exchange: swapping whenever the item at i has a smaller indexOfCountry than
            // the item at f leaves the list in ascending order. Example: indexes 2,0,1 become
            // 0,2,1 and then 0,1,2. Both items are read again on each pass because earlier swaps
            // move them.
            for (int f = 0; f<filteredItems.size();f++){
                FakeContact crt=(FakeContact) filteredItems.get(i);
                FakeContact nxt=(FakeContact) filteredItems.get(f);
                int crtIndx=crt.indexOfCountry(query);
                int nxtIndx=nxt.indexOfCountry(query);
                if(crtIndx<nxtIndx){
                    BaseModel temp=filteredItems.get(i);
                    filteredItems.set(i,filteredItems.get(f));
                    filteredItems.set(f,temp);
                }

            }
        }

        // selected contacts come first
        if(noFilter)
            visibleItems.addAll(filteredItems);
        else {
            // Two passes keep the sorted order inside the selected group and inside the unselected
            // group.
            for (int i = 0; i<filteredItems.size();i++){
                if(((FakeContact)filteredItems.get(i)).selected) {
                    visibleItems.add(filteredItems.get(i));
                }
            }
            for (int i = 0; i<filteredItems.size();i++){
                if(!((FakeContact)filteredItems.get(i)).selected) {
                    visibleItems.add(filteredItems.get(i));
                }
            }
        }


        // add the ad items
        for (int f = 0; f < visibleItems.size(); f++) {
            if (f == 4) {
                // Place ad in item 4
                visibleItems.add(f, findAdFrom(f));
            } else {
                if ((f - 4) % 26 == 0) {
                    // Place ad to 30, 56, 82, ...
                    visibleItems.add(f, findAdFrom(f));
                }
            }
        }

        // add separator
        if(mode==85)
            visibleItems.add(0,new SeparatorItem());

        notifyDataSetChanged();
    }

    /**
     * Scans allItems, not visibleItems, from index f and returns the first NativeAdItem at or
     * after f, or null if there is none. Example: with ads at allItems indexes 5 and 31, f 4
     * returns the first and f 30 the second.
     */
    public final NativeAdItem findAdFrom(int f) {
        for (int i = f; i < allItems.size(); i++) {
            if (allItems.get(i) instanceof NativeAdItem)
                return (NativeAdItem) allItems.get(i);
        }
        return null;
    }

    /**
     * An empty query restores a copy of allItems as it is, with any separator and ads it holds,
     * and adds no ads. Otherwise matching is by lowercased substring: mode 75 checks name and
     * phone, mode 85 checks the five language names, and any other mode keeps nothing.
     */
    public void search(final String query) {
        String text=query.toLowerCase();
        if (text.isEmpty()) {
            visibleItems = new ArrayList<>(allItems);
        } else {
            visibleItems = new ArrayList<>();
            String title, subtitle;
            for (int i = 0; i < allItems.size(); i++) {
                if (!(allItems.get(i) instanceof FakeContact))
                    continue;
                FakeContact model = (FakeContact) allItems.get(i);
                // Concatenating with "" turns a null nameAndFamily into the text "null" instead of
                // throwing.
                title = model.nameAndFamily + "";
                subtitle = model.phone;

                if (mode == 75) {
                    if (title.toLowerCase().contains(text) || subtitle.toLowerCase().contains(text))
                        visibleItems.add(allItems.get(i));
                } else if (mode == 85) {
                    // Mode 85 ignores phone and nameAndFamily.
                    if (model.nameEn.toLowerCase().contains(text)
                            || model.nameFa.toLowerCase().contains(text)
                            || model.nameAr.toLowerCase().contains(text)
                            || model.nameRu.toLowerCase().contains(text)
                            || model.nameHi.toLowerCase().contains(text)
                    )
                        visibleItems.add(allItems.get(i));
                }
            }

            // add the ad items
            for (int f = 0; f < visibleItems.size(); f++) {
                if (f == 4) {
                    // Place ad in item 4
                    visibleItems.add(f, findAdFrom(f));
                } else {
                    if ((f - 4) % 26 == 0) {
                        // Place ad to 30, 56, 82, ...
                        visibleItems.add(f, findAdFrom(f));
                    }
                }
            }

            // add separator
            if(mode==85)
                visibleItems.add(0,new SeparatorItem());
        }

        notifyDataSetChanged();
    }

    /**
     * Only allItems changes; visibleItems and the display stay as they are until a filter or
     * search runs.
     */
    public void replaceAllItems(ArrayList<BaseModel> newItems) {
        this.allItems = new ArrayList<>(newItems);
    }


}
