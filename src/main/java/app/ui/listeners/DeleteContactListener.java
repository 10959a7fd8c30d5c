/*
 * A click listener that deletes the contact being edited from tblContacts by its id, shows a
 * deleted toast and closes the screen.
 */
package app.ui.listeners;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import com.belbetor.mofakecall.R;
import com.belbetor.mofakecall.activities.AddContactActivity;
import com.belbetor.mofakecall.application.G;

public class DeleteContactListener implements View.OnClickListener {

    public final AddContactActivity activity;

    public DeleteContactListener(AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no loaded contact the click does nothing, so the screen stays open.
        if (activity.contact != null) {
            SQLiteDatabase db = G.dbHelper.getWritableDatabase();
            // The id is turned into a string for the placeholder, which matches at most one row if
            // ids are unique.
            db.delete("tblContacts", "id = ?", new String[]{"" + activity.contact.id});
            db.close();
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.contact_deleted), Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }

}
