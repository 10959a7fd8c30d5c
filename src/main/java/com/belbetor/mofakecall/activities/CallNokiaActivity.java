package com.belbetor.mofakecall.activities;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.material.textview.MaterialTextView;
import com.belbetor.mofakecall.R;
import com.belbetor.mofakecall.activities.component.BaseActivity;

import app.ui.listeners.CallNokiaActionHandler;
import app.ui.listeners.CallNokiaPlaybackRunnable;
import app.voicecall.model.FakeContact;

/**
 * Incoming voice call from the "contact" extra. It rings until a swipe on the screen answers (up)
 * or declines (down).
 */
public class CallNokiaActivity extends BaseActivity {

    public FakeContact contact;
    public Ringtone ringtone;
    public Runnable ringRunnable;
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_nokia);

        contact = (FakeContact) getIntent().getSerializableExtra("contact");
        MaterialTextView nameText = findViewById(R.id.callName);
        MaterialTextView phoneText = findViewById(R.id.callPhone);
        nameText.setText(contact.nameAndFamily);
        phoneText.setText(contact.phone);

        Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        ringtone = RingtoneManager.getRingtone(getApplicationContext(), ringtoneUri);

        // Ringtone.setLooping exists only from API 28. Older versions restart the sound from
        // CallNokiaPlaybackRunnable every second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ringtone.play();
            ringtone.setLooping(true);
        } else {
            ringRunnable = new CallNokiaPlaybackRunnable(this);
            handler.postDelayed(ringRunnable, 1000);
        }

        findViewById(R.id.callRoot).setOnTouchListener(new CallNokiaActionHandler(this, this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving by the back button skips the swipe, so the ringing is stopped here too.
        if (ringtone != null) ringtone.stop();
        handler.removeCallbacks(ringRunnable);
    }
}
