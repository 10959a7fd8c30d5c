/*
 * Passes a row's contact to the adapter's select listener when the call button is clicked; unlike
 * the row click this happens in every mode, and nothing happens while no listener is set.
 */
package app.fakecall.contacts;

import android.view.View;

import app.voicecall.model.FakeContact;

public class ContactClickListener implements View.OnClickListener {
    public final ContactAdapter.ContactViewHolder holder;
    public final FakeContact contact;
    public ContactClickListener(ContactAdapter.ContactViewHolder contactViewHolder, FakeContact fakeContact){
        this.holder=contactViewHolder;
        this.contact=fakeContact;

    }
    @Override
    public void onClick(View view) {
        if(holder.getAdapter().contactSelectListener!=null)
            holder.getAdapter().contactSelectListener.onContactSelected(contact);
    }
}
