/*
 * Shared holder that BillingSetupListener depends on: it reads billingClient and writes purchase
 * tokens into prefs, so both must be set before that listener runs.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/** Holds the billing client and the stored purchase token ("key_purchase_token" in prefs). */
public final class PaymentUtil {
    public final Context context;
    public final SharedPreferences prefs;
    // Created by SplashActivity when no purchase token is stored.
    public com.android.billingclient.api.b_2 billingClient;

    public PaymentUtil(Context context, SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }
}
