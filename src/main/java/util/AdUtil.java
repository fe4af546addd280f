/*
 * Chooses which preloaded interstitial to show and counts how many were shown. The two static
 * slots are filled and emptied elsewhere; showAd only reads them.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Keeps the two interstitials SplashActivity loads and shows one after an action. */
public final class AdUtil {
    public final Context context;
    // Static so the event callbacks, which hold no AdUtil, can clear them once shown or failed.
    public static InterstitialAd firstAd;
    public static InterstitialAd secondAd;
    // Ads shown since the splash last loaded them.
    public int counter;

    public AdUtil(Context context, SharedPreferences prefs) {
        this.context = context;
    }

    // Shows the first ad while it is loaded, else the second; with neither loaded nothing happens.
    public final void showAd(Activity activity) {
        InterstitialAd ad = firstAd != null ? firstAd : secondAd;
        if (ad != null) {
            // Counted before show is called, so the counter rises even if showing then fails.
            counter++;
            ad.show(activity);
        }
    }
}
