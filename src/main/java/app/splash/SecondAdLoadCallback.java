package app.splash;

import l3.InterstitialAdLoadCallback;
import l3.a_2;

import util.AdUtil;

/** Keeps the second interstitial in AdUtil when it loads. */
public final class SecondAdLoadCallback extends InterstitialAdLoadCallback {
    public final AdUtil adUtil;

    public SecondAdLoadCallback(AdUtil adUtil) {
        this.adUtil = adUtil;
    }

    @Override
    public void onAdLoaded(a_2 ad) {
        adUtil.secondAd = ad;
    }
}
