/*
 * Bumps the stored coupon counter, closes the reminder dialog and opens the incoming video call
 * screen for the picked contact, in that order, each time the coupon button is clicked.
 */
package h.l.b.videocall;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.belbetor.mofakecall.activities.VideoCallActivity;
import com.belbetor.mofakecall.fragments.videoCall.VideoCallFragment;
import com.orhanobut.hawk.Hawk;

import app.voicecall.model.FakeContact;

/**
 * The coupon button: uses one coupon and starts the incoming video call now.
 */
public class OpenVideoCallClickListener implements View.OnClickListener {
    public final VideoCallFragment fragment;
    public final Dialog dialog;
    public final FakeContact contact;

    public OpenVideoCallClickListener(VideoCallFragment videoCallFragment, Dialog dialog, FakeContact contact) {
        this.fragment = videoCallFragment;
        this.dialog = dialog;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        // Hawk.get falls back to 0 when the key was never written, so the first click stores 1 and
        // each later click adds one more.
        Hawk.put("key_count_of_coupon", Hawk.get("key_count_of_coupon", 0) + 1);
        this.dialog.dismiss();
        // requireActivity throws IllegalStateException when the fragment is no longer attached to
        // an activity.
        Intent intent = new Intent(this.fragment.requireActivity(), VideoCallActivity.class);
        // The ringing screen reads the contact back from the extra under the key "contact".
        intent.putExtra("contact", this.contact);
        this.fragment.startActivity(intent);
    }
}
