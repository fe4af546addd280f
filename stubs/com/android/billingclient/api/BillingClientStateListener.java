package com.android.billingclient.api;

import m2.c_2;

// Stand-in for Play Billing's BillingClientStateListener; a is its set-up-finished call.
public interface BillingClientStateListener {
    /**
     * Play Billing's listener also has onBillingServiceDisconnected, which this stub lacks.
     */
    void a(c_2 result);
}
