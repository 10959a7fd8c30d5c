/*
 * Stages an incoming video call from the contact passed in the intent, with a camera preview, the
 * ringtone, the contact's name and avatar, and accept and decline buttons. onCreate checks only
 * the camera permission; cameraGranted then gates the camera calls in onStart and onStop until
 * onPermissionsGranted sets it. On API 28 and later the ringtone loops by itself; on older
 * versions VideoCallPlaybackRunnable is posted on the shared handler. endCall, onPermissionsDenied
 * and onDestroy each stop the ringtone and remove that runnable. Each creation logs a
 * "call_generated" analytics event.
 */
package com.belbetor.mofakecall.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.squareup.picasso.Picasso;
import com.belbetor.mofakecall.R;
import com.belbetor.mofakecall.activities.component.RuntimePermissionsActivity2;
import com.belbetor.mofakecall.application.G;

import app.voicecall.analytics.AnalyticsLogger;
import app.ui.listeners.VideoCallAnswerListener;
import app.ui.listeners.VideoCallCameraErrorListener;
import app.ui.listeners.VideoCallHangupListener;
import app.ui.listeners.VideoCallPlaybackRunnable;
import app.voicecall.model.FakeContact;

import d.a.c;
import d.a.e_2;
import d.a.q.f_2;
import d.a.q.h_2;

import de.hdodenhof.circleimageview.CircleImageView;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

public class VideoCallActivity extends RuntimePermissionsActivity2 {
    public c fotoapparat;
    /**
     * Starts true and is inverted once in onCreate when the lens check passes.
     */
    public boolean flipped = true;
    public FakeContact contact;
    public CircleImageView avatarImage;
    public AppCompatImageView acceptButton;
    public AppCompatImageView declineButton;
    public MaterialTextView nameText;
    public CameraView cameraView;
    public FocusView focusView;

    /**
     * Set in onCreate and again when the camera permission is granted; it gates the camera calls
     * in onStart and onStop.
     */
    public boolean cameraGranted;

    public FrameLayout rootLayout;
    public d.a.i.a cameraConfig;
    public Ringtone ringtone;
    /**
     * Assigned only below API 28, and removed from the handler on every exit path.
     */
    public Runnable ringRunnable;
    /**
     * Created with the activity, so it uses the looper of the thread that builds the activity.
     */
    public Handler handler = new Handler();

    public VideoCallActivity() {
        d.a.i.a.a_2 builder = new d.a.i.a.a_2();
        builder.d(d.a.q.a.g(1.3333334f, f_2.b, 0.0d));
        builder.b(new h_2(new kotlin.jvm.functions.Function1[]{d.a.q.a.q(), d.a.q.a.i(), d.a.q.a.x()}));
        builder.a(new h_2(new kotlin.jvm.functions.Function1[]{d.a.q.a.j(), d.a.q.a.h(), d.a.q.a.i0(), d.a.q.a.R()}));
        builder.e(d.a.q.a.F());
        builder.f(d.a.q.i_2.n);
        builder.c(new NoOpListener());
        cameraConfig = builder.a_5;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call);

        cameraView = findViewById(R.id.camera_view);
        focusView = findViewById(R.id.focusView);
        cameraGranted = checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

        rootLayout = findViewById(R.id.home_root_layout);
        acceptButton = findViewById(R.id.button_accept);
        declineButton = findViewById(R.id.button_decline);
        avatarImage = findViewById(R.id.contact_avatar);
        nameText = findViewById(R.id.contact_name);

        // Without camera access, a non-cancelable dialog asks for it. Its cancel button goes
        // through endCall, so the ringing stops before the activity finishes.
        if(cameraGranted) cameraView.setVisibility(View.VISIBLE);
        else {
            h.f.d.t.AppHelper.buildDialog(this, getString(R.string.title_permission_video), getString(R.string.message_permission_video), false, getString(R.string.grant), (dialogInterface, i) -> {
                        // The request code 871 must match the check in onPermissionsGranted.
                        VideoCallActivity.this.requestPermissionsIfNeeded(new String[] {Manifest.permission.CAMERA}, 871);
                        dialogInterface.dismiss();
            }, getString(R.string.cancel), (dialogInterface, i) -> {
                dialogInterface.dismiss();
                VideoCallActivity.endCall(VideoCallActivity.this);
            }).show();
        }

        e_2 builder = c.f(this);
        builder.e(cameraView);
        builder.c(focusView);
        builder.h(d.a.a.h_2.CenterCrop);
        builder.f(d.a.q.a.k());
        builder.d(new NoOpListener());
        d.a.m.f_2[] loggers = {new d.a.m.e_2(), h.f.d.t.AppHelper.cameraFileLogger(this)};
        builder.g(new d.a.m.b(d.a.q.a.f0(loggers)));
        builder.b(new VideoCallCameraErrorListener(this));
        fotoapparat = builder.a();

        // Switch over to the second lens right away when the device has one.
        if(fotoapparat.b(d.a.q.a.z())) fotoapparat.e((flipped = !flipped) ? d.a.q.a.k() : d.a.q.a.z(), cameraConfig);

        // The contact is read before the ringtone starts, and the name, avatar and analytics code
        // below all use it, so the "contact" extra must be present.
        contact = (FakeContact) getIntent().getSerializableExtra("contact");

        Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        ringtone = RingtoneManager.getRingtone(getApplicationContext(), ringtoneUri);

        // setLooping exists only from API 28 (P), so older versions repeat playback through a
        // runnable started about one second later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ringtone.play();
            ringtone.setLooping(true);
        }
        else {
            ringRunnable = new VideoCallPlaybackRunnable(VideoCallActivity.this);
            handler.postAtTime(ringRunnable, SystemClock.uptimeMillis() + 1000);
            handler.postDelayed(ringRunnable, 1000);
        }

        String name = h.f.d.t.AppHelper.localizedName(contact);
        // When the localized name equals nameId ignoring case, nameAndFamily is shown instead.
        String displayName = name.equalsIgnoreCase(contact.nameId) ? contact.nameAndFamily : name;

        nameText.setText(displayName);
        Picasso.get().load(contact.buildImageUrl()).into(avatarImage, null);

        // The event records the user's country and language, the contact's nameAndFamily and its
        // tags.
        Bundle callBundle = new Bundle();
        callBundle.putString("user_country_ip", h.f.d.t.AppHelper.countryCode());
        callBundle.putString("user_language", h.f.d.t.AppHelper.deviceLocale());
        callBundle.putString("celebrity_name", contact.nameAndFamily);
        callBundle.putAll(AnalyticsLogger.buildTagsBundle(contact));
        G.analytics.logEvent("call_generated", callBundle);

        // Answer and hang-up are handled by separate listener classes that receive this activity.
        acceptButton.setOnClickListener(new VideoCallAnswerListener(this));
        declineButton.setOnClickListener(new VideoCallHangupListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (cameraGranted) fotoapparat.c();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (cameraGranted) fotoapparat.d();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving by the back button skips endCall, so the ringing is stopped here too.
        if (ringtone != null) ringtone.stop();
        // Removing the runnable keeps the pre-API-28 ringing loop from running after the activity
        // is gone.
        handler.removeCallbacks(ringRunnable);
    }

    public class NoOpListener implements d.a.n.b {
          @Override
          public void a(d.a.n.a event) { }
    }

    @Override
    public void onPermissionsDenied(int requestCode) {
        // Stops the ringing the same way endCall does before closing the activity.
        if (ringtone != null) ringtone.stop();
        handler.removeCallbacks(ringRunnable);
        finish();
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        // Only the code sent from the onCreate dialog starts the camera and shows the preview.
        if(requestCode == 871) {
            cameraGranted = true;
            fotoapparat.c();
            cameraView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A static helper taking the activity, used by the permission dialog's cancel button. It stops
     * the ringtone if there is one, removes the pending runnable, then finishes.
     */
    public static void endCall(VideoCallActivity activity) {
        Ringtone ringtone = activity.ringtone;
        if (ringtone != null) ringtone.stop();
        activity.handler.removeCallbacks(activity.ringRunnable);
        activity.finish();
    }
}
