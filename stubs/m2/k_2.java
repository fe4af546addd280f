package m2;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import b4.b2_2;

// Stand-in for the Google Mobile Ads SDK's task (minified m2.k_2) that tells a listener the status of an
// initialization that is unavailable for the session.
public final class k_2 implements Runnable {
    public final b2_2 manager;
    public final OnInitializationCompleteListener listener;

    public k_2(b2_2 manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(manager.g);
    }
}
