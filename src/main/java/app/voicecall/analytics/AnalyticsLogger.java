/*
 * Static helpers that pack values into Bundles and send them as named events through G.analytics.
 * buildTagsBundle is the exception: it only builds its Bundle and returns it to the caller.
 * logSearch drops any term shorter than four characters.
 */
package app.voicecall.analytics;

import android.os.Bundle;

import app.voicecall.model.FakeContact;
import com.belbetor.mofakecall.application.G;

public class AnalyticsLogger {
    public static void logScreenView(String screen){
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screen);
        G.analytics.logEvent("screen_view", bundle);
    }

    public static void logSearch(String search, String scope){
        if(search.length()>=4){
            Bundle bundle = new Bundle();
            bundle.putString("search_term",search);
            bundle.putString("type",scope);
            G.analytics.logEvent("search", bundle);
        }


    }



    /**
     * Maps tagValues by position. Index 0 is split on commas into "gender"; index 1 and every
     * later entry go into "tags", so with three values the third overwrites the second. An empty
     * list gives an empty Bundle.
     */
    public static Bundle buildTagsBundle(FakeContact contact) {
        Bundle bundle = new Bundle();
        String parameterName = "";
        for (int i = 0; i < contact.tagValues.size(); i++) {
            String value = contact.tagValues.get(i);
            if (i == 0) {
                parameterName = "gender";
            } else if (i == 1) {
                parameterName = "tags";
            }
            bundle.putStringArray(parameterName, value.split(","));
        }
        return bundle;
    }

    public static  void logDatabaseSelected(String databaseName){
        Bundle bundle = new Bundle();
        bundle.putString("database_name",databaseName);
        G.analytics.logEvent("which_data_base", bundle);
    }


}
