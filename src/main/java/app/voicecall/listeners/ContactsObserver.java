/*
 * Receives the contact list from LiveData, interleaves native ad placeholders, and pushes the
 * result into the fragment's adapter. The first delivery creates the ContactAdapter, attaches it
 * to the recycler view and wires a ContactClickAdapter for selections. Later deliveries replace
 * the adapter's items and redraw the whole list.
 */
package app.voicecall.listeners;

import app.fakecall.contacts.ContactAdapter;
import app.voicecall.model.BaseModel;
import app.voicecall.model.FakeContact;
import app.voicecall.model.NativeAdItem;
import com.belbetor.mofakecall.fragments.voiceCall.VoiceCallFragment;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public class ContactsObserver implements Observer {
    public final VoiceCallFragment fragment;

    public ContactsObserver(VoiceCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object data) {
        // The raw Observer hands over an Object, which is cast to a contact list and copied before
        // use.
        ArrayList<FakeContact> contacts = new ArrayList<>((ArrayList<FakeContact>) data);
        ArrayList<BaseModel> items = new ArrayList<>();
        // The ad flag is read once per delivery and shared by every ad item in it.
        boolean enabled=h.f.d.t.AppHelper.adsServed();
        // an ad item goes before the fifth contact and then before every 25th contact
        for (int i = 0; i < contacts.size(); i++) {
            if (i == 4) {
                items.add(new NativeAdItem(enabled));
            } else {
                if ((i - 4) % 25 == 0) {
                    items.add(new NativeAdItem(enabled));
                }
            }
            items.add(contacts.get(i));
        }
        if (fragment.contactAdapter == null) {
            fragment.contactAdapter = new ContactAdapter(fragment.requireActivity(), items);
            fragment.contactsRecyclerView.setAdapter(fragment.contactAdapter);
            fragment.contactAdapter.contactSelectListener = new ContactClickAdapter(this);
        } else {
            fragment.contactAdapter.replaceAllItems(items);
            fragment.contactAdapter.notifyDataSetChanged();
        }
    }
}
