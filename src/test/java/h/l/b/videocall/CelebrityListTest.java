/*
 * Tests the video tab's celebrity list against a LocalServer on a free loopback port; its address
 * reaches the app code through the "fakecall.server" system property. A test may rewrite
 * celebrities.json into a temporary copy and point LocalServer.DATA at it. stop() clears the
 * property and resets the data path, so each test starts from the same files. openList builds
 * MainActivity, switches to the video tab and polls the looper until the load ends or a dialog
 * shows. Tests then read the adapter's visibleItems and allItems, tap rows and chips, press dialog
 * buttons, and check Hawk keys, alarms and started intents.
 */
package h.l.b.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.belbetor.mofakecall.R;
import com.belbetor.mofakecall.activities.MainActivity;
import com.belbetor.mofakecall.activities.VideoCallActivity;
import com.belbetor.mofakecall.fragments.videoCall.VideoCallFragment;
import com.belbetor.mofakecall.reciver.VideoAlarmReceiver;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.PicassoProvider;

import app.voicecall.model.FakeContact;
import app.voicecall.model.NativeAdItem;
import app.voicecall.model.SeparatorItem;
import fakecall.server.LocalServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The celebrity list of the video tab, against the server stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class CelebrityListTest {

    /**
     * Holds the data path from before any test, so stop() can restore it after serve() has
     * redirected it.
     */
    private final Path data = LocalServer.DATA;
    /**
     * Replaced by startServer, so stop() shuts down whichever server is current.
     */
    private LocalServer server;
    private MainActivity activity;
    private VideoCallFragment fragment;

    @Before
    public void start() throws Exception {
        startServer();
        Hawk.put("key_is_hint_promoted", true);
        // Picasso's provider is not started by Robolectric on its own, and the list loads images
        // through it.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("fakecall.server");
        LocalServer.DATA = data;
    }

    private void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which port() reports.
        server = LocalServer.start(0);
        System.setProperty("fakecall.server", "http://127.0.0.1:" + server.port());
    }

    /** Serves a copy of the data with each pair (text, replacement) replaced in celebrities.json. */
    private void serve(String... pairs) throws Exception {
        // Only ip-table.txt and the edited celebrities.json are placed in the new directory;
        // nothing else from the old data path is copied.
        Path dir = Files.createTempDirectory("data");
        Files.copy(data.resolve("ip-table.txt"), dir.resolve("ip-table.txt"));
        String json = Files.readString(data.resolve("celebrities.json"));
        // Takes the arguments two at a time. String.replace changes every occurrence, and later
        // pairs act on the text as earlier pairs left it.
        for (int i = 0; i < pairs.length; i += 2) {
            json = json.replace(pairs[i], pairs[i + 1]);
        }
        Files.writeString(dir.resolve("celebrities.json"), json);
        LocalServer.DATA = dir;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times with a 10 ms sleep, about 5 s in all, idling the main looper each
        // time so results posted from the loading thread are handled. The last 100 ms advance runs
        // delayed posts whether or not the condition came true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Opens the video tab of MainActivity and waits until the load has ended. */
    private void openList() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_video);
        ShadowLooper.idleMainLooper();
        fragment = (VideoCallFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The wait ends when the progress bar stops being visible, or earlier when any dialog has
        // been shown, as in the hard-update case.
        waitFor(() -> fragment.progressBar.getVisibility() != View.VISIBLE || ShadowDialog.getLatestDialog() != null);
    }

    private List<String> names() {
        // Keeps only FakeContact entries, dropping separators and ad items, so the names come out
        // in list order.
        return fragment.contactAdapter.visibleItems.stream().filter(FakeContact.class::isInstance)
                .map(item -> ((FakeContact) item).nameId).collect(Collectors.toList());
    }

    private FakeContact contact(String nameId) {
        // Searches allItems rather than visibleItems, so a contact hidden by a filter can still be
        // checked. get() throws if no such name exists.
        return (FakeContact) fragment.contactAdapter.allItems.stream()
                .filter(item -> item instanceof FakeContact && ((FakeContact) item).nameId.equals(nameId)).findFirst().get();
    }

    /** Taps the given row's view and returns the dialog it opens. */
    private AlertDialog tap(int position, int viewId) {
        // The 100 ms advance first runs pending posts, so the holder at that position exists
        // before it is clicked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        return dialog();
    }

    private static AlertDialog dialog() {
        ShadowLooper.idleMainLooper();
        // Gives whichever dialog was shown last, so the caller must have opened the one it wants.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the chips with these texts anywhere under the view. */
    private static void tapChips(View view, String... texts) {
        // Walks the view tree depth first and clicks each chip whose exact text is among the given
        // ones.
        if (view instanceof Chip && Arrays.asList(texts).contains(((Chip) view).getText().toString())) {
            view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tapChips(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void listLoadsMarkedAndLabelledWithSensitiveOnesAsTheSettingsSay() throws Exception {
        openList();
        // After the first load, Hawk holds "US" as the country code.
        assertEquals("US", Hawk.get("key_country_code"));
        List<?> items = fragment.contactAdapter.visibleItems;
        // Seven items: five contacts plus a separator at index 0 and an ad item at index 5.
        assertEquals(7, items.size());
        assertTrue(items.get(0) instanceof SeparatorItem && items.get(5) instanceof NativeAdItem);
        // own country on the first load: nobody left out, those with US first, by where US stands
        assertEquals(Arrays.asList("nora_vale", "arjun_mehta"), names().subList(0, 2));
        // The order of these three is not fixed, so they are compared as a set.
        assertEquals(new HashSet<>(Arrays.asList("dariush_kaveh", "ivan_sokolov", "sara_haddad")), new HashSet<>(names().subList(2, 5)));
        assertEquals("🇷🇺", contact("ivan_sokolov").label);
        assertEquals("🇮🇳", contact("arjun_mehta").label);
        assertTrue(contact("sara_haddad").selected);
        assertFalse(contact("ivan_sokolov").selected);
        assertFalse(contact("arjun_mehta").selected);
        assertEquals(View.VISIBLE, fragment.recyclerView.getVisibility());

        // With is_sensitive_show turned on, a newly opened list includes the sensitive entry.
        serve("\"is_sensitive_show\": false", "\"is_sensitive_show\": true");
        openList();
        assertTrue(names().contains("leila_farahani"));
    }

    @Test
    public void failedLoadShowsTheErrorViewWhoseButtonLoadsAgain() throws Exception {
        // With the server down the load fails: the error layout shows, the list is hidden and no
        // adapter is made.
        server.stop();
        openList();
        assertEquals(View.VISIBLE, fragment.contentLayout.getVisibility());
        assertEquals(View.GONE, fragment.recyclerView.getVisibility());
        assertNull(fragment.contactAdapter);

        // A new server means a new port and a new property value; the action button then loads
        // from it.
        startServer();
        fragment.actionButton.performClick();
        waitFor(() -> fragment.contactAdapter != null);
        assertEquals(View.GONE, fragment.contentLayout.getVisibility());
        // The reload brings back all five contacts.
        assertEquals(5, names().size());
    }

    @Test
    public void hardUpdateAboveFiftyClosesTheList() throws Exception {
        // With hard_update raised to 51, the load shows a dialog that cannot be cancelled and
        // builds no adapter; its negative button finishes the activity.
        serve("\"hard_update\": 50", "\"hard_update\": 51");
        openList();
        AlertDialog dialog = dialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(fragment.contactAdapter);
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchMatchesAnyNameLanguageAndShowsTheEmptyImage() throws Exception {
        openList();
        // A query in another script still finds the contact, and the separator stays at index 0.
        fragment.searchInput.setText("Соколов");
        assertEquals(Arrays.asList("ivan_sokolov"), names());
        assertTrue(fragment.contactAdapter.visibleItems.get(0) instanceof SeparatorItem);

        fragment.searchInput.setText("no such name");
        assertEquals(View.VISIBLE, fragment.emptyImage.getVisibility());
        assertEquals(View.GONE, fragment.recyclerView.getVisibility());

        fragment.searchInput.setText("");
        // Clearing the search restores all seven items, separator and ad included.
        assertEquals(7, fragment.contactAdapter.getItemCount());
        assertEquals(View.GONE, fragment.emptyImage.getVisibility());
    }

    @Test
    public void countryDialogKeepsTheChosenCountryNewOnesFirst() throws Exception {
        // Iran's two: Dariush made old, Leila (shown) made new
        serve("\"is_sensitive_show\": false", "\"is_sensitive_show\": true", "1795824000000", "946684800000",
                "946684800000, \"is_sensitive\": true", "1796860800000, \"is_sensitive\": true");
        // Pairs apply in order to the text earlier pairs already changed, so a later pair can
        // match a value an earlier pair wrote.
        openList();
        fragment.flagText.performClick();
        AlertDialog dialog = dialog();
        // "My country" is checked as the dialog opens; tapping another country takes its place
        tapChips(dialog.findViewById(R.id.chipGroup), "🇮🇷 - Iran");
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        // The chosen chip sets the country code and the flag text. The list then holds only that
        // country's contacts, newer first.
        assertEquals("IR", fragment.selectedCountryCode);
        assertEquals("🇮🇷", fragment.flagText.getText().toString());
        assertEquals(Arrays.asList("leila_farahani", "dariush_kaveh"), names());
    }

    @Test
    public void categoryFilterKeepsThoseWithEveryCheckedTagAndClearRestoresThem() throws Exception {
        openList();
        fragment.filterImage.performClick();
        AlertDialog dialog = dialog();
        // Both tags are checked in the category dialog before confirming.
        tapChips(dialog.findViewById(R.id.reyclerview_hidden_groups), "Athlete", "Female");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // Only a contact carrying both checked tags stays, so checked tags combine with AND.
        assertEquals(Arrays.asList("sara_haddad"), names());

        fragment.filterImage.performClick();
        // The negative button clears every checked tag: all five contacts return and the first
        // category has no flag left set.
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(5, names().size());
        assertFalse(fragment.categories.get(0).flags.contains(true));
    }

    @Test
    public void recreatedViewGetsTheListAgainWithNoCategoryLeftChecked() throws Exception {
        openList();
        int countries = fragment.countryOptions.size();
        fragment.filterImage.performClick();
        AlertDialog dialog = dialog();
        tapChips(dialog.findViewById(R.id.reyclerview_hidden_groups), "Athlete", "Female");
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        // the view is made again while the fragment stays, as on a return from the back stack
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        ShadowLooper.idleMainLooper();
        // The new views must get their click listener, layout manager and the same adapter again.
        // The country options must not be added a second time, and the filter must be reset.
        assertTrue(fragment.actionButton.hasOnClickListeners());
        assertTrue(fragment.recyclerView.getLayoutManager() != null);
        assertEquals(fragment.contactAdapter, fragment.recyclerView.getAdapter());
        assertEquals(countries, fragment.countryOptions.size());
        assertEquals(5, names().size());
        assertFalse(fragment.categories.get(0).flags.contains(true));
    }

    @Test
    public void rewardThroughEitherAdNetworkUnlocksTheDelays() throws Exception {
        openList();
        // The same reward flow is run under two country codes, and both must give the same result.
        for (String country : new String[]{"US", "IR"}) {
            Hawk.put("key_country_code", country);
            // With no coupons, the delay options and the coupon button start disabled.
            Hawk.put("key_count_of_coupon", 0);
            AlertDialog dialog = tap(1, R.id.itemLayout);
            assertFalse(dialog.findViewById(R.id.option1).isEnabled());
            assertFalse(dialog.findViewById(R.id.couponButton).isEnabled());

            dialog.findViewById(R.id.rewardButton).performClick();
            ShadowLooper.idleMainLooper();
            // The reward adds one coupon, and the loading dialog must be closed afterwards.
            assertEquals(1, (int) Hawk.get("key_count_of_coupon", 0));
            assertFalse(fragment.loadingDialog.isShowing());

            dialog = tap(1, R.id.itemLayout);
            // After the reward, option6 is enabled and the reward button disabled.
            assertTrue(dialog.findViewById(R.id.option6).isEnabled());
            assertFalse(dialog.findViewById(R.id.rewardButton).isEnabled());
        }
    }

    @Test
    public void delaySetsTheAlarmAndCouponButtonCallsNow() throws Exception {
        openList();
        // One coupon is stored here; the coupon call below is expected to leave 2.
        Hawk.put("key_count_of_coupon", 1);
        FakeContact first = (FakeContact) fragment.contactAdapter.visibleItems.get(1);
        AlertDialog dialog = tap(1, R.id.itemLayout);
        // Taking the time before the click bounds the trigger: option2 must schedule 30000 ms
        // ahead, so the trigger lies between before + 30000 and now + 30000.
        long before = System.currentTimeMillis();
        dialog.findViewById(R.id.option2).performClick();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertTrue(alarm.triggerAtTime >= before + 30000 && alarm.triggerAtTime <= System.currentTimeMillis() + 30000);
        // The alarm's PendingIntent targets VideoAlarmReceiver, and the contact is kept in Hawk as
        // Gson JSON under "contact".
        assertEquals(VideoAlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(first.nameId, new Gson().fromJson((String) Hawk.get("contact"), FakeContact.class).nameId);
        assertFalse(dialog.isShowing());

        dialog = tap(1, R.id.itemLayout);
        dialog.findViewById(R.id.couponButton).performClick();
        // The coupon button starts VideoCallActivity at once with the same contact.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(first.nameId, ((FakeContact) call.getSerializableExtra("contact")).nameId);
        assertEquals(2, (int) Hawk.get("key_count_of_coupon", 0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void headerOpensTheFeedbackDialogWhoseSendComposesTheMail() throws Exception {
        openList();
        // Position 0 is the header row, tapped through its headerLayout.
        AlertDialog dialog = tap(0, R.id.headerLayout);
        ((TextInputLayout) dialog.findViewById(R.id.edittext_field)).getEditText().setText("Ada Lovelace");
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        Uri uri = intent.getData();
        assertEquals("mailto", uri.getScheme());
        // The mailto URI is split at its first '?' into address and query. The query must hold
        // exactly a subject and a body, each compared after percent-decoding.
        String[] parts = uri.getEncodedSchemeSpecificPart().split("\\?", 2);
        assertEquals("feedback@mail.example", Uri.decode(parts[0]));
        String[] query = parts[1].split("&");
        assertEquals(2, query.length);
        assertEquals("subject=" + activity.getString(R.string.requestFeedbackSubject), Uri.decode(query[0]));
        // Body lines end in CRLF and are framed by lines of '=' characters.
        String line = "===========================\r\n";
        assertEquals("body=" + line + "Country  : US\r\nLanguage : en\r\nVersion  : 2.2.2\r\n" + line
                + "Celebrity Name : Ada Lovelace\r\n" + line, Uri.decode(query[1]));
    }
}
