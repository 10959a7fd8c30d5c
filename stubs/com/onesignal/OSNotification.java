// Stand-in for a OneSignal push notification (no served package): its title and text.
package com.onesignal;

public class OSNotification {

    public String title;
    public String body;
}
