package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Lets a single ServiceComponentImpl inject both AppNotificationService and ForegroundService.
 */
public abstract class ServiceComponentBase implements AppNotificationServiceInjector, ForegroundServiceInjector, ServiceComponent, GeneratedComponent {
}
