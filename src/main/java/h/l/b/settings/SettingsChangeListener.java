/*
 * Applies the theme preference at once by setting AppCompat's default night mode whenever the
 * preference value changes; returning true lets the preference store the new value.
 */
package h.l.b.settings;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;

import com.belbetor.mofakecall.fragments.settings.SettingsFragmentMain;

public class SettingsChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragmentMain.SettingsSubFragment fragment;

    public SettingsChangeListener(SettingsFragmentMain.SettingsSubFragment settingsSubFragment) {
        this.fragment = settingsSubFragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Same rule as G at start: anything but "light" or "" is dark.
        String check = String.valueOf(newValue);
        if (!check.equals("light") && !check.equals("")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        return true;
    }
}
