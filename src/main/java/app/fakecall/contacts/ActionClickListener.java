/*
 * Handles a click on a contact row and picks the action from the adapter's mode. In mode 75 it
 * starts AddContactActivity with the contact as the "contact" extra. In mode 85 it passes the
 * contact to the adapter's select listener, if one is set. Any other mode does nothing.
 */
package app.fakecall.contacts;

import android.content.Intent;
import android.view.View;

import app.voicecall.model.FakeContact;
import com.belbetor.mofakecall.activities.AddContactActivity;

public class ActionClickListener implements View.OnClickListener {
    public final ContactAdapter.ContactViewHolder holder;
    public final FakeContact contact;
    public ActionClickListener(ContactAdapter.ContactViewHolder contactViewHolder, FakeContact fakeContact){
        this.holder=contactViewHolder;
        this.contact=fakeContact;
    }
    @Override
    public void onClick(View v) {
        // The mode is read when the click happens, not when the row was bound.
        if(holder.getAdapter().mode==75){
            Intent intent = new Intent(holder.getAdapter().context, AddContactActivity.class);
            intent.putExtra("contact", contact);
            holder.getAdapter().context.startActivity(intent);
        }
        else if(holder.getAdapter().mode==85){
            if(holder.getAdapter().contactSelectListener!=null)
                holder.getAdapter().contactSelectListener.onContactSelected(contact);
        }
    }
}
