/*
 * Contact record used both for Gson-parsed remote data and for the local tblContacts table. The
 * no-argument constructor serves Gson and cursor loading. The other two build a contact locally,
 * with either an image path or a drawable resource id. saveToDatabase writes only name, phone,
 * imageUrl and resId, so every other field is lost when a contact is stored and reloaded.
 */
package app.voicecall.model;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.annotations.SerializedName;
import com.belbetor.mofakecall.application.G;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * : میباشد FakeContact کلاس
 * اطلاعات مریوط به یک مخاطب خاص را در این کلاس خواهیم داشت
 */

public class FakeContact extends BaseModel implements Serializable {

    public boolean selected;
    public String label;

    @SerializedName("is_sensitive")
    public boolean sensitive = false;

    @SerializedName("name_id")
    public String nameId;

    @SerializedName("name_en")
    public String nameEn;

    @SerializedName("name_ru")
    public String nameRu;
    @SerializedName("name_ar")
    public String nameAr;
    @SerializedName("name_hi")
    public String nameHi;

    @SerializedName("name_fa")
    public String nameFa;

    @SerializedName("tag_values")
    public ArrayList<String> tagValues;

    @SerializedName("id")
    public int id;
    @SerializedName("resID")
    public int resId = -1;

    @SerializedName("count_of_video")
    public int videoCount;
    @SerializedName("interested_countries")
    public String interestedCountries;

    @SerializedName("date_added")
    public long dateAdded = -1;
    @SerializedName("screenShots")
    public ArrayList<String> screenShots;

    @SerializedName("screenShotUrl")
    public String screenShotUrl;
    @SerializedName("name_and_family")
    public String nameAndFamily;
    @SerializedName("phone")
    public String phone;

    /**
     * Splits on commas and compares without trimming. For "ir,us", "US" returns 1, but for "ir,
     * us" the piece is " us", so no piece matches and 1000000 is returned.
     */
    public int indexOfCountry(String country) {
        String[] splits = interestedCountries.split(",");
        for (int i = 0; i < splits.length; i++) {
            if (splits[i].equalsIgnoreCase(country)) {
                return i;
            }
        }
        return 1000000;
    }

    @SerializedName("image_url")
    public String imageUrl;

    public FakeContact() {
        super(877);
    }

    public String buildImageUrl() {
        // A null nameId yields a URL ending in "null.jpg", because string concatenation renders
        // null as text.
        return "http://repository.example/fake_call/repository/" + nameId + ".jpg";
    }

    public FakeContact(String nameAndFamily, String phone, String imagePath) {
        super(877);
        this.nameAndFamily = nameAndFamily;
        this.phone = phone;
        this.imageUrl = imagePath;
    }

    public FakeContact(String nameAndFamily, String phone, int imageResID) {
        super(877);
        this.nameAndFamily = nameAndFamily;
        this.phone = phone;
        this.resId = imageResID;
    }

    public void saveToDatabase() {
        SQLiteDatabase db = G.dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("nameAndFamily", nameAndFamily);
        contentValues.put("phone", phone);
        contentValues.put("imageUrl", imageUrl);
        contentValues.put("imageResId", resId);
        // Nothing here checks for an existing row, so saving the same contact twice inserts two
        // rows.
        db.insert("tblContacts", null, contentValues);
        db.close();
    }
}
