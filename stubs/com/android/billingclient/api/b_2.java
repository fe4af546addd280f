package com.android.billingclient.api;

import android.content.Context;

import androidx.appcompat.widget.x_2;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Play Billing's BillingClientImpl (minified b_2), whose connection set-up SplashActivity carries
// inline. It keeps the client's own state: a (0 disconnected, 1 connecting, 2 connected, 3 closed), the library
// version b, the broadcast manager d, the context e and the service connection g. There is no store here, so the
// splash's look-up finds no billing service and the client stays unconnected; a connected client (only when a
// test makes a store service bindable) reports the purchases a test put into TEST_PURCHASES, by default none.
public final class b_2 {
    // Test-visible: purchases a test hands to the store.
    public static final List<Purchase> TEST_PURCHASES = new ArrayList<>();
    public int a;
    public final String b;
    public final x_2 d;
    public final Context e;
    public m2.g_2 g;

    public b_2(String version, boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.b = version != null ? version : "5.1.0";
        this.e = context.getApplicationContext();
        this.d = new x_2(this.e, listener);
    }

    public boolean a() {
        return a == 2;
    }

    public List<Purchase> queryPurchases() {
        return a() ? new ArrayList<>(TEST_PURCHASES) : new ArrayList<>();
    }
}
