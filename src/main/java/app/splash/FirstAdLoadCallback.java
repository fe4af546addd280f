/*
 * Load callback for the first interstitial: a loaded ad is stored in AdUtil.firstAd, where
 * FirstAdEventCallback later clears it. A failed load leaves the field unchanged.
 */
package app.splash;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import util.AdUtil;

/** Keeps the first interstitial in AdUtil when it loads. */
public final class FirstAdLoadCallback extends InterstitialAdLoadCallback {
    public final AdUtil adUtil;

    public FirstAdLoadCallback(AdUtil adUtil) {
        this.adUtil = adUtil;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // A later load overwrites any ad still stored there.
        adUtil.firstAd = ad;
    }
}
