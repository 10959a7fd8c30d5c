// Stand-in for OneSignal's notification extender service (no served package, no push server here):
// a push reaches it as an intent with "title" and "body" extras; the subclass decides how it is
// shown and displayNotification posts it with the subclass's extender.
package com.onesignal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

public abstract class NotificationExtenderService extends Service {

    private static final String CHANNEL_ID = "push";
    private int lastId;

    protected abstract void onNotificationProcessing(OSNotification notification);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        OSNotification notification = new OSNotification();
        notification.title = intent.getStringExtra("title");
        notification.body = intent.getStringExtra("body");
        lastId = startId;
        onNotificationProcessing(notification);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    protected void displayNotification(OSNotification notification, NotificationCompat.Extender extender) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(
                new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .extend(extender);
        manager.notify(lastId, builder.build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
