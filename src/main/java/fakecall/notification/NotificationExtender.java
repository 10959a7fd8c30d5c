package fakecall.notification;

import com.belbetor.mofakecall.service.NotificationExtenderExample;

import g.i.a.k_2;

/**
 * Holds no state, and the constructor ignores its argument.
 */
public class NotificationExtender implements k_2 {

    public NotificationExtender(NotificationExtenderExample notificationExtenderExample) {

    }

}
