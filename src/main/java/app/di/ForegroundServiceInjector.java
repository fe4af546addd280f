package app.di;

import com.belberex.notificationcenter.ForegroundService;

/**
 * Implemented by ServiceComponentImpl. ServiceBase calls it once, from onCreate.
 */
public interface ForegroundServiceInjector {
    void injectForegroundService(ForegroundService service);
}
