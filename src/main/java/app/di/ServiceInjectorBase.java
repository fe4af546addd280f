package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Lets a single ServiceInjector inject both AppNotificationService and ForegroundService.
 */
public abstract class ServiceInjectorBase implements AppNotificationServiceInjector, ForegroundServiceInjector, ServiceComponent, GeneratedComponent {
}
