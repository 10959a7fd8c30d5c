package h.l.b.videocall;

import com.belbetor.mofakecall.fragments.videoCall.VideoCallFragment;

import app.fakecall.contacts.ContactAdapter;
import app.voicecall.model.FakeContact;

/**
 * A celebrity picked in the list opens the reminder (coupon) dialog for it.
 */
public class ContactPickedListener implements ContactAdapter.ContactSelectListener {
    public final VideoCallFragment fragment;

    public ContactPickedListener(VideoCallFragment videoCallFragment) {
        this.fragment = videoCallFragment;
    }

    @Override
    public void onContactSelected(FakeContact contact) {
        VideoCallFragment.showCouponDialog(this.fragment, contact);
    }
}
