/*
 * Drives the settings tab of MainActivity. Setup opens the tab, reaches the preference list held
 * by the nested sub-fragment, and lays that list out at a fixed size so its rows exist as child
 * views. Each test clicks a preference by its title text, then checks either the stored night mode
 * or the intent the activity started. Chooser intents are unwrapped by a helper that checks both
 * the outer and the inner action.
 */
package com.belbetor.mofakecall.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Collection;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbetor.mofakecall.R;
import com.belbetor.mofakecall.activities.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The settings tab of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentMainTest {

    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void showSettings() throws Exception {
        // Activities that other tests left alive would be recreated by a night-mode change.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // sActivityDelegates is private and static, so setAccessible is needed before get(null)
        // can read it.
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_settings);
        // Idling runs the tab switch's fragment transaction, so the fragment can be found by its
        // tag afterwards.
        ShadowLooper.idleMainLooper();
        // the preferences live in the settings fragment's own manager, inside its view
        SettingsFragmentMain settings = (SettingsFragmentMain) activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.navigation_settings));
        // The sub-fragment is found in the child manager by the container id R.id.settings, not in
        // the activity's manager.
        SettingsFragmentMain.SettingsSubFragment sub = (SettingsFragmentMain.SettingsSubFragment)
                settings.getChildFragmentManager().findFragmentById(R.id.settings);
        list = sub.getListView();
        // A RecyclerView makes no child rows until it is measured and laid out. A 480 by 1600
        // exact size gives the rows that click() searches among the attached children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    /**
     * Compares the title text with each attached row's android.R.id.title. A preference outside
     * the laid-out area is not a child, so the search ends in AssertionError instead of clicking
     * another row.
     */
    private void click(int title) {
        String text = activity.getString(title);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleView = list.getChildAt(i).findViewById(android.R.id.title);
            if (text.equals(titleView.getText().toString())) {
                list.getChildAt(i).performClick();
                // Idling lets work posted by the click, such as showing a dialog or starting an
                // activity, run before the test looks.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no preference " + text);
    }

    /**
     * Takes the next started intent, requires it to be a chooser, and returns the intent wrapped
     * in EXTRA_INTENT after checking its action.
     */
    private Intent chosen(String action) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(action, intent.getAction());
        return intent;
    }

    @Test
    public void choosingDarkAppliesNightModeAndStoresIt() {
        click(R.string.dark_mode);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The click uses position 1 with id 1; the assertions below expect that item to store
        // "dark" and switch to night mode.
        dialog.getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The "" default makes a missing value fail the assertion.
        assertEquals("dark", PreferenceManager.getDefaultSharedPreferences(activity).getString("darkMode", ""));
    }

    @Test
    public void shareStartsChooserWithTextAndLink() {
        click(R.string.share_app);

        String text = chosen(Intent.ACTION_SEND).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(activity.getString(R.string.share_message_text)));
        // Only the prefix of the store address is checked; the part after "id=" is not compared.
        assertTrue(text.contains("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void feedbackStartsMailtoChooser() {
        click(R.string.send_feedback);

        assertEquals("mailto", chosen(Intent.ACTION_SENDTO).getData().getScheme());
    }

    @Test
    public void goPremiumOpensStorePage() {
        click(R.string.go_premium);

        // This intent is started directly, with no chooser around it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }
}
