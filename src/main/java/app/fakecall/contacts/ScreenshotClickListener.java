/*
 * Opens ScreenshotActivity when a contact row's screenshot button is clicked, with the contact as
 * the "contact" extra. It reads screenshotHost from the row's adapter, does nothing when it is
 * null, and starts the activity from that host's fragment.
 */
package app.fakecall.contacts;

import android.content.Intent;
import android.view.View;

import app.voicecall.model.FakeContact;
import h.l.b.videocall.VideoCallAdapterListener;
import com.belbetor.mofakecall.activities.ScreenshotActivity;

public class ScreenshotClickListener implements View.OnClickListener {
    public final ContactAdapter.ContactViewHolder holder;
    public final FakeContact contact;
    public ScreenshotClickListener(ContactAdapter.ContactViewHolder contactViewHolder, FakeContact fakeContact){
        this.holder=contactViewHolder;
        this.contact=fakeContact;
    }
    @Override
    public void onClick(View v) {
        ContactAdapter.ScreenshotHost screenshotHost = holder.getAdapter().screenshotHost;
        if( screenshotHost!=null) {
            // The host must be a VideoCallAdapterListener or this cast throws ClassCastException,
            // and its fragment must be attached, since requireActivity throws otherwise.
            VideoCallAdapterListener listener = (VideoCallAdapterListener) screenshotHost;
            Intent intent = new Intent(listener.fragment.requireActivity(), ScreenshotActivity.class);
            intent.putExtra("contact", contact);
            listener.fragment.startActivity(intent);
        }
    }
}
