/*
 * Opens AddContactActivity when the bound view is clicked. The Intent is built from the fragment's
 * host activity and started through the fragment itself. Because requireActivity throws when the
 * fragment is detached, the fragment must be attached when the click arrives.
 */
package app.voicecall.listeners;

import android.content.Intent;
import android.view.View;

import com.belbetor.mofakecall.activities.AddContactActivity;
import com.belbetor.mofakecall.fragments.voiceCall.VoiceCallFragment;

public class AddContactClickListener implements View.OnClickListener {
    public final VoiceCallFragment fragment;

    public AddContactClickListener(VoiceCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(fragment.requireActivity(), AddContactActivity.class);
        fragment.startActivity(i);
    }
}
