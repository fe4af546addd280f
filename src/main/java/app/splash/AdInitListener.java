/*
 * A shared listener with no state that takes the Mobile Ads initialization result and does nothing
 * with it.
 */
package app.splash;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Listener SplashActivity hands to the Mobile Ads initialization; the ads are loaded without waiting for it. */
public final class AdInitListener implements OnInitializationCompleteListener {
    public static final AdInitListener INSTANCE = new AdInitListener();

    /**
     * The status passed in is ignored.
     */
    @Override
    public void onInitializationComplete(t6.d_2 status) {
    }
}
