package app.di;

import com.belberex.notificationcenter.AppNotificationService;

/**
 * Implemented by ServiceInjector. NotificationListenerBase calls it once, from onCreate.
 */
public interface AppNotificationServiceInjector {
    void injectService(AppNotificationService service);
}
