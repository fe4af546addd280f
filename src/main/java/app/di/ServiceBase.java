/*
 * Gives the foreground service its own service component, created on first request, and injects
 * ForegroundService's fields before the framework onCreate runs. The injected flag keeps injection
 * to one call per instance.
 */
package app.di;

import android.app.Service;

import com.belberex.notificationcenter.ForegroundService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ServiceBase extends Service implements GeneratedComponentManager {
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected;

    public ServiceBase() {
        super();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: racing threads still produce a single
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
        // The cast needs this instance to be a ForegroundService, or ClassCastException is thrown.
        if (!this.injected) {
            this.injected = true;
            ((ForegroundServiceInjector) generatedComponent()).injectForegroundService((ForegroundService) this);
        }
        super.onCreate();
    }
}
