package h.l.b.settings;

import androidx.preference.Preference;

import com.belbetor.mofakecall.fragments.settings.SettingsFragmentMain;

/**
 * Passes the fragment's requireActivity() result to AppHelper.openPremiumApp. Returning true marks the click as handled.
 */
public class SettingsClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragmentMain.SettingsSubFragment fragment;

    public SettingsClickListener(SettingsFragmentMain.SettingsSubFragment settingsSubFragment) {
        this.fragment = settingsSubFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        h.f.d.t.AppHelper.openPremiumApp(this.fragment.requireActivity());
        return true;
    }
}
