/*
 * Implemented by ApplicationComponentImpl; ApplicationBase calls injectApplication from onCreate.
 */
package app.di;

import com.belberex.notificationcenter.NotificationCenterApplication;

public interface ApplicationInjector {
    void injectApplication(NotificationCenterApplication application);
}
