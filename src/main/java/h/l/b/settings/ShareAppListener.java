/*
 * Opens a share chooser with a plain-text message followed by the store link carrying a referrer,
 * for a settings click.
 */
package h.l.b.settings;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

import com.belbetor.mofakecall.R;
import com.belbetor.mofakecall.fragments.settings.SettingsFragmentMain;

public class ShareAppListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragmentMain.SettingsSubFragment fragment;

    public ShareAppListener(SettingsFragmentMain.SettingsSubFragment settingsSubFragment) {
        this.fragment = settingsSubFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Context context = this.fragment.requireActivity();
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
            String message = context.getString(R.string.share_message_text);
            String storeLink = "https://play.google.com/store/apps/details?id=com.example.app";
            // The referrer value is percent-encoded so its = and & stay inside the single referrer
            // parameter; the message is wrapped in newlines.
            intent.putExtra(Intent.EXTRA_TEXT, ("\n" + message + "\n\n") + storeLink + "&referrer=utm_source%3Din_app_referral%26utm_medium%3Dsettings\n\n");
            // Any exception from building or starting the chooser is swallowed, so a failure
            // leaves the screen unchanged and the click still counts as handled.
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.chooser_title)));
        } catch (Exception unused) {
        }
        return true;
    }
}
