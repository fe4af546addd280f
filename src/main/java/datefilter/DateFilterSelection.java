/*
 * Applies a chosen DateRange to a notification query and goes through a Parcel as the enum
 * constant's name. It therefore carries no timestamp, and the range's start is computed again
 * after unparcelling.
 */
package datefilter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.search.filter.NotificationQuery;
import app.search.filter.QueryFilter;

/**
 * Applied date filter: keeps the notifications posted within its range.
 */
public final class DateFilterSelection implements QueryFilter {
    public static final Parcelable.Creator<DateFilterSelection> CREATOR = new Parcelable.Creator<DateFilterSelection>() {
        @Override
        public DateFilterSelection createFromParcel(Parcel parcel) {
            // Reads back the name writeToParcel wrote. valueOf throws IllegalArgumentException for
            // a name that no constant has, so renaming a constant breaks reading parcels written
            // before the rename.
            return new DateFilterSelection(DateRange.valueOf(parcel.readString()));
        }

        @Override
        public DateFilterSelection[] newArray(int size) {
            return new DateFilterSelection[size];
        }
    };
    public final DateRange range;

    public DateFilterSelection(DateRange range) {
        this.range = range;
    }

    @Override
    public NotificationQuery.Builder applyTo(NotificationQuery.Builder builder) {
        // The range's start is taken when the query is built, so it follows the clock.
        builder.dateQuery = range.startTime();
        return builder;
    }

    @Override
    public String describe(Context context) {
        // label is a string resource id, so the text follows the device's language.
        return context.getString(range.label);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the name, not the ordinal, so reordering the constants keeps parcels readable.
        parcel.writeString(range.name());
    }
}
