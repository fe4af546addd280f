package x0;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import m2.c_2;

// Stand-in for the purchases-updated listener SplashActivity hands the billing client (minified x0.d_2, u its
// instance; other x0 names in the app are Room). Purchases are read by BillingSetupListener's query, so updates
// are not acted on here.
public final class d_2 implements PurchasesUpdatedListener {
    public static final d_2 u = new d_2();

    @Override
    public void onPurchasesUpdated(c_2 result, List<Purchase> purchases) {
    }
}
