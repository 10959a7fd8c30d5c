package com.belbetor.mofakecall.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belbetor.mofakecall.R;
import com.belbetor.mofakecall.activities.component.BaseActivity;
import com.belbetor.mofakecall.fragments.settings.SettingsFragmentMain;
import com.belbetor.mofakecall.fragments.videoCall.VideoCallFragment;
import com.belbetor.mofakecall.fragments.voiceCall.VoiceCallFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Launcher: the bottom navigation swaps the voice, video and settings tabs in one container.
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

    private void showTab(int itemId) {
        Fragment fragment;
        if (itemId == R.id.navigation_video) {
            fragment = new VideoCallFragment();
        } else if (itemId == R.id.navigation_settings) {
            fragment = new SettingsFragmentMain();
        } else {
            fragment = new VoiceCallFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
