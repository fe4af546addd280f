package app.di;

import app.hilt.GeneratedComponent;

/**
 * Lets a single ServiceInjector inject both AppNotificationService and ForegroundService.
 */
public abstract class ServiceInjectorBase implements AppNotificationServiceInjector, ForegroundServiceInjector, GeneratedComponent {
}
