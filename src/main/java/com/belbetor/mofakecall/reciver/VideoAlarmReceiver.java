/*
 * Turns an alarm broadcast into an incoming video call: the contact saved in Hawk as a JSON string
 * under "contact" is parsed with Gson and passed to VideoCallActivity as its "contact" extra.
 */
package com.belbetor.mofakecall.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belbetor.mofakecall.activities.VideoCallActivity;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import app.voicecall.model.FakeContact;

/**
 * The reminder alarm: opens the incoming video call for the contact stored under "contact".
 */
public class VideoAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        FakeContact contact = new Gson().fromJson((String) Hawk.get("contact"), FakeContact.class);
        Intent call = new Intent(context, VideoCallActivity.class);
        call.putExtra("contact", contact);
        // A receiver's context has no activity task, so starting an activity from it needs this
        // flag.
        call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(call);
    }
}
