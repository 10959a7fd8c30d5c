/*
 * Runs the answered video call screen. onCreate starts a loading trace, hands the video view to
 * AnswerVideoCallPreparedListener, builds cameraSession on camera_view and focusView with
 * AnswerVideoCallCameraErrorListener, and asks ApiService for the profile, whose reply goes to
 * AnswerVideoCallResponseCallback with the stored video number. loadVideo sets the video's address
 * from the contact's nameId and such a number, and onStart and onStop call into cameraSession.
 */
package com.belbetor.mofakecall.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.belbetor.mofakecall.R;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.orhanobut.hawk.Hawk;

import app.ui.listeners.AnswerVideoCallCameraErrorListener;
import app.ui.listeners.AnswerVideoCallFlipListener;
import app.ui.listeners.AnswerVideoCallPreparedListener;
import app.ui.listeners.AnswerVideoCallResponseCallback;
import app.voicecall.model.FakeContact;
import fakecall.api.ApiClient;
import fakecall.api.service.ApiService;

import d.a.c;
import d.a.e_2;

/**
 * The answered video call: checks the connection, then plays the contact's video over the camera preview.
 */
public class AnswerVideoCallActivity extends AppCompatActivity {
    public FakeContact contact;
    public boolean useFrontCamera = true;
    public c cameraSession;
    public d.a.i.a cameraConfig = new d.a.i.a.a_2().a_5;
    public boolean isRingingAllowed = true;
    public Trace trace;
    public long ringStartTime;
    public boolean isReady;
    public boolean isLoaded;
    public boolean callConnected;
    public long callStartTime;
    public View overlayView;
    public VideoView videoView;
    public String bucket;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_video_call);
        contact = (FakeContact) getIntent().getSerializableExtra("contact");

        // Stopped by AnswerVideoCallPreparedListener once the video is ready.
        trace = FirebasePerformance.getInstance().newTrace("video_call_loading");
        trace.start();

        overlayView = findViewById(R.id.overlay_view);
        videoView = findViewById(R.id.video_view);
        videoView.setOnPreparedListener(new AnswerVideoCallPreparedListener(this));

        e_2 builder = c.f(this);
        builder.e(findViewById(R.id.camera_view));
        builder.c(findViewById(R.id.focusView));
        builder.h(d.a.a.h_2.CenterCrop);
        builder.f(d.a.q.a.k());
        builder.d(frame -> { });
        builder.g(new d.a.m.e_2());
        builder.b(new AnswerVideoCallCameraErrorListener(this));
        cameraSession = builder.a();

        findViewById(R.id.flip_button).setOnClickListener(new AnswerVideoCallFlipListener(this));
        // Hanging up only finishes the activity; the lifecycle then reaches onStop, which calls
        // into cameraSession.
        findViewById(R.id.hangup_button).setOnClickListener(view -> finish());

        ApiClient.createService(ApiService.class).getProfile()
                .enqueue(new AnswerVideoCallResponseCallback(this, Hawk.get("key_which_video", 1)));
    }

    @Override
    public void onStart() {
        super.onStart();
        // cameraSession is built in onCreate, which runs before onStart, so it is set by this
        // point.
        cameraSession.c();
    }

    @Override
    public void onStop() {
        super.onStop();
        cameraSession.d();
    }

    /**
     * Sets the contact's video number code into videoView; AnswerVideoCallPreparedListener starts it.
     */
    public static void loadVideo(AnswerVideoCallActivity activity, int code) {
        activity.bucket = "repository";
        activity.isLoaded = true;
        // The file name joins nameId and code with an underscore under the bucket folder: nameId
        // "x" with code 2 gives x_2.mp4 in the repository folder.
        activity.videoView.setVideoURI(Uri.parse("http://repository.example/fake_call/" + activity.bucket + "/"
                + activity.contact.nameId + "_" + code + ".mp4"));
    }
}
