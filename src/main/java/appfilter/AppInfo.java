/*
 * A search filter for a single app that can be passed between components in a Parcel. Applying it
 * adds the package name to the query builder's package list, and its description is the app name.
 */
package appfilter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.search.filter.NotificationQuery;
import app.search.filter.QueryFilter;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo implements QueryFilter {
    public static final Parcelable.Creator<AppInfo> CREATOR = new AppInfoCreator();
    public final String packageName;
    public final String appName;

    private static final class AppInfoCreator implements android.os.Parcelable.Creator<AppInfo> {
        @Override // android.os.Parcelable.Creator
        public AppInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the same order writeToParcel writes: package name first, then app name.
            return new AppInfo(parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    }

    public AppInfo(String packageName, String appName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(appName, "appName");
        this.packageName = packageName;
        this.appName = appName;
    }

    @Override // app.search.filter.QueryFilter
    public NotificationQuery.Builder applyTo(NotificationQuery.Builder builder) {
        Intrinsics.checkNotNullParameter(this.packageName, "packageName");
        // Changes the builder in place and returns the same instance, so calls can be chained;
        // several AppInfo filters each add their own package.
        builder.appPackageNames.add(this.packageName);
        return builder;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // app.search.filter.QueryFilter
    public String describe(Context context) {
        // The context is not used; the label is the stored app name.
        return this.appName;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.packageName);
        parcel.writeString(this.appName);
    }
}
