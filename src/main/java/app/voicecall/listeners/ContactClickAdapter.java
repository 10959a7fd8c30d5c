/*
 * Bridges the contact adapter's selection callback to VoiceCallFragment.showCallDialog. It reaches
 * the fragment through the ContactsObserver it is given rather than holding its own reference.
 */
package app.voicecall.listeners;

import app.fakecall.contacts.ContactAdapter;
import app.voicecall.model.FakeContact;
import com.belbetor.mofakecall.fragments.voiceCall.VoiceCallFragment;

public class ContactClickAdapter implements ContactAdapter.ContactSelectListener {
    public final ContactsObserver observer;

    public ContactClickAdapter(ContactsObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onContactSelected(FakeContact contact) {
        VoiceCallFragment.showCallDialog(observer.fragment,contact);
    }
}
