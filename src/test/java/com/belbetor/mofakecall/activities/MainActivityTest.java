/*
 * Starts MainActivity against a LocalServer and walks the bottom navigation through the voice,
 * video and settings tabs. The celebrity list is left to load while the video tab is hidden. The
 * test then checks that the same fragment instances, search text and filtered list come back on
 * later switches, and that a recreate reuses the restored fragments instead of adding new ones.
 */
package com.belbetor.mofakecall.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.belbetor.mofakecall.R;
import com.belbetor.mofakecall.fragments.settings.SettingsFragmentMain;
import com.belbetor.mofakecall.fragments.videoCall.VideoCallFragment;
import com.belbetor.mofakecall.fragments.voiceCall.VoiceCallFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.squareup.picasso.PicassoProvider;

import fakecall.server.LocalServer;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The launcher opens on the voice tab; each tab shows its fragment and keeps it while another is shown. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    /**
     * Selects a tab and drains the main looper so the fragment transaction commits. It then
     * returns the single visible fragment in the container: assertNull fails if two are visible,
     * and null comes back if none is.
     */
    private Fragment select(int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(itemId);
        ShadowLooper.idleMainLooper();
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.container && !fragment.isHidden()) {
                assertNull(shown);
                shown = fragment;
            }
        }
        return shown;
    }

    @Test
    public void tabsKeepTheirFragmentsWhileTheListLoadsBehindAnother() throws Exception {
        // PicassoProvider gives Picasso its application context; under Robolectric it has to be
        // set up by hand.
        Robolectric.setupContentProvider(PicassoProvider.class);
        LocalServer server = LocalServer.start(0);
        System.setProperty("fakecall.server", "http://127.0.0.1:" + server.port());
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            activity = controller.get();
            Fragment voice = select(R.id.navigation_voice);
            assertTrue(voice instanceof VoiceCallFragment);
            // The cast fails the test if the video tab shows any other fragment type.
            VideoCallFragment video = (VideoCallFragment) select(R.id.navigation_video);
            assertTrue(select(R.id.navigation_settings) instanceof SettingsFragmentMain);

            // the list arrives while the video tab is hidden
            for (int i = 0; i < 500 && video.contactAdapter == null; i++) {
                // Up to 500 rounds of 10 ms real sleep plus 100 ms of looper time, about 5 s real,
                // until the adapter exists. The list comes over the network and is delivered on
                // the main looper, so both clocks must move.
                Thread.sleep(10);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            assertNotNull(video.contactAdapter);
            // The search watcher fires on setText and filters the adapter while the tab is still
            // showing.
            video.searchInput.setText("Соколов");

            assertSame(voice, select(R.id.navigation_voice));
            assertSame(video, select(R.id.navigation_video));
            assertEquals("Соколов", video.searchInput.getText().toString());
            // Two items remain, so the filter applied before the switches is still in force after
            // them.
            assertEquals(2, video.contactAdapter.getItemCount());

            // a recreate (the dark-mode switch) takes the restored fragments and adds none
            activity = controller.recreate().get();
            assertTrue(select(R.id.navigation_voice) instanceof VoiceCallFragment);
            assertTrue(select(R.id.navigation_video) instanceof VideoCallFragment);
            // Three means one per tab; a recreate that added fresh fragments on top of the three
            // restored ones would count six.
            assertEquals(3, activity.getSupportFragmentManager().getFragments().stream()
                    .filter(fragment -> fragment.getId() == R.id.container).count());
        } finally {
            // Runs even when an assertion fails, so later tests do not inherit a property that
            // points at a stopped server.
            server.stop();
            System.clearProperty("fakecall.server");
        }
    }
}
