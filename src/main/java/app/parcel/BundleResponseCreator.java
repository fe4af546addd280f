/*
 * Rebuilds a BundleResponse from a Parcel by reading SafeParcel headers until the object's end.
 * Each header's id selects the field to fill, unknown ids are skipped, and fields that never
 * appear keep their defaults.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults stand for absent fields, for example a response written with a null
        // telemetry configuration decodes with it null.
        Bundle bundle = null;
        Feature[] availableFeatures = null;
        ConnectionTelemetryConfiguration telemetryConfiguration = null;
        int statusCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits, the field id. The header 262147 from
            // BundleResponse gives 3 and reaches the statusCode case, while the reader uses the
            // high half for the size.
            switch ((char) header) {
                case 1:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 2:
                    availableFeatures = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 3:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    telemetryConfiguration = SafeParcelReader.createParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
                    break;
                default:
                    // Skipping by the header's size lets parcels with extra ids still parse. A
                    // repeated id simply overwrites the earlier value.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Confirms reading stopped at the end recorded in the header, so a mismatched length fails
        // here.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BundleResponse(bundle, availableFeatures, statusCode, telemetryConfiguration);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BundleResponse[size];
    }
}
