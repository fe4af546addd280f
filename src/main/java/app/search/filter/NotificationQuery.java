/*
 * Holds a notification search as a text, a date value and a list of package names. Builder
 * collects these fields one at a time, starting from defaults chosen by a bit mask, and build
 * passes them into the constructor. The builder compares, hashes and prints by value over its
 * three fields.
 */
package app.search.filter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationQuery {
    public final List<String> appPackageNames;
    public final long dateQuery;
    public final String textQuery;


    /**
     * Define the notification query one step at a time.
     */
    public static final class Builder {
        public ArrayList<String> appPackageNames;
        public long dateQuery;
        public String textQuery;


        /**
         * defaults 7 sets all three bits, so a new builder has text "", date 0 and an empty list.
         */
        public Builder() {
            this(null, 0, null, 7);
        }


        // Bits of defaults: 1 gives an empty text, 2 a zero date, 4 an empty package list;
        // with a bit clear, the given value is kept.
        public Builder(String textQuery, long dateQuery, ArrayList<String> appPackageNames, int defaults) {
            // For example, defaults 3 with list L gives text "", date 0 and keeps L.
            String text = (defaults & 1) != 0 ? "" : textQuery;
            dateQuery = (defaults & 2) != 0 ? 0 : dateQuery;
            ArrayList packageNames = (defaults & 4) != 0 ? new ArrayList() : appPackageNames;

            // A null text or list left in place by a clear bit fails these checks.
            Intrinsics.checkNotNullParameter(text, "textQuery");
            Intrinsics.checkNotNullParameter(packageNames, "appPackageNames");
            this.textQuery = text;
            this.dateQuery = dateQuery;
            this.appPackageNames = packageNames;
        }


        public final NotificationQuery build() {
            // The builder's own list object goes into the query; the marker is always null.
            return new NotificationQuery(textQuery, dateQuery, appPackageNames, null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Builder)) {
                return false;
            }
            Builder other = (Builder) obj;

            if (!Intrinsics.areEqual(textQuery, other.textQuery)) {
                return false;
            }
            if (dateQuery != other.dateQuery) {
                return false;
            }
            return Intrinsics.areEqual(appPackageNames, other.appPackageNames);
        }

        @Override
        public int hashCode() {
            // Computes (textHash * 31 + dateHash) * 31 + listHash; a default builder gives (0 * 31
            // + 0) * 31 + 1 = 1, since an empty string hashes to 0, a zero long to 0 and an empty
            // list to 1.
            return appPackageNames.hashCode() + (((textQuery.hashCode() * 31)
                    + (int) (dateQuery ^ (dateQuery >>> 32))) * 31);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Builder(textQuery=");
            sb.append(textQuery);
            sb.append(", dateQuery=");
            sb.append(dateQuery);
            sb.append(", appPackageNames=");
            sb.append(appPackageNames);
            sb.append(')');
            return sb.toString();

        }
    }


    /**
     * The marker argument is ignored; fields are stored as given.
     */
    public NotificationQuery(String textQuery, long dateQuery, List<String> appPackageNames, DefaultConstructorMarker marker) {
        this.textQuery = textQuery;
        this.dateQuery = dateQuery;
        this.appPackageNames = appPackageNames;
    }
}
