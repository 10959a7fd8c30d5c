/*
 * Checks what starting the app leaves behind, reading results straight from the database and from
 * the event list kept in G.analytics.events. The first test casts the running application to G,
 * checks the seeded contacts, the night mode and the app_open event, then stores "dark" and calls
 * onCreate again on the same object. The second test empties the shared event list before calling
 * AnalyticsLogger.logSearch, so only its own events are inspected.
 */
package com.belbetor.mofakecall.application;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Pair;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import app.voicecall.analytics.AnalyticsLogger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What G.onCreate sets up at start, and what reaches analytics. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Walks every recorded event and keeps overwriting the match, so it returns the bundle of the
     * latest event with that name, or null when none was logged.
     */
    private static Bundle lastEvent(String name) {
        Bundle found = null;
        for (Pair<String, Bundle> event : G.analytics.events) {
            if (event.first.equals(name)) {
                found = event.second;
            }
        }
        return found;
    }

    /**
     * Joins each nameAndFamily in id order with a trailing ';', so four rows give four separators
     * and an empty table gives "".
     */
    private static String contactNames() {
        StringBuilder names = new StringBuilder();
        try (Cursor cursor = G.dbHelper.getReadableDatabase()
                .rawQuery("SELECT nameAndFamily FROM tblContacts ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                names.append(cursor.getString(0)).append(';');
            }
        }
        return names.toString();
    }

    @Test
    public void firstStartSeedsFourContactsOnceAndLogsAppOpen() {
        G app = (G) RuntimeEnvironment.getApplication();
        // Id order is the order the seeding inserted the rows.
        assertEquals("Dad;Mom;\u2764My Love\u2764;Taylor;", contactNames());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        Bundle appOpen = lastEvent("app_open");
        // A US-locale "EEE" pattern lowercased gives a short day name such as "mon", whatever the
        // default locale is.
        String today = new SimpleDateFormat("EEE", Locale.US).format(new Date()).toLowerCase(Locale.US);
        assertEquals(today, appOpen.getString("day_of_week"));
        // HOUR_OF_DAY runs 0 to 23, so hour / 6 + 1 is 1 to 4; at 14:00 it is 14 / 6 + 1 = 3,
        // giving "3/4".
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        assertEquals((hour / 6 + 1) + "/4", appOpen.getString("hour_of_day"));

        // commit writes synchronously, so the onCreate call after it already reads "dark".
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("darkMode", "dark").commit();
        app.onCreate();
        // Still four names, not eight: a second start must not seed again.
        assertEquals("Dad;Mom;\u2764My Love\u2764;Taylor;", contactNames());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void searchIsLoggedFromFourCharacters() {
        G.analytics.events.clear();
        AnalyticsLogger.logSearch("abc", "video_call");
        // Three characters log nothing, so no "search" event exists yet.
        assertEquals(null, lastEvent("search"));
        AnalyticsLogger.logSearch("abcd", "video_call");
        assertEquals("abcd", lastEvent("search").getString("search_term"));
        assertEquals("video_call", lastEvent("search").getString("type"));
    }
}
