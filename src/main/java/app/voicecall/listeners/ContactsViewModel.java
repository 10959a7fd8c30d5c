/*
 * Holds the saved contacts as LiveData, reading them from the tblContacts table once at
 * construction and again on each loadContacts call. Each call rebuilds the whole list and replaces
 * the LiveData value, which observers such as ContactsObserver then receive. title is set once to
 * fixed text.
 */
package app.voicecall.listeners;

import android.database.Cursor;

import app.voicecall.model.FakeContact;
import com.belbetor.mofakecall.application.G;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collections;

public class ContactsViewModel extends ViewModel {
    public MutableLiveData<String> title = new MutableLiveData<>();

    public MutableLiveData<ArrayList<FakeContact>> contacts = new MutableLiveData<>();

    public ContactsViewModel() {
        title.setValue("This is home fragment");
        loadContacts();
    }

    public void loadContacts() {
        ArrayList<FakeContact> list = new ArrayList<>();
        // The query runs synchronously on the calling thread, and setValue below must be called on
        // the main thread.
        Cursor cursor = G.dbHelper.getWritableDatabase().rawQuery("SELECT  * FROM tblContacts", null);
        // An empty table skips the loop and publishes an empty list.
        if (cursor.moveToFirst()) {
            do {
                FakeContact contact = new FakeContact();
                // id is read as text and parsed to an int; the image resource comes from the
                // imageResId column.
                contact.id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("id")));
                contact.nameAndFamily = cursor.getString(cursor.getColumnIndex("nameAndFamily"));
                contact.phone = cursor.getString(cursor.getColumnIndex("phone"));
                contact.imageUrl = cursor.getString(cursor.getColumnIndex("imageUrl"));
                contact.resId = cursor.getInt(cursor.getColumnIndex("imageResId"));
                list.add(contact);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // newest contacts first
        Collections.reverse(list);
        contacts.setValue(list);
    }
}
