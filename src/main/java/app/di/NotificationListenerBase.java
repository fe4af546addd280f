/*
 * Gives the notification listener its own service component, created on first request, and injects
 * AppNotificationService's fields from it before the framework onCreate runs. The injected flag
 * keeps injection to one call per instance.
 */
package app.di;

import android.service.notification.NotificationListenerService;

import com.belberex.notificationcenter.AppNotificationService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class NotificationListenerBase extends NotificationListenerService implements GeneratedComponentManager {
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected;

    public NotificationListenerBase() {
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field means two threads racing here create only one
        // ServiceComponentManager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The cast needs this instance to be an AppNotificationService; any other subclass throws
        // ClassCastException here.
        if (!this.injected) {
            this.injected = true;
            ((AppNotificationServiceInjector) this.generatedComponent()).injectService((AppNotificationService) this);
        }
        super.onCreate();
    }
}
