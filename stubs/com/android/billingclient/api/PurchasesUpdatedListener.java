package com.android.billingclient.api;

import java.util.List;

import m2.c_2;

// Stand-in for Play Billing's PurchasesUpdatedListener.
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(c_2 result, List<Purchase> purchases);
}
