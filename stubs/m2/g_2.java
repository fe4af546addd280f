package m2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.b_2;

// Stand-in for Play Billing's service connection (minified m2.g_2). Only binds when a store service resolves,
// which here only a test can arrange; the stand-in cannot talk to that service, it only keeps the client's state.
public final class g_2 implements ServiceConnection {
    public final b_2 a;
    public final BillingClientStateListener b;

    public g_2(b_2 a, BillingClientStateListener b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        a.a = 2;
        f4.a_2.d("BillingClient", "Billing service connected.");
        b.a(h_2.h);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        a.a = 0;
        f4.a_2.e("BillingClient", "Billing service disconnected.");
    }
}
