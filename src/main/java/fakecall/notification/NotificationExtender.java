/*
 * Notification extender that ignores its constructor argument and returns the builder unchanged,
 * so applying it leaves the notification as built.
 */
package fakecall.notification;

import com.belbetor.mofakecall.service.NotificationExtenderExample;

import androidx.core.app.NotificationCompat;

public class NotificationExtender implements NotificationCompat.Extender {

    public NotificationExtender(NotificationExtenderExample notificationExtenderExample) {

    }

    @Override
    public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
        return builder;
    }
}
