/*
 * Handles a settings click by opening an app chooser for an email draft with empty subject and
 * body, then reports the click as handled.
 */
package h.l.b.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import com.belbetor.mofakecall.R;
import com.belbetor.mofakecall.fragments.settings.SettingsFragmentMain;

public class EmailFeedbackListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragmentMain.SettingsSubFragment fragment;

    public EmailFeedbackListener(SettingsFragmentMain.SettingsSubFragment settingsSubFragment) {
        this.fragment = settingsSubFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        Context context = this.fragment.requireActivity();
        String chooserTitle = context.getString(R.string.share_feedback_msg);
        // ACTION_SENDTO with a mailto URI limits the targets to apps that handle mailto links.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@apps.example", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        context.startActivity(Intent.createChooser(intent, chooserTitle));
        return true;
    }
}
