/*
 * Load callback for the second interstitial: a loaded ad is stored in AdUtil.secondAd, where
 * SecondAdEventCallback later clears it. A failed load leaves the field unchanged.
 */
package app.splash;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import util.AdUtil;

/** Keeps the second interstitial in AdUtil when it loads. */
public final class SecondAdLoadCallback extends InterstitialAdLoadCallback {
    public final AdUtil adUtil;

    public SecondAdLoadCallback(AdUtil adUtil) {
        this.adUtil = adUtil;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // A later load overwrites any ad still stored there.
        adUtil.secondAd = ad;
    }
}
