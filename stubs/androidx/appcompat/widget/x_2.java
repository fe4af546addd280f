package androidx.appcompat.widget;

import android.content.Context;

import com.android.billingclient.api.PurchasesUpdatedListener;

import m2.i_2;

// Stand-in for Play Billing's broadcast manager, which the minifier named x_2 in this package (the app's own x_2
// bindings are other classes): the context o and the purchases-updated receiver p.
public final class x_2 {
    public final Context o;
    public final i_2 p;

    public x_2(Context context, PurchasesUpdatedListener listener) {
        this.o = context;
        this.p = new i_2(this, listener);
    }
}
