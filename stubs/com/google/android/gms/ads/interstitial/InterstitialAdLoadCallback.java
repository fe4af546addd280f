package com.google.android.gms.ads.interstitial;

// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback.
public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd ad);

    /**
     * The Google Mobile Ads SDK passes a LoadAdError here, not a String.
     */
    public void onAdFailedToLoad(String message) {
    }
}
