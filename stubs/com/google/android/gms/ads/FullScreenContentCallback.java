package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback.
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    /**
     * The Google Mobile Ads SDK passes an AdError here, not a String.
     */
    public void onAdFailedToShowFullScreenContent(String message) {
    }
}
