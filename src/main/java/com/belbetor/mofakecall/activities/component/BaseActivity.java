/*
 * Adjusts the system bars of every activity built on it to the current light or dark configuration
 * as soon as it is created. In dark mode the navigation bar takes a night color resource; in light
 * mode the status bar is switched to its light style so its icons draw dark; an undefined mode
 * only logs.
 */
package com.belbetor.mofakecall.activities.component;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.belbetor.mofakecall.R;

public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String CHECK_KEY = "reply";
        PreferenceManager.getDefaultSharedPreferences(BaseActivity.this).getString(CHECK_KEY, "");
        Window window = BaseActivity.this.getWindow();
        // Masking keeps only the night bits of uiMode, so other bits such as the UI type cannot
        // stop the switch from matching.
        int nightModeFlags = BaseActivity.this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
                // A way to change Navigation Bar Color
                window.setNavigationBarColor(getResources().getColor(R.color.navigation_bar_night));
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                View decor = window.getDecorView();
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                Log.i("", "");
                break;

        }
    }
}
