package e;

import android.util.Log;

// Stand-in for the Google Mobile Ads SDK's logger (minified e.i_2 in SplashActivity; the app's own e.i_2 calls are
// other library functions and are mended to those).
public final class i_2 {
    public static void A(String message) {
        Log.i("Ads", message);
    }

    public static void H(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
