package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the Google Mobile Ads SDK's InterstitialAd: load(...) loads, setFullScreenContentCallback sets the
// full-screen content callback, show shows. There is no ad network in this build: a load finds nothing, logs it and
// reports the failure, unless a test has put an ad for that ad unit into TEST_ADS (its own call); that ad is then
// handed to the load callback. Showing tells the callback; an ad shows once, a second show fails.
public class InterstitialAd {
    // Test-visible: ads a test hands to the next load of each ad unit id.
    public static final Map<String, InterstitialAd> TEST_ADS = new HashMap<>();
    public FullScreenContentCallback callback;
    public boolean shown;

    /**
     * Unlike the Google Mobile Ads SDK, which loads over the network and reports later, this calls
     * the load callback before load returns.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        InterstitialAd ad = TEST_ADS.remove(adUnitId);
        if (ad != null) {
            loadCallback.onAdLoaded(ad);
        } else {
            Log.i("Ads", "Mobile Ads stand-in: no ad network in this build, nothing loaded for " + adUnitId);
            loadCallback.onAdFailedToLoad("No ad network in this build.");
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent("The ad has already been shown.");
            }
            return;
        }
        shown = true;
        Log.i("Ads", "Mobile Ads stand-in: interstitial shown.");
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }
}
