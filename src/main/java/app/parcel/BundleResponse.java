/*
 * Carries a Bundle, a feature array, a status code and a telemetry configuration across a Parcel
 * in the SafeParcel field-id format. Each field is written under its own id inside one object
 * header, and BundleResponseCreator reads the ids back in any order.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BundleResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BundleResponse> CREATOR = new BundleResponseCreator();
    public Bundle bundle;
    public Feature[] availableFeatures;
    public int statusCode;
    public ConnectionTelemetryConfiguration telemetryConfiguration;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned position is where the length is back-filled by finishObjectHeader, which
        // lets the reader's validateObjectHeader find the end.
        int headerPosition = SafeParcelWriter.beginObjectHeader(out);
        // The false flag makes a null value be left out rather than written, so the reader keeps
        // its null default for that field.
        SafeParcelWriter.writeBundle(out, 1, this.bundle, false);
        SafeParcelWriter.writeTypedArray(out, 2, this.availableFeatures, flags, false);
        // 262147 is (4 << 16) | 3. The high half is the 4-byte length and the low half is id 3,
        // written by hand instead of through SafeParcelWriter, followed by the int value.
        out.writeInt(262147);
        out.writeInt(this.statusCode);
        SafeParcelWriter.writeParcelable(out, 4, this.telemetryConfiguration, flags, false);
        SafeParcelWriter.finishObjectHeader(out, headerPosition);
    }

    /**
     * Leaves the object fields null and statusCode 0.
     */
    public BundleResponse() {

    }

    public BundleResponse(Bundle bundle, Feature[] availableFeatures, int statusCode, ConnectionTelemetryConfiguration telemetryConfiguration) {
        this.bundle = bundle;
        this.availableFeatures = availableFeatures;
        this.statusCode = statusCode;
        this.telemetryConfiguration = telemetryConfiguration;
    }
}
