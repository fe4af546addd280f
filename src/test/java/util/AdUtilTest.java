/*
 * Puts two InterstitialAd objects in TEST_ADS under two unit ids, starts SplashActivity so the app
 * loads its ads, and then calls AdUtil.showAd three times, checking which ad was shown each time,
 * that the static ad fields end up null and what counter holds.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.di.ApplicationComponentImpl;
import com.belberex.notificationcenter.NotificationCenterApplication;
import com.belberex.notificationcenter.feature.splash.SplashActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdUtilTest {

    /** The splash keeps the ads that load; showAd shows the first, then the second, then nothing. */
    @Test
    public void showsLoadedAdsOnceEach() {
        InterstitialAd first = new InterstitialAd();
        InterstitialAd second = new InterstitialAd();
        // The asserts after showAd show that these are the objects the app loads for these ids.
        InterstitialAd.TEST_ADS.put("ca-app-pub-0000000000000000/1111111111", first);
        InterstitialAd.TEST_ADS.put("ca-app-pub-0000000000000000/2222222222", second);
        // Building the splash is what loads the ads into AdUtil's static fields.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AdUtil adUtil = ((ApplicationComponentImpl) ((NotificationCenterApplication) RuntimeEnvironment.getApplication()).generatedComponent()).adUtil.get();

        adUtil.showAd(splash);
        assertTrue(first.shown);
        assertFalse(second.shown);
        adUtil.showAd(splash);
        assertTrue(second.shown);
        // Both static slots are null once each ad has been shown.
        assertNull(AdUtil.firstAd);
        assertNull(AdUtil.secondAd);
        adUtil.showAd(splash);
        // Still 2 after three calls, so the call with no ad left does not raise it.
        assertEquals(2, adUtil.counter);
    }
}
