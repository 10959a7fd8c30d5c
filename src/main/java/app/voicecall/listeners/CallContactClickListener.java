/*
 * Click handler inside a call dialog: it closes the dialog, then opens CallNokiaActivity carrying
 * the chosen contact. The fragment, dialog and contact are fixed at construction, so each instance
 * serves one dialog and one contact.
 */
package app.voicecall.listeners;

import android.content.Intent;
import android.view.View;

import app.voicecall.model.FakeContact;
import com.belbetor.mofakecall.activities.CallNokiaActivity;
import com.belbetor.mofakecall.fragments.voiceCall.VoiceCallFragment;

import androidx.appcompat.app.AlertDialog;

public class CallContactClickListener implements View.OnClickListener {
    public final VoiceCallFragment fragment;
    public final AlertDialog dialog;
    public final FakeContact contact;

    public CallContactClickListener(VoiceCallFragment fragment, AlertDialog dialog, FakeContact contact) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent i = new Intent(fragment.requireActivity(), CallNokiaActivity.class);
        // FakeContact is Serializable, so it rides in the Intent as an extra under the key
        // "contact".
        i.putExtra("contact", contact);
        fragment.startActivity(i);
    }
}
