// Stand-in for OneSignal's opened-notification result (no served package).
package com.onesignal;

public class OSNotificationOpenResult {
}
