/*
 * Reacts to the display of the ad held in the static AdUtil.secondAd. Showing it and failing to
 * show it both reset the field to null, and dismissal changes nothing.
 */
package app.splash;

import com.google.android.gms.ads.FullScreenContentCallback;

import util.AdUtil;

/** Clears the second interstitial once it was shown or failed to show, so it is not shown again. */
public final class SecondAdEventCallback extends FullScreenContentCallback {
    @Override
    public void onAdShowedFullScreenContent() {
        AdUtil.secondAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(String message) {
        // A failed show clears the field too, so a broken ad is not offered again.
        AdUtil.secondAd = null;
    }
}
