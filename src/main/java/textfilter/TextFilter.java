/*
 * Holds one search string as a parcelable query filter. applyTo copies the string into the
 * builder's textQuery, and describe returns it unchanged, with no resource lookup. The Parcel
 * round trip writes and reads just that one string.
 */
package textfilter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.search.filter.NotificationQuery;
import app.search.filter.QueryFilter;

/**
 * Applied text filter: the query keeps notifications whose title, text or app name contains it.
 */
public final class TextFilter implements QueryFilter {
    public static final Parcelable.Creator<TextFilter> CREATOR = new Parcelable.Creator<TextFilter>() {
        @Override
        public TextFilter createFromParcel(Parcel parcel) {
            // Reads the single string writeToParcel wrote; the two must stay in step if fields are
            // added.
            return new TextFilter(parcel.readString());
        }

        @Override
        public TextFilter[] newArray(int size) {
            return new TextFilter[size];
        }
    };
    public final String text;

    public TextFilter(String text) {
        this.text = text;
    }

    @Override
    public NotificationQuery.Builder applyTo(NotificationQuery.Builder builder) {
        builder.textQuery = text;
        return builder;
    }

    @Override
    public String describe(Context context) {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(text);
    }
}
