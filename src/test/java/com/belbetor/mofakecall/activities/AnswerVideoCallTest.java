/*
 * Runs AnswerVideoCallActivity against a LocalServer. The connection check leads to one video
 * whose number comes from key_which_video. Preparing that video starts playback, hides the overlay
 * and logs call_connected once. A stopped server yields the no-connection toast, and the flip
 * button swaps between the two cameras. Retrofit callbacks are routed to the main looper, so the
 * shared await helper can pump that looper until a condition holds.
 */
package com.belbetor.mofakecall.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.belbetor.mofakecall.R;
import com.orhanobut.hawk.Hawk;

import fakecall.api.ApiClient;
import fakecall.server.LocalServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;

/** The answered video call. */
@RunWith(RobolectricTestRunner.class)
public class AnswerVideoCallTest {

    private LocalServer server;
    private final Retrofit.Builder builder = ApiClient.retrofitBuilder;

    @Before
    public void startServer() throws Exception {
        // Callbacks come on the main thread, as Retrofit delivers them on Android.
        Handler main = new Handler(Looper.getMainLooper());
        // newBuilder copies the built configuration and adds an executor that posts each callback
        // to the main Handler. Callbacks therefore run only when the test idles the main looper.
        ApiClient.retrofitBuilder = builder.build().newBuilder().callbackExecutor(main::post);
        server = LocalServer.start(0);
        System.setProperty("fakecall.server", "http://127.0.0.1:" + server.port());
        // With 2 stored here, the video requested for nameId nora_vale ends in nora_vale_2.mp4,
        // which the first test checks.
        Hawk.put("key_which_video", 2);
    }

    @After
    public void stopServer() {
        // The property and the builder are both restored, so the next test starts from the app's
        // defaults.
        System.clearProperty("fakecall.server");
        ApiClient.retrofitBuilder = builder;
        server.stop();
    }

    /**
     * Polls up to 3000 rounds. Each round sleeps 10 ms of real time, for the network threads, and
     * moves the main looper clock by 50 ms. That is at most about 30 s real time before the final
     * assertTrue fails.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * setup() runs create, start and resume, with the shared test celebrity as the "contact"
     * extra.
     */
    private static AnswerVideoCallActivity answer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerVideoCallActivity.class)
                .putExtra("contact", VideoCallTest.celebrity());
        return Robolectric.buildActivity(AnswerVideoCallActivity.class, intent).setup().get();
    }

    @Test
    public void checksTheConnectionThenPlaysTheVideoOnce() throws Exception {
        AnswerVideoCallActivity call = answer();
        // The URI is set only after the connection check has answered, so it is awaited rather
        // than read at once.
        await(() -> shadowOf(call.videoView).getVideoURIString() != null);
        assertTrue(shadowOf(call.videoView).getVideoURIString().endsWith("/nora_vale_2.mp4"));

        // The count is compared as a difference, since earlier tests may already have logged the
        // same event.
        int connected = VideoCallTest.count("call_connected");
        // The VideoView shadow does not prepare media by itself, so the test fires the stored
        // prepared listener with a fresh MediaPlayer.
        shadowOf(call.videoView).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertTrue(call.videoView.isPlaying());
        assertTrue(call.callConnected);
        assertEquals(View.GONE, call.overlayView.getVisibility());
        assertEquals(connected + 1, VideoCallTest.count("call_connected"));
    }

    @Test
    public void failedCheckShowsItsToast() throws Exception {
        // Stopping the server before the activity starts makes the connection check fail.
        server.stop();
        AnswerVideoCallActivity call = answer();
        await(() -> call.getString(R.string.no_connection).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(call.isLoaded);
    }

    @Test
    public void flipSwitchesTheLens() {
        // Registers a back camera as id 0 and a front camera as id 1. The activity first opens id
        // 1, the front lens; the flip then opens id 0 and clears useFrontCamera.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);

        AnswerVideoCallActivity call = answer();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        call.findViewById(R.id.flip_button).performClick();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertFalse(call.useFrontCamera);
    }
}
