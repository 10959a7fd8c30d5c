/*
 * Runs when the call's media has been prepared. It stops the ringing trace the first time, marks
 * the screen ready and loops playback. If the loaded flag is also set, it connects the call: it
 * hides the overlay, starts the video and logs a call_connected analytics event.
 */
package app.ui.listeners;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import com.belbetor.mofakecall.activities.AnswerVideoCallActivity;
import com.belbetor.mofakecall.application.G;

import java.util.Date;

import app.voicecall.analytics.AnalyticsLogger;

public class AnswerVideoCallPreparedListener implements MediaPlayer.OnPreparedListener {

    public final AnswerVideoCallActivity activity;

    public AnswerVideoCallPreparedListener(AnswerVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // isRingingAllowed is cleared here, so the trace is stopped and ringStartTime recorded
        // only on the first preparation.
        if (activity.isRingingAllowed) {
            activity.trace.stop();
            activity.ringStartTime = new Date().getTime();
            activity.isRingingAllowed = false;
        }

        activity.isReady = true;
        mp.setLooping(true);
        // isReady was just set, so in practice this waits only on isLoaded, and nothing here
        // retries the connect if isLoaded becomes true later.
        if (activity.isReady && activity.isLoaded) {
            activity.callConnected = true;
            activity.callStartTime = new Date().getTime();
            activity.overlayView.setVisibility(View.GONE);
            activity.videoView.start();
            Bundle bundle = new Bundle();
            // The event carries country, language, bucket and contact name, plus whatever tag
            // entries AnalyticsLogger builds for the contact.
            bundle.putString("user_country_ip", h.f.d.t.AppHelper.countryCode());
            bundle.putString("user_language", h.f.d.t.AppHelper.deviceLocale());
            bundle.putString("bucket", activity.bucket);
            bundle.putString("celebrity_name", activity.contact.nameAndFamily);
            bundle.putAll(AnalyticsLogger.buildTagsBundle(activity.contact));
            G.analytics.logEvent("call_connected", bundle);
        }
    }

}
