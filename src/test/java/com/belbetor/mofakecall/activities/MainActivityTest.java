package com.belbetor.mofakecall.activities;

import static org.junit.Assert.assertTrue;

import com.belbetor.mofakecall.R;
import com.belbetor.mofakecall.fragments.settings.SettingsFragmentMain;
import com.belbetor.mofakecall.fragments.videoCall.VideoCallFragment;
import com.belbetor.mofakecall.fragments.voiceCall.VoiceCallFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Job 1: the launcher opens on the voice tab, and each tab shows its fragment. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsFragment() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof VoiceCallFragment);

        navigation.setSelectedItemId(R.id.navigation_video);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof VideoCallFragment);

        navigation.setSelectedItemId(R.id.navigation_settings);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SettingsFragmentMain);
    }
}
