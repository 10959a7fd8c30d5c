/*
 * Opens the SQLite database "FILE_db" and, on first creation, makes the tblContacts table with an
 * autoincrement id, required name and phone, and an optional image URL or image resource id.
 */
package h.l.b.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this triggers onUpgrade on existing installs.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, "FILE_db", null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE tblContacts(" +
                " id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE, " +
                " nameAndFamily TEXT NOT NULL, " +
                " phone TEXT NOT NULL, " +
                " imageUrl TEXT, " +
                " imageResId INTEGER " +
                ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
