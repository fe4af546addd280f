package app.splash;

import l3.InterstitialAdLoadCallback;
import l3.a_2;

import util.AdUtil;

/** Keeps the first interstitial in AdUtil when it loads. */
public final class FirstAdLoadCallback extends InterstitialAdLoadCallback {
    public final AdUtil adUtil;

    public FirstAdLoadCallback(AdUtil adUtil) {
        this.adUtil = adUtil;
    }

    @Override
    public void onAdLoaded(a_2 ad) {
        adUtil.firstAd = ad;
    }
}
