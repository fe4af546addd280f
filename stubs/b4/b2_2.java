package b4;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

// Stand-in for the Google Mobile Ads SDK's settings manager (minified b4.b2_2, MobileAds initialization state),
// whose initialize body SplashActivity carries inline. It keeps the SDK's own state: the lock, the listeners
// waiting for initialization, initializing/initialized, the service client and the status.
public final class b2_2 {
    private static b2_2 instance;
    // Listeners waiting for initialization to complete.
    public final ArrayList<OnInitializationCompleteListener> a = new ArrayList<>();
    public final Object b = new Object();
    public RemoteSettingManager c;
    public boolean d;
    public boolean e_4;
    // Request configuration: nothing is configured here.
    public final Object f = new Object();
    // Status given to listeners when initialization is unavailable for the session.
    public t6.d_2 g;

    public static synchronized b2_2 a() {
        if (instance == null) {
            instance = new b2_2();
        }
        return instance;
    }

    public String b() {
        return c.version();
    }

    public t6.d_2 c() {
        return g;
    }

    public void d(Context context) {
        if (c == null) {
            c = new RemoteSettingManager();
        }
    }
}
