/*
 * Covers the video reminder and the ringing screen. The alarm receiver reads the contact stored as
 * JSON in Hawk and starts VideoCallActivity. The ringing screen shows the name and an avatar
 * fetched through the HTTP proxy setting pointed at LocalServer, and logs call_generated. Refusing
 * the camera dialog finishes the screen with the ringtone stopped. Accept opens
 * AnswerVideoCallActivity and stores video 1, while decline, back and destroy each silence the
 * ringtone. Setup gives every test an audible ring volume, media info for any source and a new
 * Picasso.
 */
package com.belbetor.mofakecall.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;

import androidx.appcompat.app.AlertDialog;

import com.belbetor.mofakecall.application.G;
import com.belbetor.mofakecall.reciver.VideoAlarmReceiver;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import app.voicecall.model.FakeContact;
import fakecall.server.LocalServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The reminder alarm and the incoming video call. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    /**
     * Shared fixture used by the other activity tests too. The varargs become the screenShots
     * list, which is empty when none are given.
     */
    static FakeContact celebrity(String... screenShots) {
        FakeContact contact = new FakeContact();
        contact.nameId = "nora_vale";
        contact.nameEn = "Nora Vale";
        contact.nameAndFamily = "N. Vale";
        contact.tagValues = new ArrayList<>(Arrays.asList("Female", "Singer"));
        contact.screenShots = new ArrayList<>(Arrays.asList(screenShots));
        return contact;
    }

    /**
     * Counts logged analytics events with this name. Callers compare counts before and after,
     * because the event list is not reset between tests.
     */
    static int count(String event) {
        int count = 0;
        for (Pair<String, Bundle> logged : G.analytics.events) {
            if (logged.first.equals(event)) count++;
        }
        return count;
    }

    @Before
    public void ringableAndOffline() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ShadowMediaPlayer rejects data sources it has no media info for; answering every source
        // lets the ringtone play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // Picasso's singleton outlives a test in the shared sandbox, with earlier tests' requests for the
        // same pictures waiting on a clock that was reset since; each test here starts its own.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        // Setting the static field to null makes Picasso build a new instance on next use, which
        // is why the provider is registered again right after.
        singleton.setAccessible(true);
        singleton.set(null, null);
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Returns the controller rather than the activity, so a test can drive later lifecycle steps.
     */
    private static ActivityController<VideoCallActivity> ringing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCallActivity.class).putExtra("contact", celebrity());
        return Robolectric.buildActivity(VideoCallActivity.class, intent).setup();
    }

    private static VideoCallActivity ring() {
        return ringing().get();
    }

    @Test
    public void reminderAlarmOpensTheCallForTheStoredContact() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The contact is stored as a JSON string under "contact", the form the receiver reads
        // back.
        Hawk.put("contact", new Gson().toJson(celebrity()));
        // Both the request code and the flags are 0. send() queues the broadcast, and idling the
        // main looper runs the receiver.
        PendingIntent.getBroadcast(app, 0, new Intent(app, VideoAlarmReceiver.class), 0).send();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), started.getComponent().getClassName());
        // The contact reaches the started activity as a Serializable extra, and its nameId
        // survives both the JSON round trip and the intent.
        assertEquals("nora_vale", ((FakeContact) started.getSerializableExtra("contact")).nameId);
    }

    @Test
    public void ringsWithTheNameAndPictureAndEndsWhenCameraAccessIsRefused() throws Exception {
        int generated = count("call_generated");
        // the picture host is reached through the proxy setting that points it at the server stand-in
        LocalServer server = LocalServer.start(0);
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        VideoCallActivity activity;
        try {
            activity = ring();
            // Up to 100 rounds of 10 ms real time and 100 ms looper time, about 1 s real, for
            // Picasso to deliver the avatar.
            for (int i = 0; i < 100 && activity.avatarImage.getDrawable() == null; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
        } finally {
            // The proxy port goes back to 9 and the server stops whether or not the avatar
            // arrived; the assertions run afterwards.
            System.setProperty("http.proxyPort", "9");
            server.stop();
        }
        // The avatar must be a bitmap decoded from the downloaded picture.
        assertTrue(activity.avatarImage.getDrawable() instanceof BitmapDrawable);

        assertEquals("Nora Vale", activity.nameText.getText().toString());
        assertEquals(generated + 1, count("call_generated"));
        // Without camera access granted, the ringing screen shows this dialog, and its negative
        // button ends the call.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.ringtone.isPlaying());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void acceptOpensTheAnsweredCallAndDeclineEnds() {
        // Granting camera access first keeps the refusal dialog away, so the accept and decline
        // buttons can be pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        VideoCallActivity activity = ring();
        assertTrue(activity.ringtone.isPlaying());

        activity.acceptButton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnswerVideoCallActivity.class.getName(), started.getComponent().getClassName());
        // Accept stores 1 in key_which_video, the number the answered call later uses in its video
        // name.
        assertEquals(1, (int) Hawk.get("key_which_video"));
        assertFalse(activity.ringtone.isPlaying());
        assertTrue(activity.isFinishing());

        VideoCallActivity declined = ring();
        declined.declineButton.performClick();
        assertFalse(declined.ringtone.isPlaying());
        assertTrue(declined.isFinishing());

        // The third call is left by back, then paused, stopped and destroyed; the ringtone must be
        // silent afterwards.
        ActivityController<VideoCallActivity> left = ringing();
        left.get().getOnBackPressedDispatcher().onBackPressed();
        left.pause().stop().destroy();
        assertFalse(left.get().ringtone.isPlaying());
    }
}
