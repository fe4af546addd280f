/*
 * Round-trips BundleResponse through a Parcel. Fields written by writeToParcel must come back
 * through CREATOR, and a hand-built SafeParcel object with an unknown field id must still yield
 * its known status code.
 */
package app.parcel;

import static org.junit.Assert.*;

import android.os.*;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundleResponseTest {

    static BundleResponse readBack(Parcel p) {
        // Writing leaves the position at the end, so the parcel is rewound before reading.
        p.setDataPosition(0);
        return BundleResponse.CREATOR.createFromParcel(p);
    }

    @Test
    public void writtenFieldsReadBackAndUnknownOnesSkipped() {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        Parcel p = Parcel.obtain();
        new BundleResponse(bundle, new Feature[] {new Feature("f", 3L)}, 7, null).writeToParcel(p, 0);
        BundleResponse back = readBack(p);
        assertEquals("v", back.bundle.getString("k"));
        assertEquals(new Feature("f", 3L), back.availableFeatures[0]);
        assertEquals(7, back.statusCode);
        // A null telemetry configuration stays null after the round trip.
        assertNull(back.telemetryConfiguration);

        Parcel q = Parcel.obtain();
        // The object is built by hand: unknown field 9 comes first, then field 3 as the int 11, so
        // the reader must skip field 9 and still take field 3 as the status code.
        int header = SafeParcelWriter.beginObjectHeader(q);
        SafeParcelWriter.writeString(q, 9, "unknown", false);
        SafeParcelWriter.writeInt(q, 3, 11);
        // Fills the object's total size into the header that was begun above.
        SafeParcelWriter.finishObjectHeader(q, header);
        assertEquals(11, readBack(q).statusCode);
    }
}
