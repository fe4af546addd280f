/*
 * Makes the application the owner of the root component and runs application injection at startup.
 * The component manager builds ApplicationComponentImpl through the supplier when the component is
 * first requested, and onCreate injects before calling super.
 */
package app.di;

import android.app.Application;

import com.belberex.notificationcenter.NotificationCenterApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class ApplicationBase extends Application implements GeneratedComponentManager {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The application itself becomes the context that every binding's provideContext call
            // returns; the null marker argument is ignored by the constructor.
            return new ApplicationComponentImpl(new ApplicationContextModule(ApplicationBase.this), null);
        }
    });

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((ApplicationInjector) this.componentManager.generatedComponent()).injectApplication((NotificationCenterApplication) this);
        // Injection runs first, so a subclass that calls super.onCreate() before its own code
        // already has its fields set.
        super.onCreate();
    }
}
