/*
 * BaseSplashActivity calls this once per SplashActivity to fill its injected fields.
 */
package app.splash;

import com.belberex.notificationcenter.feature.splash.SplashActivity;

/**
 * The object from generatedComponent() is cast to this type, so it must implement it.
 */
public interface SplashActivityInjector {
    void inject(SplashActivity activity);
}
