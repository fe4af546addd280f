/*
 * Reads billingClient only when the callback fires, so PaymentUtil must have its client set before
 * billing setup completes.
 */
package k7;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;

import m2.c_2;

import util.PaymentUtil;

/** When billing is set up, stores the token of each purchase billing reports. */
public final class BillingSetupListener implements BillingClientStateListener {
    public final PaymentUtil paymentUtil;

    public BillingSetupListener(PaymentUtil paymentUtil) {
        this.paymentUtil = paymentUtil;
    }

    @Override
    public void a(c_2 result) {
        // Response code 0 is OK; any other result means billing is not available.
        if (result.a == 0) {
            for (Purchase purchase : paymentUtil.billingClient.queryPurchases()) {
                // Every purchase writes to the same key, so with several purchases only the last
                // token remains. apply writes asynchronously.
                paymentUtil.prefs.edit().putString("key_purchase_token", purchase.purchaseToken).apply();
            }
        }
    }
}
