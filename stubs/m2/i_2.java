package m2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.x_2;

import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;

// Stand-in for Play Billing's purchases-updated receiver (minified m2.i_2): a the listener, b whether it is
// registered, c its broadcast manager. The stand-in reads no purchase data from a broadcast: the listener hears
// the response code and no purchases.
public final class i_2 extends BroadcastReceiver {
    public final PurchasesUpdatedListener a;
    public boolean b;
    public final x_2 c;

    public i_2(x_2 c, PurchasesUpdatedListener a) {
        this.c = c;
        this.a = a;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 6 is ERROR, used when the broadcast carries no response code.
        a.onPurchasesUpdated(new c_2(intent.getIntExtra("RESPONSE_CODE", 6), ""), new ArrayList<>());
    }
}
