package com.belbetor.mofakecall.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belbetor.mofakecall.R;
import com.belbetor.mofakecall.activities.component.BaseActivity;
import com.belbetor.mofakecall.fragments.settings.SettingsFragmentMain;
import com.belbetor.mofakecall.fragments.videoCall.VideoCallFragment;
import com.belbetor.mofakecall.fragments.voiceCall.VoiceCallFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Launcher: the bottom navigation shows the voice, video or settings tab in one container.
 */
public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        if (savedInstanceState == null) {
            showTab(R.id.navigation_voice);
        }
    }

    /**
     * Each tab's fragment is added once, under its tag, and then shown and hidden, so that it keeps
     * its list and search and no replaced fragment is left observing the activity's data. After a
     * recreate, the restored fragments are found by their tags.
     */
    private void showTab(int itemId) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment tab : manager.getFragments()) {
            if (tab.getId() == R.id.container) {
                transaction.hide(tab);
            }
        }
        String tag = String.valueOf(itemId);
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.show(fragment);
        } else if (itemId == R.id.navigation_video) {
            transaction.add(R.id.container, new VideoCallFragment(), tag);
        } else if (itemId == R.id.navigation_settings) {
            transaction.add(R.id.container, new SettingsFragmentMain(), tag);
        } else {
            transaction.add(R.id.container, new VoiceCallFragment(), tag);
        }
        transaction.commit();
    }
}
