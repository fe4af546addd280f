package com.android.billingclient.api;

// Stand-in for Play Billing's Purchase: only its token.
public final class Purchase {
    public final String purchaseToken;

    /**
     * Play Billing builds a Purchase from its JSON and signature, not from a bare token.
     */
    public Purchase(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
