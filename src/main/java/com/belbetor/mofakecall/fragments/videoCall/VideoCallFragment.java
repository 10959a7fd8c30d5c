/*
 * Drives a contact-picking screen for fake video calls. onCreateView binds a list, search box,
 * action button and flag text, and observes videoCallData from a view model scoped to the
 * activity. Most helpers are static and take the fragment as their argument, reading its public
 * fields directly, so they need onCreateView to have bound those fields first. The coupon dialog
 * unlocks six reminder delays and a coupon button from two counters stored in Hawk; otherwise it
 * offers a rewarded ad. A chosen delay sets an alarm for VideoAlarmReceiver and stores the contact
 * as JSON under the Hawk key "contact".
 */
package com.belbetor.mofakecall.fragments.videoCall;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.belbetor.mofakecall.R;
import com.belbetor.mofakecall.reciver.VideoAlarmReceiver;

import app.voicecall.analytics.AnalyticsLogger;
import fakecall.api.ApiClient;
import fakecall.api.service.ApiService;
import app.fakecall.contacts.ContactAdapter;
import app.voicecall.model.BaseModel;
import app.voicecall.model.CountryInfo;
import app.voicecall.model.FakeContact;
import app.voicecall.model.RemoteConfig;
import app.voicecall.model.SelectionState;
import h.l.b.videocall.CelebritiesViewModel;
import h.l.b.videocall.CountryCheckListener;
import h.l.b.videocall.FlagConfirmListener;
import h.l.b.videocall.OpenVideoCallClickListener;
import h.l.b.videocall.RewardAdClickListener;
import h.l.b.videocall.ShowCallClickListener;
import h.l.b.videocall.TapTargetDismissListener;
import h.l.b.videocall.VideoCallDataObserver;
import h.l.b.videocall.VideoCallReadyListener;
import h.l.b.videocall.VideoRequestListener;

import g.z.y;

import h.a.a.a;
import h.a.a.j_2;
import h.a.a.k_2;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoCallFragment extends Fragment {


    public CelebritiesViewModel viewModel;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public ArrayList<BaseModel> countryItems;
    /**
     * null means the first-time setup in onCreateView has not run yet.
     */
    public ArrayList<SelectionState> categories = null;
    /**
     * Read by showChipSelectionDialog, which builds one chip per entry in list order and checks
     * each chip from that entry's selected flag. It starts empty, so the dialog has no chips until
     * the list is filled.
     */
    public ArrayList<CountryInfo> countryOptions = new ArrayList<>();
    public TextInputEditText searchInput;
    public MaterialButton actionButton;
    public AppCompatImageView filterImage;
    public AppCompatImageView emptyImage;
    public LinearLayout contentLayout;

    public ContactAdapter contactAdapter;
    public String selectedCountryCode = null;

    /**
     * Created only in the first onCreateView. It is built as not cancelable and is not shown
     * there.
     */
    public AlertDialog loadingDialog;

    public ArrayList<BaseModel> unfilteredItems;

    public MaterialTextView flagText;

    /**
     * One chip per countryOptions entry, added in list order. The index passed to
     * CountryCheckListener must match that entry's position in countryOptions.
     */
    public static void showChipSelectionDialog(VideoCallFragment videoCallFragment) {

        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // dialog can only be built while the fragment is attached.
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(videoCallFragment.requireActivity());

        dialogBuilder.setCancelable(true);


        View dialogView = LayoutInflater.from(videoCallFragment.requireActivity()).inflate(R.layout.layout_flag_dialog, null);
        dialogBuilder.setView(dialogView);


        ChipGroup chipGroup = dialogView.findViewById(R.id.chipGroup);


        for (int i = 0; i < videoCallFragment.countryOptions.size(); i++) {
            String cName = h.f.d.t.AppHelper.translate(videoCallFragment.countryOptions.get(i).country);
            // The first letter is capitalised only when the app language is English. For example,
            // a translated "spain" becomes "Spain", while other languages keep the text as
            // translate returned it.
            if (h.f.d.t.AppHelper.appLanguage().equalsIgnoreCase("en")) {

                cName = cName.substring(0, 1).toUpperCase() + cName.substring(1);

            }

            // Chip label is the flag symbol, " - ", then the name, for example "🇪🇸 - Spain". The
            // loop index i goes to createChip as well as to the listener.
            Chip item = h.f.d.t.AppHelper.createChip(videoCallFragment.requireActivity(), videoCallFragment.countryOptions.get(i).flagSymbol + " - " + cName, null, i);
            item.setChecked(videoCallFragment.countryOptions.get(i).selected);
            item.setOnCheckedChangeListener(new CountryCheckListener(videoCallFragment, i));

            chipGroup.addView(item);
        }


        // FlagConfirmListener receives the same chipGroup that holds the chips built in the loop
        // above.
        dialogBuilder.setPositiveButton(videoCallFragment.getString(R.string.ok), new FlagConfirmListener(videoCallFragment, chipGroup));


        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        // getButton is called only after show(), because AlertDialog creates its buttons when it
        // is shown and returns null before that.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
    }




    /**
     * titleTextColorRes and descriptionTextColorRes are assigned twice, and only the last value, R.color.hint_target, takes effect for both.
     */
    public static void showTutorial(VideoCallFragment videoCallFragment) {
        String title = videoCallFragment.getString(R.string.tutorial_title);
        String text = videoCallFragment.getString(R.string.tutorial_dialog);
        FragmentActivity activity = videoCallFragment.requireActivity();
        // Anchored on flagText, so onCreateView must have bound that view before this runs.
        app.reveal.RevealTarget tapTarget = new app.reveal.AnchorRevealTarget(videoCallFragment.flagText, title, text);
        tapTarget.outerCircleColorRes = R.color.hint_outer_circle;
        tapTarget.outerCircleAlpha = 0.96F;
        tapTarget.targetCircleColorRes = R.color.hint_target;
        tapTarget.titleTextSize = 20;
        tapTarget.titleTextColorRes = R.color.hint_target;
        tapTarget.descriptionTextSize = 14;
        tapTarget.descriptionTextColorRes = R.color.hint_outer_circle;
        tapTarget.titleTextColorRes = R.color.hint_target;
        tapTarget.descriptionTextColorRes = R.color.hint_target;
        tapTarget.dimColorRes = R.color.hint_dim;
        tapTarget.drawShadow = true;
        tapTarget.cancelable = false;
        tapTarget.tintTarget = false;
        tapTarget.transparentTarget = true;
        tapTarget.targetRadius = 30;
        app.reveal.RevealView.showFor(activity, tapTarget, new TapTargetDismissListener(videoCallFragment));
    }

    /**
     * Called from both onRewarded and onError in loadRewardedAd, so addReward runs whether the ad
     * completes or fails while showing.
     */
    public static void onAdFinished(VideoCallFragment videoCallFragment) {
        h.f.d.t.AppHelper.addReward();

    }

    /**
     * Builds two configs. The first goes to a.e with key and zoneId. The second is stored in
     * adConfig and, with the listener kept in adListener, goes to a.i for the same zoneId. The a.j
     * listener is registered before the a.i request is made.
     */
    public static void initAds(VideoCallFragment videoCallFragment) {

        h.a.a.f_2 advertiseConfig = new h.a.a.f_2();
        y.j(advertiseConfig.d, "user_id", "unique_user_id");

        y.n(advertiseConfig.d, "keep_screen_on", true);


        String zoneId = "YOUR_ZONE_ID";
        String key = "YOUR_APP_ID";


        a.e(videoCallFragment.requireActivity(), advertiseConfig, key, zoneId);

        videoCallFragment.adConfig = new h.a.a.b();
        videoCallFragment.adConfig.a = false;

        y.n(videoCallFragment.adConfig.c, "confirmation_enabled", true);

        videoCallFragment.adConfig.b = false;

        y.n(videoCallFragment.adConfig.c, "results_enabled", true);


        a.j(new VideoCallReadyListener(videoCallFragment));
        videoCallFragment.adListener = new VideoRequestListener(videoCallFragment, zoneId);
        a.i(zoneId, videoCallFragment.adListener, videoCallFragment.adConfig);
    }

    /**
     * loadingDialog is created in onCreateView, so onCreateView must run before this. The dialog
     * is dismissed whether the request succeeds or fails.
     */
    public static void loadRewardedAd(VideoCallFragment videoCallFragment, String rewardId) {


        // Two-step flow: request the rewarded video for rewardId, and only on response show it
        // with the same rewardId.
        TapsellPlus.requestRewardedVideo(videoCallFragment.requireActivity(),
                rewardId,
                new AdRequestCallback() {
                    @Override
                    public void response() {

                        videoCallFragment.loadingDialog.dismiss();


                        // The ad is shown only after the request reports a response. The loading
                        // dialog has already been dismissed by then.
                        TapsellPlus.showAd(videoCallFragment.requireActivity(),
                                rewardId,
                                new AdShowListener() {
                                    @Override
                                    public void onRewarded() {

                                        onAdFinished(videoCallFragment);

                                    }

                                    @Override
                                    public void onOpened() {

                                    }

                                    @Override
                                    public void onClosed() {

                                    }

                                    // An error while showing still adds the reward through
                                    // onAdFinished, the same result as onRewarded. Opening and
                                    // closing the ad do nothing.
                                    @Override
                                    public void onError(String error) {

                                        onAdFinished(videoCallFragment);

                                    }
                                });

                    }


                    // On request failure only the dialog is dismissed. No ad is shown and no
                    // reward is added.
                    @Override
                    public void error(String s) {
                        videoCallFragment.loadingDialog.dismiss();

                    }

                });


    }

    /**
     * Returns true only for the blocking case. For example, hardUpdate 60 shows a non-cancelable
     * dialog and returns true. hardUpdate 10 with softUpdate 51 shows a cancelable dialog and
     * returns false. Both at 50 or less show nothing and return false.
     */
    public static boolean checkCallQuota(VideoCallFragment videoCallFragment, RemoteConfig remoteConfig) {

        if (50 < remoteConfig.hardUpdate) {


            // With canCancel false, both of this dialog's buttons finish the activity.
            videoCallFragment.showLimitDialog(false);


            return true;
        } else {


            if (50 < remoteConfig.softUpdate) {

                videoCallFragment.showLimitDialog(true);

            }


            return false;

        }

    }

    /**
     * Assigned in initAds and passed to a.i with the zone id.
     */
    public h.a.a.b adConfig;
    public k_2 adListener;
    public j_2 adSession;

    /**
     * Logs and filters with the same text. updateEmptyState runs afterwards so it sees the
     * adapter's filtered item count.
     */
    public static void search(VideoCallFragment videoCallFragment) {

        AnalyticsLogger.logSearch(videoCallFragment.searchInput.getText().toString(), "video_call");

        videoCallFragment.contactAdapter.search(videoCallFragment.searchInput.getText().toString());

        videoCallFragment.updateEmptyState();
    }

    public static void showCouponDialog(VideoCallFragment videoCallFragment, FakeContact fakeContact) {


        // The reminder options are unlocked unless the coupon count is a multiple of (quota + 1)
        boolean isRewarded = Hawk.get("key_count_of_coupon", 0)
                % (Hawk.get("key_coupon_quota", 4) + 1) != 0;

        FragmentActivity activity = videoCallFragment.requireActivity();

        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
        dialogBuilder.setCancelable(true);


        View dialogView = LayoutInflater.from(videoCallFragment.requireActivity()).inflate(R.layout.layout_coupon_dialog, null);


        MaterialButton materialButton = dialogView.findViewById(R.id.rewardButton);


        LinearLayout option1Button = dialogView.findViewById(R.id.option1);
        LinearLayout option2Button = dialogView.findViewById(R.id.option2);
        LinearLayout option3Button = dialogView.findViewById(R.id.option3);
        LinearLayout option4Button = dialogView.findViewById(R.id.option4);
        LinearLayout option5Button = dialogView.findViewById(R.id.option5);
        LinearLayout option6Button = dialogView.findViewById(R.id.option6);



        LinearLayout couponButton = dialogView.findViewById(R.id.couponButton);


        MaterialTextView opt1Text = dialogView.findViewById(R.id.opt1Text);
        MaterialTextView opt2Text = dialogView.findViewById(R.id.opt2Text);
        MaterialTextView opt3Text = dialogView.findViewById(R.id.opt3Text);
        MaterialTextView opt4Text = dialogView.findViewById(R.id.opt4Text);
        MaterialTextView opt5Text = dialogView.findViewById(R.id.opt5Text);
        MaterialTextView opt6Text = dialogView.findViewById(R.id.opt6Text);
        MaterialTextView couponText = dialogView.findViewById(R.id.couponText);


        AppCompatImageView opt1Image = dialogView.findViewById(R.id.opt1Image);
        AppCompatImageView opt2Image = dialogView.findViewById(R.id.opt2Image);
        AppCompatImageView opt3Image = dialogView.findViewById(R.id.opt3Image);
        AppCompatImageView opt4Image = dialogView.findViewById(R.id.opt4Image);
        AppCompatImageView opt5Image = dialogView.findViewById(R.id.opt5Image);
        AppCompatImageView opt6Image = dialogView.findViewById(R.id.opt6Image);
        AppCompatImageView couponImage = dialogView.findViewById(R.id.couponImage);

        dialogBuilder.setView(dialogView);


        AlertDialog alertDialog = dialogBuilder.create();


        // With the default quota of 4 the divisor is 5. A coupon count of 3 takes this branch,
        // while counts of 0 or 5 take the else branch.
        if (isRewarded) {

            // The couponsLeft number, as text, is also placed in the button text on the next
            // lines. That is what lets this link text be found inside the button text below.
            String couponCode = "" + h.f.d.t.AppHelper.couponsLeft();

            h.h.a.a.a couponLink = new h.h.a.a.a(couponCode);
            couponLink.i = false;
            couponLink.j = false;
            couponLink.e = ContextCompat.getColor(videoCallFragment.requireActivity(), R.color.ForegroundTextColor);
            couponLink.k_4 = true;


            materialButton.setText(videoCallFragment.getResources().getString(R.string.copy_the_coupon_dialog, "" + h.f.d.t.AppHelper.couponsLeft()));
            // Disabled in this branch and given no click listener. Its text only carries the
            // coupon link.
            materialButton.setEnabled(false);

            // Turn the coupon code inside the button text into a link
            ArrayList<h.h.a.a.a> links = new ArrayList<>();
            // Captured once so every span built below uses the button's context.
            Context context = materialButton.getContext();
            CharSequence text = materialButton.getText();
            links.add(couponLink);

            // Links built from a pattern are replaced by one link per match
            int size = links.size();
            // Entries appended for matches sit beyond size, so the loop never re-examines them.
            // After a removal, index stays put because the next entry has shifted into that slot.
            int index = 0;
            while (index < size) {
                if (links.get(index).b != null) {
                    h.h.a.a.a patternLink = links.get(index);
                    Pattern pattern = patternLink.b;
                    if (pattern != null) {
                        Matcher matcher = pattern.matcher(text);
                        if (matcher != null) {
                            while (matcher.find()) {
                                h.h.a.a.a matchLink = new h.h.a.a.a(patternLink);
                                matchLink.a(text.subSequence(matcher.start(), matcher.end()).toString());
                                links.add(matchLink);
                            }
                        }
                    }
                    // The pattern entry is removed even when its pattern matches nothing, so it
                    // leaves no link.
                    links.remove(index);
                    size--;
                    continue;
                }
                index++;
            }

            // If c is set, each occurrence of the link text is replaced by c, a space, then the
            // text. The link then tracks the longer string. For example, "X" with c "Y" becomes "Y
            // X". If d is set, d follows the text after a space in the same way.
            if (links.size() != 0) {
                // linkCount is fixed before the loop, and every entry is visited once in list
                // order. Each replace applies to the whole text, so later links see the text as
                // changed by earlier ones.
                int linkCount = links.size();
                for (int i = 0; i < linkCount; i++) {
                    h.h.a.a.a link = links.get(i);
                    if (link.c != null) {
                        String replacement = link.c + " " + link.a;
                        text = TextUtils.replace(text, new String[]{link.a}, new String[]{replacement});
                        links.get(i).a(replacement);
                    }
                    if (link.d != null) {
                        String replacement = link.a + " " + link.d;
                        text = TextUtils.replace(text, new String[]{link.a}, new String[]{replacement});
                        links.get(i).a(replacement);
                    }
                }

                SpannableString spannable = null;
                for (h.h.a.a.a link : links) {
                    if (spannable == null) {
                        spannable = SpannableString.valueOf(text);
                    }
                    // Pattern.quote makes the link text match literally, so characters such as "."
                    // or "+" in it are not read as regex syntax.
                    Pattern pattern = Pattern.compile(Pattern.quote(link.a));
                    Matcher matcher = pattern.matcher(text);
                    while (matcher.find()) {
                        int start = matcher.start();
                        // When f is not -1, the search for this link ends at the first match that
                        // does not start at f. A match at f is linked only if no earlier
                        // occurrence comes before it.
                        int position = link.f;
                        if (position != -1 && start != position) {
                            break;
                        }
                        if (start >= 0) {
                            String linkText = link.a;
                            if (linkText != null) {
                                // Span covers the link text exactly. For example, text "ab" found
                                // at 5 gives the range 5 to 7.
                                int end = linkText.length() + start;
                                h.h.a.a.e_2[] spans = spannable.getSpans(start, end, h.h.a.a.e_2.class);
                                // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start joins
                                // the span and text inserted at the end does not.
                                if (spans.length == 0) {
                                    spannable.setSpan(new h.h.a.a.e_2(context, link), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    continue;
                                }
                                // Existing spans are replaced only if the new one fully covers all of them
                                boolean replaceable = true;
                                for (h.h.a.a.e_2 span : spans) {
                                    int spanStart = spannable.getSpanStart(span);
                                    int spanEnd = spannable.getSpanEnd(span);
                                    // Example with a new range of 2 to 8: an existing span at 3 to
                                    // 6 is covered and removed, but one at 1 to 6 is not covered,
                                    // so the new span is skipped. Spans removed before that point
                                    // stay removed.
                                    if (start <= spanStart && end >= spanEnd) {
                                        spannable.removeSpan(span);
                                    } else {
                                        replaceable = false;
                                        break;
                                    }
                                }
                                if (replaceable) {
                                    spannable.setSpan(new h.h.a.a.e_2(context, link), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    }
                }

                // The span-bearing text replaces the plain button text set earlier.
                materialButton.setText(spannable);
                MovementMethod movementMethod = materialButton.getMovementMethod();
                // The movement method is installed only when the button does not already use a d_2
                // and its links are clickable. The d_2 instance is kept in the static d_2.b and
                // created on first use.
                if (movementMethod == null || !(movementMethod instanceof h.h.a.a.d_2)) {
                    if (materialButton.getLinksClickable()) {
                        if (h.h.a.a.d_2.b == null) {
                            h.h.a.a.d_2.b = new h.h.a.a.d_2();
                        }
                        materialButton.setMovementMethod(h.h.a.a.d_2.b);
                    }
                }
            }


        } else {


            // Else branch: the button shows the quota and, when tapped, hands the fragment and
            // this dialog to RewardAdClickListener.
            materialButton.setText(videoCallFragment.getResources().getString(R.string.reward_dialog, "" + Hawk.get("key_coupon_quota", 4)));
            materialButton.setEnabled(true);

            materialButton.setOnClickListener(new RewardAdClickListener(videoCallFragment, alertDialog));


        }


        // All six options, the coupon button and their texts are disabled, and their icons are
        // tinted with disable_color. The listeners attached below stay in place, but disabled
        // views do not deliver clicks.
        if (!isRewarded) {


            couponButton.setEnabled(false);
            option1Button.setEnabled(false);

            option2Button.setEnabled(false);
            option3Button.setEnabled(false);
            option4Button.setEnabled(false);
            option5Button.setEnabled(false);

            option6Button.setEnabled(false);


            couponText.setEnabled(false);

            opt1Text.setEnabled(false);
            opt2Text.setEnabled(false);
            opt3Text.setEnabled(false);
            opt4Text.setEnabled(false);
            opt5Text.setEnabled(false);
            opt6Text.setEnabled(false);


            couponImage.setColorFilter(ContextCompat.getColor(videoCallFragment.requireActivity(), R.color.disable_color), PorterDuff.Mode.SRC_IN);
            opt1Image.setColorFilter(ContextCompat.getColor(videoCallFragment.requireActivity(), R.color.disable_color), PorterDuff.Mode.SRC_IN);
            opt2Image.setColorFilter(ContextCompat.getColor(videoCallFragment.requireActivity(), R.color.disable_color), PorterDuff.Mode.SRC_IN);
            opt3Image.setColorFilter(ContextCompat.getColor(videoCallFragment.requireActivity(), R.color.disable_color), PorterDuff.Mode.SRC_IN);
            opt4Image.setColorFilter(ContextCompat.getColor(videoCallFragment.requireActivity(), R.color.disable_color), PorterDuff.Mode.SRC_IN);
            opt5Image.setColorFilter(ContextCompat.getColor(videoCallFragment.requireActivity(), R.color.disable_color), PorterDuff.Mode.SRC_IN);
            opt6Image.setColorFilter(ContextCompat.getColor(videoCallFragment.requireActivity(), R.color.disable_color), PorterDuff.Mode.SRC_IN);


        }


        // Delays are in milliseconds: 10 s, 30 s, 1 min, 5 min (300000), 10 min (600000) and 30
        // min (1800000). All of them fit in an int.
        videoCallFragment.setReminderOption(alertDialog, fakeContact, option1Button, 10 * 1000);
        videoCallFragment.setReminderOption(alertDialog, fakeContact, option2Button, 30 * 1000);
        videoCallFragment.setReminderOption(alertDialog, fakeContact, option3Button, 60 * 1000);
        videoCallFragment.setReminderOption(alertDialog, fakeContact, option4Button, 5 * 60 * 1000);
        videoCallFragment.setReminderOption(alertDialog, fakeContact, option5Button, 10 * 60 * 1000);
        videoCallFragment.setReminderOption(alertDialog, fakeContact, option6Button, 30 * 60 * 1000);


        // The coupon button gets a listener that holds the dialog and the contact. In the locked
        // case it is disabled above.
        couponButton.setOnClickListener(new OpenVideoCallClickListener(
             videoCallFragment, alertDialog, fakeContact));

        alertDialog.show();
    }


    /**
     * The empty image is shown only when the adapter reports exactly one item. Any other count,
     * zero included, shows the list.
     */
    public void updateEmptyState() {
        if (contactAdapter.getItemCount() == 1) {
            recyclerView.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.GONE);
        }
    }


    /**
     * Sets an alarm for the current time plus the given delay in milliseconds. For example, 30000
     * fires 30 s later, waking a sleeping device.
     */
    public final void setReminderOption(Dialog dialog, FakeContact fakeContact, LinearLayout linearLayout, int time) {
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlarmManager alarmManager = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(requireActivity(), VideoAlarmReceiver.class);
                // Request code 0 and the same receiver intent give the same PendingIntent on every
                // call. AlarmManager cancels an earlier alarm for an equal PendingIntent, so a
                // later choice replaces a pending one.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(requireActivity(), 0, intent, 0);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.add(Calendar.MILLISECOND, time);
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

                // Only one contact is stored under "contact", and each later choice overwrites it.
                Hawk.put("contact", new Gson().toJson(fakeContact));


                Toast.makeText(
                                requireActivity(), getString(R.string.video_call_message), Toast.LENGTH_LONG)
                        .show();
                // Dismissing closes the coupon dialog after the alarm is set and the toast has
                // been queued.
                dialog.dismiss();
            }
        });
    }

    /**
     * The setup inside the block runs only while categories is still null, which is on the first
     * view creation of this instance. Every creation binds the views, and the latest list is then
     * delivered to them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_contact_selection, container, false);

        // Every view creation rebinds these fields to the new root, so the static helpers reach
        // the widgets of the current view.
        recyclerView = root.findViewById(R.id.recyclerView);
        contentLayout = root.findViewById(R.id.layoutContent);
        searchInput = root.findViewById(R.id.phoneInput);
        actionButton = root.findViewById(R.id.actionButton);
        progressBar = root.findViewById(R.id.progressBar);
        filterImage = root.findViewById(R.id.profileImage);
        emptyImage = root.findViewById(R.id.emptyImage);
        flagText = root.findViewById(R.id.textDescription);

        if (categories == null) {
            // On first creation the list, search box, content, filter image and flag text are
            // hidden, and only the progress bar is shown.
            contentLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            searchInput.setVisibility(View.GONE);

            progressBar.setVisibility(View.VISIBLE);


            filterImage.setVisibility(View.GONE);
            flagText.setVisibility(View.GONE);

            ApiService apiService =
                    ApiClient.createService(ApiService.class);

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
            builder.setCancelable(false);

            View dialogView = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_loading_dialog, null);
            builder.setView(dialogView);

            // Only built here; it is not shown at this point.
            loadingDialog = builder.create();

            AnalyticsLogger.logScreenView("VideoCallFragment");

            // From here on categories is non-null, so this block is not run again for this
            // instance.
            categories = new ArrayList<>();


            FragmentActivity activity = requireActivity();
            // Scoped to the activity, so the same CelebritiesViewModel instance outlives this
            // fragment's views and is returned to any other caller that uses this activity.
            viewModel = new ViewModelProvider(activity).get(CelebritiesViewModel.class);
        }
        // A new layout manager is set on every creation because the RecyclerView itself is new
        // each time.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireActivity()));
        // Bound to the view lifecycle, so the observer from a destroyed view is removed with it
        // instead of piling up across re-creations.
        viewModel.videoCallData.observe(getViewLifecycleOwner(), new VideoCallDataObserver(this));

        // The listener gets the fragment itself, not the view, so it reads the fields as they are
        // when clicked.
        actionButton.setOnClickListener(new ShowCallClickListener(VideoCallFragment.this));
        return root;
    }


    /**
     * canCancel sets both whether back or outside taps close the dialog and what the negative
     * button does.
     */
    public final void showLimitDialog(boolean canCancel) {

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
        builder.setCancelable(canCancel);

        String title = getString(R.string.alarm_alert_title);
        builder.setTitle(title);

        String message = getString(R.string.alarm_message);
        builder.setMessage(message);

        // The premium button opens the premium app and finishes the activity, whatever canCancel
        // is.
        builder.setPositiveButton(getString(R.string.go_premium), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                h.f.d.t.AppHelper.openPremiumApp(requireContext());

                requireActivity().finish();
            }
        });

        // The label depends on canCancel: "cancel" when it only dismisses, "close" when it
        // finishes the activity.
        builder.setNegativeButton(canCancel ? getString(R.string.cancel) : getString(R.string.close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                if (canCancel) {
                    dialog.dismiss();
                } else {
                    requireActivity().finish();

                }

            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

        // Both buttons exist only after show(), so setAllCaps must follow it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
    }
}
