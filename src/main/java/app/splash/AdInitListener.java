package app.splash;

import b4.OnInitializationCompleteListener;

/** Listener SplashActivity hands to the Mobile Ads initialization; the ads are loaded without waiting for it. */
public final class AdInitListener implements OnInitializationCompleteListener {
    public static final AdInitListener INSTANCE = new AdInitListener();

    @Override
    public void onInitializationComplete(t6.d_2 status) {
    }
}
