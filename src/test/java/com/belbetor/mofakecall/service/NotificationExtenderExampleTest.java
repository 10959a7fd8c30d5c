/*
 * Starts NotificationExtenderExample with an intent carrying "title" and "body" extras. It then
 * checks that the notification manager holds exactly one notification, with id 1, whose title and
 * text equal those extras. create() runs before startCommand, which passes flags 0 and start id 1.
 */
package com.belbetor.mofakecall.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A pushed notification is shown through the extender service. */
@RunWith(RobolectricTestRunner.class)
public class NotificationExtenderExampleTest {

    @Test
    public void pushIsPostedWithTitleAndText() {
        Intent push = new Intent().putExtra("title", "Incoming").putExtra("body", "Someone is calling");
        Robolectric.buildService(NotificationExtenderExample.class, push).create().startCommand(0, 1);

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // size counts every active notification, so 1 also proves nothing else was posted.
        assertEquals(1, shadowOf(manager).size());
        // The lookup is by id 1; any other id gives null, and the extras read below then fail.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Incoming", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Someone is calling", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
