package h.f.d.t;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.widget.Toast;

import com.belbetor.mofakecall.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.voicecall.model.FakeContact;
import app.voicecall.model.WordTranslation;
import fakecall.json.DictionaryListType;

/**
 * The app's shared helper: dialogs, language, country, coupons and ad settings.
 */
public class AppHelper {

    public static MaterialAlertDialogBuilder buildDialog(Context context, String title, String message, boolean cancelable,
                                                         String positive, DialogInterface.OnClickListener onPositive,
                                                         String negative, DialogInterface.OnClickListener onNegative) {
        return new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positive, onPositive)
                .setNegativeButton(negative, onNegative);
    }

    /**
     * The camera logger, appending to camera.log in the app's files folder.
     */
    public static d.a.m.f_2 cameraFileLogger(Context context) {
        return new d.a.m.c(new File(context.getFilesDir(), "camera.log"));
    }

    /**
     * The app language code, such as "en" or "fa".
     */
    public static String appLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * The device locale tag, such as "en-US".
     */
    public static String deviceLocale() {
        return Resources.getSystem().getConfiguration().locale.toLanguageTag();
    }

    /**
     * The country code found by IP, "UnKnow" until it is known.
     */
    public static String countryCode() {
        return Hawk.get("key_country_code", "UnKnow");
    }

    /**
     * The contact's name in the app language, nameId when it has none.
     */
    public static String localizedName(FakeContact contact) {
        String name;
        switch (appLanguage()) {
            case "fa": name = contact.nameFa; break;
            case "ar": name = contact.nameAr; break;
            case "ru": name = contact.nameRu; break;
            case "hi": name = contact.nameHi; break;
            default: name = contact.nameEn;
        }
        return name == null || name.isEmpty() ? contact.nameId : name;
    }

    /**
     * The word in the app language from the dictionary the server sent, the word itself when it has none.
     */
    public static String translate(String word) {
        String json = Hawk.get("keyDictionary", null);
        if (json == null) {
            return word;
        }
        ArrayList<WordTranslation> words = new Gson().fromJson(json, new DictionaryListType().getType());
        for (WordTranslation entry : words) {
            if (word.equalsIgnoreCase(entry.wordEn)) {
                String translated;
                switch (appLanguage()) {
                    case "fa": translated = entry.wordFa; break;
                    case "ar": translated = entry.wordAr; break;
                    case "ru": translated = entry.wordRu; break;
                    case "hi": translated = entry.wordHi; break;
                    default: translated = entry.wordEn;
                }
                return translated == null || translated.isEmpty() ? word : translated;
            }
        }
        return word;
    }

    public static Chip createChip(Context context, String text, Drawable icon, int id) {
        Chip chip = new Chip(context);
        chip.setText(text);
        chip.setChipIcon(icon);
        chip.setId(id);
        chip.setCheckable(true);
        return chip;
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Coupons left before the reminder options lock again. Every (quota + 1)th count locks them.
     */
    public static int couponsLeft() {
        int quota = Hawk.get("key_coupon_quota", 4);
        return quota + 1 - Hawk.get("key_count_of_coupon", 0) % (quota + 1);
    }

    /**
     * A rewarded ad was watched.
     */
    public static void addReward() {
        Hawk.put("key_count_of_coupon", Hawk.get("key_count_of_coupon", 0) + 1);
    }

    /**
     * Whether ads are served, by the remote setting for Iran or for everyone else.
     */
    public static boolean adsServed() {
        if (countryCode().equals("IR")) {
            return Hawk.get("key_serve_ads_for_iran", true);
        }
        return Hawk.get("key_serve_ads_for_all", true);
    }

    /**
     * Opens the store page of the premium app.
     */
    public static void openPremiumApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app.premium"));
        context.startActivity(intent);
    }

    /**
     * Adds a saved screenshot to the media store and tells the user.
     */
    public static void announceScreenshot(Activity activity, String name, File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, name);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Toast.makeText(activity, activity.getString(R.string.screenshot_saved, name), Toast.LENGTH_LONG).show();
    }
}
