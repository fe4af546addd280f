package app.di;

import com.belberex.notificationcenter.AppNotificationService;

/**
 * Implemented by ServiceComponentImpl. NotificationListenerBase calls it once, from onCreate.
 */
public interface AppNotificationServiceInjector {
    void injectService(AppNotificationService service);
}
