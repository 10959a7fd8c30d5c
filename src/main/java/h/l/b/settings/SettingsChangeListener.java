package h.l.b.settings;

import androidx.preference.Preference;

import com.belbetor.mofakecall.fragments.settings.SettingsFragmentMain;

/**
 * Holds only the settings sub-fragment. This class defines no handler methods of its own.
 */
public class SettingsChangeListener implements Preference.c {
    public final SettingsFragmentMain.SettingsSubFragment fragment;

    public SettingsChangeListener(SettingsFragmentMain.SettingsSubFragment settingsSubFragment) {
        this.fragment = settingsSubFragment;
    }
}
