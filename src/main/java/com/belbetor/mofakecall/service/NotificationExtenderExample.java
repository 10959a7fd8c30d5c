/*
 * Hands each OneSignal notification being processed to displayNotification, with a
 * NotificationExtender built on this service as its settings.
 */
package com.belbetor.mofakecall.service;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotification;

import fakecall.notification.NotificationExtender;

public class NotificationExtenderExample extends NotificationExtenderService {

    @Override
    protected void onNotificationProcessing(OSNotification notification) {
        displayNotification(notification, new NotificationExtender(this));
    }
}
