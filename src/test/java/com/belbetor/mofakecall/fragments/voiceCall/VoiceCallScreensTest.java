/*
 * Covers the voice tab on a screen 1000dp high, which sets how many rows the list lays out as
 * children. Tests open MainActivity, take VoiceCallFragment from its container, and read the
 * RecyclerView through helpers that collect contact names or reach a row by adapter position.
 * Editing goes through AddContactActivity, built from the intent that a row click recorded. The
 * call flow runs from a row's call button through a dialog to CallNokiaActivity, and on answer to
 * AnswerNokiaActivity, each built from the intent the previous screen started. Contacts live in
 * the database, so each step of a test sees the edits of the steps before it.
 */
package com.belbetor.mofakecall.fragments.voiceCall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belbetor.mofakecall.R;
import com.belbetor.mofakecall.activities.AddContactActivity;
import com.belbetor.mofakecall.activities.AnswerNokiaActivity;
import com.belbetor.mofakecall.activities.CallNokiaActivity;
import com.belbetor.mofakecall.activities.MainActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.squareup.picasso.PicassoProvider;

import app.fakecall.contacts.ContactAdapter;
import app.voicecall.listeners.ContactsViewModel;
import app.voicecall.model.FakeContact;
import fakecall.server.LocalServer;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The voice tab, its contact screen, the fake voice call and the list's ad slot. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class VoiceCallScreensTest {

    /**
     * Kept so returnToList can pause and resume the same activity, and so the intents it started
     * can be read.
     */
    private ActivityController<MainActivity> host;
    /**
     * Set by showList; every helper that reads rows depends on showList having run first.
     */
    private VoiceCallFragment fragment;

    @Before
    public void startPicasso() {
        // Android starts the providers a manifest declares; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    private void showList() {
        host = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // showList selects no tab, so the container holds the first fragment shown; the cast
        // requires that to be VoiceCallFragment.
        fragment = (VoiceCallFragment) host.get().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Passing through pause and resume is what lets the list show edits saved in
     * AddContactActivity; the assertions after each call depend on it.
     */
    private void returnToList() {
        host.pause().resume();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Counts only ContactViewHolder rows, so other view types such as the ad slot are skipped, and
     * only rows attached as children are seen.
     */
    private String shownNames() {
        StringBuilder names = new StringBuilder();
        RecyclerView list = fragment.contactsRecyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof ContactAdapter.ContactViewHolder) {
                names.append(((ContactAdapter.ContactViewHolder) holder).nameView.getText()).append(';');
            }
        }
        return names.toString();
    }

    private ContactAdapter.ContactViewHolder row(int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, and the
        // callers then fail on the field access.
        return (ContactAdapter.ContactViewHolder) fragment.contactsRecyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * Clicking the row only records the start intent; the helper replays that intent into a new
     * AddContactActivity and returns it set up.
     */
    private AddContactActivity openRow(int position) {
        row(position).itemLayout.performClick();
        Intent edit = shadowOf(host.get()).getNextStartedActivity();
        return Robolectric.buildActivity(AddContactActivity.class, edit).setup().get();
    }

    @Test
    public void listShowsContactsNewestFirstAndSearchFiltersByNumber() {
        showList();
        // Newest first is the reverse of the id order the seeding used.
        assertEquals("Taylor;\u2764My Love\u2764;Mom;Dad;", shownNames());

        // The query is part of a phone number, and two of the four seeded contacts match it.
        fragment.searchEditText.setText("202 132");
        ShadowLooper.idleMainLooper();
        assertEquals("Taylor;\u2764My Love\u2764;", shownNames());

        fragment.searchEditText.setText("nobody");
        // When nothing matches, the list is hidden and the empty view shown in its place.
        assertEquals(View.GONE, fragment.contactsRecyclerView.getVisibility());
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
    }

    @Test
    public void contactIsAddedEditedAndDeleted() {
        AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class).setup().get();
        // A screen opened without an edit intent hides the delete button.
        assertEquals(View.GONE, add.findViewById(R.id.deleteButton).getVisibility());
        add.numberInput.setText("+1 555 0100");
        add.findViewById(R.id.saveButton).performClick();
        // With only a number filled in, saving is refused with a toast and the activity stays
        // open.
        assertEquals(add.getString(R.string.name_and_number_required), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        add.nameInput.setText("Ann Lee");
        add.findViewById(R.id.saveButton).performClick();
        // Once name and number are both set, saving finishes the activity.
        assertTrue(add.isFinishing());

        showList();
        // The new contact is the newest, so it is listed first.
        assertEquals("Ann Lee;Taylor;\u2764My Love\u2764;Mom;Dad;", shownNames());

        AddContactActivity edit = openRow(0);
        // The edit screen is filled from the stored contact of row 0.
        assertEquals("+1 555 0100", edit.numberInput.getText().toString());
        edit.nameInput.setText("Ann Smith");
        edit.findViewById(R.id.saveButton).performClick();
        assertEquals(edit.getString(R.string.contact_updated), ShadowToast.getTextOfLatestToast());
        returnToList();
        assertEquals("Ann Smith;Taylor;\u2764My Love\u2764;Mom;Dad;", shownNames());

        AddContactActivity delete = openRow(0);
        delete.findViewById(R.id.deleteButton).performClick();
        assertEquals(delete.getString(R.string.contact_deleted), ShadowToast.getTextOfLatestToast());
        returnToList();
        assertEquals("Taylor;\u2764My Love\u2764;Mom;Dad;", shownNames());
    }

    @Test
    public void photoButtonAsksForStorageThenThePickedImageBecomesThePhoto() throws Exception {
        AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class).setup().get();
        // The photo click opens a dialog; its positive button leads to the storage permission
        // request.
        add.photoView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest request = shadowOf(add).getLastRequestedPermission();
        // The codes 19874 here and 937 below must match the ones the activity checks; the same
        // code is passed back to onRequestPermissionsResult.
        assertEquals(19874, request.requestCode);
        // Granting in the shadow application before the callback means any permission check inside
        // the callback also sees it granted. The result value 0 is PERMISSION_GRANTED.
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        add.onRequestPermissionsResult(19874, request.requestedPermissions, new int[]{0});

        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(937, picker.requestCode);
        // The URI is only used as a key: the shadow content resolver serves the bytes registered
        // for it.
        Uri image = Uri.parse("content://media/external/images/media/7");
        byte[] bytes = Files.readAllBytes(LocalServer.DATA.resolve("media/shot1.png"));
        shadowOf(add.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(bytes));
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(image));
        // The picked image must be copied byte for byte to the file named by photoPath.
        assertArrayEquals(bytes, Files.readAllBytes(Paths.get(add.photoPath)));

        add.nameInput.setText("Ann Lee");
        add.numberInput.setText("+1 555 0100");
        add.findViewById(R.id.saveButton).performClick();
        // The first contact in a new ContactsViewModel must be the one just saved, with photoPath
        // as its imageUrl.
        assertEquals(add.photoPath, new ContactsViewModel().contacts.getValue().get(0).imageUrl);

        // Picasso decodes the file on its own thread and hands the picture over through the main looper.
        showList();
        // Up to 200 rounds of a 10 ms sleep and a 100 ms looper advance, stopping as soon as the
        // avatar has a drawable.
        for (int i = 0; i < 200 && row(0).avatarView.getDrawable() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(row(0).avatarView.getDrawable() instanceof BitmapDrawable);
    }

    /**
     * Sends down, a move halfway, then up, at x 200 from y 400, at times 0, 20 and 40 ms. A
     * negative dy swipes up and a positive dy swipes down.
     */
    private static void swipe(CallNokiaActivity call, float dy) {
        View root = call.findViewById(R.id.callRoot);
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 400, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 200, 400 + dy / 2, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 200, 400 + dy, 0));
    }

    private CallNokiaActivity callFirstRow() {
        return ringingFirstRow().get();
    }

    /**
     * Presses the first row's call button and then the dialog's call button. The dialog must close
     * and the started intent must name CallNokiaActivity, which is then built from it. The
     * controller is returned so callers can drive the lifecycle.
     */
    private ActivityController<CallNokiaActivity> ringingFirstRow() {
        row(0).callButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogCallButton).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent call = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(CallNokiaActivity.class.getName(), call.getComponent().getClassName());
        return Robolectric.buildActivity(CallNokiaActivity.class, call).setup();
    }

    @Test
    public void callRingsUntilSwipedUpToAnswerOrDownToDecline() {
        // Robolectric's media player plays only the sources it is told about (here any sound), and
        // its ringer volume starts at 0, which keeps a ringtone silent.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Flag 0 changes the volume without showing UI.
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        showList();
        CallNokiaActivity call = callFirstRow();
        // Row 0 is the newest seeded contact.
        assertEquals("Taylor", ((TextView) call.findViewById(R.id.callName)).getText().toString());
        assertTrue(call.ringtone.isPlaying());

        // Swiping up 300 px answers: the ringtone stops, the activity finishes, and the answer
        // screen starts with the contact as a serializable "contact" extra.
        swipe(call, -300);
        assertFalse(call.ringtone.isPlaying());
        assertTrue(call.isFinishing());
        Intent answer = shadowOf(call).getNextStartedActivity();
        assertEquals("Taylor", ((FakeContact) answer.getSerializableExtra("contact")).nameAndFamily);
        AnswerNokiaActivity answered = Robolectric.buildActivity(AnswerNokiaActivity.class, answer).setup().get();
        answered.findViewById(R.id.closeButton).performClick();
        assertTrue(answered.isFinishing());

        CallNokiaActivity declined = callFirstRow();
        // Swiping down declines, so no further screen is started.
        swipe(declined, 300);
        assertFalse(declined.ringtone.isPlaying());
        assertTrue(declined.isFinishing());
        assertNull(shadowOf(declined).getNextStartedActivity());

        // After a back press and a full teardown to destroy, the ringtone must not be playing.
        ActivityController<CallNokiaActivity> left = ringingFirstRow();
        left.get().getOnBackPressedDispatcher().onBackPressed();
        left.pause().stop().destroy();
        assertFalse(left.get().ringtone.isPlaying());
    }

    @Test
    public void adSlotShowsTheLoadedNativeAd() {
        // A fifth contact with a null photo is saved first; the ad slot is then looked up at
        // adapter position 4.
        new FakeContact("Ann Lee", "+1 555 0100", (String) null).saveToDatabase();
        showList();
        ContactAdapter.AdViewHolder slot = (ContactAdapter.AdViewHolder) fragment.contactsRecyclerView.findViewHolderForAdapterPosition(4);
        UnifiedNativeAdView ad = (UnifiedNativeAdView) slot.adContainer.getChildAt(0);
        // The headline expected in the bound native ad view is "Ad".
        assertEquals("Ad", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals(View.VISIBLE, slot.adContainer.getVisibility());

        // after a data-set change the loaded ad may come to another holder
        RecyclerView.ViewHolder other = fragment.contactAdapter.onCreateViewHolder(fragment.contactsRecyclerView, 3);
        fragment.contactAdapter.onBindViewHolder(other, 4);
        assertEquals(ad, ((ContactAdapter.AdViewHolder) other).adContainer.getChildAt(0));
    }
}
