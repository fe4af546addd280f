package t6;

import android.content.Context;

import b4.b2_2;

// Stand-in for two Google Mobile Ads SDK internals the minifier merged under t6.d_2: the SDK-wide singleton
// made with d_2(int) and kept in p (f hands it the context), and the initialization status made with d_2(manager)
// when initialization is unavailable for the session.
public final class d_2 {
    public static d_2 p;
    public final b2_2 manager;
    public Context context;

    public d_2(int kind) {
        this.manager = null;
    }

    public d_2(b2_2 manager) {
        this.manager = manager;
    }

    public void f(Context context, String appId) {
        this.context = context.getApplicationContext();
    }
}
