/*
 * Sets up process-wide services once when the application starts, before any activity, and exposes
 * the database helper, analytics and Firestore instances through static fields that stay null
 * until onCreate has run. Startup also chooses the default night mode from a stored preference,
 * logs an app_open event tagged with the weekday and quarter of the day, starts the ad and push
 * notification SDKs, and on the first run seeds four default contacts, tracked by a flag kept in
 * Hawk.
 */
package com.belbetor.mofakecall.application;

import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import com.belbetor.mofakecall.R;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.orhanobut.hawk.Hawk;

import ir.tapsell.plus.TapsellPlus;

import java.util.Calendar;

import h.l.b.database.DatabaseHelper;
import app.voicecall.model.FakeContact;

public class G extends Application {


    public static DatabaseHelper dbHelper;
    public static FirebaseAnalytics analytics;
    public static FirebaseFirestore firestore;

    /**
     * Reads the width in pixels from the system resources, so it needs no context and reflects the
     * whole display rather than any one window.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        dbHelper = new DatabaseHelper(getApplicationContext());

        // Hawk must be initialized here before the first-run flag is read further down.
        Hawk.init(getApplicationContext()).build();

        {
            // Create storage reference from our app
            final String REPOSITORY = "repository";

            FirebaseStorage.getInstance().getReference(REPOSITORY);
        }

        {
            final String CHECK_KEY = "darkMode";
            String check = PreferenceManager.getDefaultSharedPreferences(this).getString(CHECK_KEY, "");
            // Any stored value other than "light" selects dark mode; a missing key yields "" and
            // so keeps light mode, while for example "dark" gives MODE_NIGHT_YES.
            if (!check.equals("light") && !check.equals("")) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        }

        analytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();

        // Get the current date and time
        Calendar calendar = Calendar.getInstance();

        // Get the day of the week
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        String dayOfWeekString;
        // Maps the Calendar weekday constant to a short label; the default branch is a fallback
        // for any value outside the seven constants.
        switch (dayOfWeek) {
            case Calendar.SATURDAY:
                dayOfWeekString = "sat";
                break;
            case Calendar.SUNDAY:
                dayOfWeekString = "sun";
                break;
            case Calendar.MONDAY:
                dayOfWeekString = "mon";
                break;
            case Calendar.TUESDAY:
                dayOfWeekString = "tue";
                break;
            case Calendar.WEDNESDAY:
                dayOfWeekString = "wed";
                break;
            case Calendar.THURSDAY:
                dayOfWeekString = "thu";
                break;
            case Calendar.FRIDAY:
                dayOfWeekString = "fri";
                break;
            default:
                dayOfWeekString = "unKnow";
                break;
        }

        // Get the hour of the day
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        String hourOfDayString;
        // HOUR_OF_DAY runs 0 to 23, so the day splits into four six-hour quarters: 3 gives "1/4",
        // 14 gives "3/4" and 23 gives "4/4".
        if (hourOfDay >= 0 && hourOfDay < 6) {
            hourOfDayString = "1/4";
        } else if (hourOfDay >= 6 && hourOfDay < 12) {
            hourOfDayString = "2/4";
        } else if (hourOfDay >= 12 && hourOfDay < 18) {
            hourOfDayString = "3/4";
        } else if (hourOfDay >= 18 && hourOfDay <= 24) {
            hourOfDayString = "4/4";
        } else {
            hourOfDayString = "unKnow";
        }

        // Pass the day of the week and hour of the day to FirebaseAnalytics
        bundle.putString("day_of_week", dayOfWeekString);
        bundle.putString("hour_of_day", hourOfDayString);
        analytics.logEvent("app_open", bundle);

        // Disabling persistence keeps no local offline cache of Firestore data; the settings have
        // to be set before the instance is used for anything else, since Firestore rejects
        // settings changes after that.
        com.google.firebase.firestore.FirebaseFirestoreSettings settings =
                new com.google.firebase.firestore.FirebaseFirestoreSettings.Builder()
                        .setPersistenceEnabled(false)
                        .build();
        firestore = FirebaseFirestore.getInstance();
        firestore.setFirestoreSettings(settings);

        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(getApplicationContext());

        // A failure while starting OneSignal is logged and sent to Crashlytics so that the rest of
        // startup still runs.
        try {
            // OneSignal Initialization
            OneSignal.startInit(this)
                    .setNotificationReceivedHandler(new NoOpReceivedHandler())
                    .setNotificationOpenedHandler(new NoOpOpenedHandler())
                    .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                    .unsubscribeWhenNotificationsDisabled(true)
                    .init();

        } catch (Exception e) {
            Log.e("thisIsFakeCall", "OneSignal");
            Log.e("thisIsFakeCall", e.toString());
            // Crashlytics
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        {
            // The flag defaults to true when absent, so the block runs on a fresh install and then
            // never again once it is stored as false.
            if (Hawk.get("isFirstRun", Boolean.TRUE)) {
                // Default Fake Contact
                {
                    // add main data (default contact data) to database
                    FakeContact dad = new FakeContact("Dad", "+1 123 456 7890", R.drawable.angelina_jolie);
                    FakeContact mom = new FakeContact("Mom", "+1 111 213 1415", R.drawable.cardib);
                    FakeContact myLove = new FakeContact("\u2764My Love\u2764", "+1 202 132 3348", R.drawable.paula_patton);
                    FakeContact taylor = new FakeContact("Taylor", "+1 202 132 3348", R.drawable.vitia);

                    dad.saveToDatabase();
                    mom.saveToDatabase();
                    myLove.saveToDatabase();
                    taylor.saveToDatabase();

                }

                // Written only after all four saves return, so an exception during seeding leaves
                // the flag unset.
                Hawk.put("isFirstRun", Boolean.FALSE);

            }

        }
        TapsellPlus.initialize(this, "YOUR_TAPSELL_KEY");
        analytics.setUserProperty("database_version", "v1");
    }

    /**
     * Receives notifications without acting on them; being static it holds no reference to the
     * application.
     */
    public static class NoOpReceivedHandler implements OneSignal.NotificationReceivedHandler {

        public NoOpReceivedHandler() {
        }

        /**
         * Triggers when a notification is received.
         */
        @Override
        public void notificationReceived(OSNotification notification) {
        }
    }

    /**
     * Ignores opened notifications; as a non-static inner class each instance keeps a reference to
     * the enclosing G.
     */
    public class NoOpOpenedHandler implements OneSignal.NotificationOpenedHandler {

        public NoOpOpenedHandler() {
        }

        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
        }
    }
}
