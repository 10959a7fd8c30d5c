/*
 * Saves the contact form on click. Name and number are both required. When no contact is loaded it
 * creates a new FakeContact and saves it. Otherwise it updates the loaded contact in memory and
 * its tblContacts row by id. On success the screen closes.
 */
package app.ui.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import com.belbetor.mofakecall.R;
import com.belbetor.mofakecall.activities.AddContactActivity;
import com.belbetor.mofakecall.application.G;

import app.voicecall.model.FakeContact;

public class SaveContactListener implements View.OnClickListener {

    public final AddContactActivity activity;

    public SaveContactListener(AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final String name = activity.nameInput.getText().toString();
        final String phone = activity.numberInput.getText().toString();
        // Only exactly empty text is refused, so input made only of spaces passes, and the screen
        // stays open on this path.
        if (name.equals("") || phone.equals("")) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.name_and_number_required), Toast.LENGTH_LONG).show();
            return;
        }

        if (activity.contact == null) {
            // photoPath may still be unset here, and it is passed to the new contact as it stands.
            new FakeContact(name, phone, activity.photoPath).saveToDatabase();
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.contact_saved), Toast.LENGTH_LONG).show();
        } else {
            // The in-memory contact is changed before the database write, so it holds the new
            // values even if the update touches no rows.
            activity.contact.nameAndFamily = name;
            activity.contact.phone = phone;
            activity.contact.imageUrl = activity.photoPath;
            SQLiteDatabase db = G.dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("nameAndFamily", name);
            values.put("phone", phone);
            values.put("imageUrl", activity.contact.imageUrl);
            // resId is written back unchanged, so an existing image resource id is kept alongside
            // the new imageUrl.
            values.put("imageResId", activity.contact.resId);
            db.update("tblContacts", values, "id = ?", new String[]{"" + activity.contact.id});
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.contact_updated), Toast.LENGTH_LONG).show();
        }

        activity.finish();
    }

}
