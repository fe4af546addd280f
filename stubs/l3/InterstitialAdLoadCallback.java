package l3;

// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback.
public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(a_2 ad);

    public void onAdFailedToLoad(String message) {
    }
}
