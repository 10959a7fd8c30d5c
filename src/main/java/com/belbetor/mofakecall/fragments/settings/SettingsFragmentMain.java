/*
 * Builds the settings screen. onCreateView inflates a container layout, logs a screen view and
 * uses the child fragment manager to place a nested SettingsSubFragment into R.id.settings. The
 * nested fragment loads the preference XML and attaches one listener to each of four keys: a
 * change listener on darkMode, and click listeners on share, feedback and premium.
 */
package com.belbetor.mofakecall.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.voicecall.analytics.AnalyticsLogger;
import h.l.b.settings.NotificationsViewModel;
import h.l.b.settings.EmailFeedbackListener;
import h.l.b.settings.SettingsChangeListener;
import h.l.b.settings.SettingsClickListener;
import h.l.b.settings.ShareAppListener;
import com.belbetor.mofakecall.R;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

public class SettingsFragmentMain extends Fragment {

    /**
     * Nested static class so the child fragment manager can re-create it by itself. Each listener
     * gets this fragment as its argument.
     */
    public static class SettingsSubFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.preferences, rootKey);
            // findPreference returns null for a key that is not in R.xml.preferences, so each of
            // these four keys must exist there or this line throws a NullPointerException.
            findPreference("darkMode").setOnPreferenceChangeListener(new SettingsChangeListener(this));
            findPreference("share").setOnPreferenceClickListener(new ShareAppListener(this));
            findPreference("feedback").setOnPreferenceClickListener(new EmailFeedbackListener(this));
            findPreference("premium").setOnPreferenceClickListener(new SettingsClickListener(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        NotificationsViewModel notificationsViewModel =
                new ViewModelProvider(this).get(NotificationsViewModel.class);

        View view = inflater.inflate(R.layout.fragment_settings_main, container, false);

        AnalyticsLogger.logScreenView("SettingsFragment");

        FragmentManager fragmentManager = getChildFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // replace removes any fragment already in R.id.settings, so running onCreateView again
        // leaves a single sub-fragment in the container.
        fragmentTransaction.replace(R.id.settings, new SettingsSubFragment());
        // commit is asynchronous, so the sub-fragment attaches after this method has returned the
        // view that holds R.id.settings.
        fragmentTransaction.commit();

        return view;
    }
}
