/*
 * Opens ScreenshotActivity with a celebrity whose two screenshots are served by LocalServer. It
 * checks the permission flow of explanation dialog, request, then grant or denial. It also checks
 * the preview image, the popup menu, the card and overlay toggles with their icons, and that
 * saving a bitmap writes a JPEG file, records it in the media store and toasts the contact's short
 * name.
 */
package com.belbetor.mofakecall.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.belbetor.mofakecall.R;

import app.ui.listeners.ScreenshotSaveListener;
import fakecall.server.LocalServer;

import java.io.File;
import java.util.List;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The screenshot screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotTest {

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        // Each test registers the provider again before any picture is loaded.
        Robolectric.setupContentProvider(PicassoProvider.class);
        server = LocalServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The screenshot URLs point at the server's /media/ path on its chosen port, so the pictures
     * load locally.
     */
    private ScreenshotActivity open() {
        String media = "http://127.0.0.1:" + server.port() + "/media/";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenshotActivity.class)
                .putExtra("contact", VideoCallTest.celebrity(media + "shot1.png", media + "shot2.png"));
        return Robolectric.buildActivity(ScreenshotActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search that returns the first ListView under a view, or null when none exists.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Yields the resource id the drawable was created from, so the toggles are checked by icon
     * resource rather than by pixels.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void withAccessShowsTheScreenshotsAndTogglesTheViews() throws Exception {
        // The first open shows an explanation dialog; its positive button starts the runtime
        // permission request.
        ScreenshotActivity asking = open();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest asked = shadowOf(asking).getLastRequestedPermission();
        // Grants every permission that was asked for at application level, so a second activity
        // finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // what was granted once is not asked for again
        ScreenshotActivity activity = open();
        assertEquals(View.VISIBLE, activity.cameraView.getVisibility());
        // The preview is fetched over the network, so it is awaited with the shared helper instead
        // of being read at once.
        AnswerVideoCallTest.await(() -> activity.previewImage.getDrawable() != null);

        // The menu opens as a popup in its own window, so each window root is searched for its
        // list after idling.
        activity.menuButton.performClick();
        ShadowLooper.idleMainLooper();
        ListView menu = null;
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (menu == null) menu = findList(window);
        }
        // menu stays null if no window holds a ListView, and this line then throws instead of
        // failing an assertion.
        assertEquals(2, menu.getAdapter().getCount());

        // Each toggle is clicked twice to check both states. The card hides with ic_collapse and
        // shows again with ic_expand; the overlay shows with ic_toggle_on and hides again with
        // ic_toggle_off.
        activity.cardToggleButton.performClick();
        assertEquals(View.GONE, activity.optionsCard.getVisibility());
        assertEquals(R.drawable.ic_collapse, icon(activity.cardToggleButton));
        activity.cardToggleButton.performClick();
        assertEquals(View.VISIBLE, activity.optionsCard.getVisibility());
        assertEquals(R.drawable.ic_expand, icon(activity.cardToggleButton));

        activity.layoutToggleButton.performClick();
        assertEquals(View.VISIBLE, activity.overlayLayout.getVisibility());
        assertEquals(R.drawable.ic_toggle_on, icon(activity.layoutToggleButton));
        activity.layoutToggleButton.performClick();
        assertEquals(View.GONE, activity.overlayLayout.getVisibility());
        assertEquals(R.drawable.ic_toggle_off, icon(activity.layoutToggleButton));
    }

    @Test
    public void deniedAccessEndsTheScreen() {
        ScreenshotActivity activity = open();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The result is delivered directly, with the first permission granted and the second
        // denied. That single denial is enough to cancel the screen and finish it.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        assertEquals(activity.getString(R.string.title_action_cancelled), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sendWritesTheImageAndAnnouncesIt() {
        ScreenshotActivity activity = open();
        // Robolectric's own media store refuses file paths, which apps targeting SDK 28 may give; none records the row.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
        // The save listener is called directly with a 4x4 bitmap and a null view.
        new ScreenshotSaveListener(activity, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)).onClick(null);

        // The file is named after the activity's startDate, with a .jpg extension, under
        // aaaaaaaaa/Screenshots on external storage.
        File file = new File(android.os.Environment.getExternalStorageDirectory(), "aaaaaaaaa/Screenshots/" + activity.startDate + ".jpg");
        assertTrue(file.length() > 0);
        List<ShadowContentResolver.InsertStatement> rows = shadowOf(activity.getContentResolver()).getInsertStatements();
        // The newest insert is taken as this file's row, and its DATA column must hold the file's
        // absolute path.
        assertEquals(file.getAbsolutePath(), rows.get(rows.size() - 1).getContentValues().getAsString(MediaStore.Images.Media.DATA));
        // The toast names the contact by nameAndFamily, "N. Vale", not by nameEn.
        assertEquals(activity.getString(R.string.screenshot_saved, "N. Vale"), ShadowToast.getTextOfLatestToast());
    }
}
