/*
 * Carries one notification's display data, including the time as both text and milliseconds, an
 * icon and an expanded flag, and can be passed between Android components as a Parcelable. equals,
 * hashCode and toString cover all thirteen constructor fields. writeToParcel writes the fields in
 * constructor order and CREATOR reads them back in that same order into the constructor, so a new
 * field must go at the same position in both.
 */
package app.notification;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationViewEntity implements Parcelable {
    /**
     * Android rebuilds instances through this static field; the static initializer below assigns
     * it.
     */
    public static final Creator<NotificationViewEntity> CREATOR;

    public final int id;
    public final String appPackageName;

    public final String title;

    public final String text;
    public final long timeInMillis;

    public NotificationViewEntity(
            int id,
            String appPackageName,
            String appName,
            String tickerText,
            String title,
            String subTitle,
            String text,
            String bigText,
            String time,
            long timeInMillis,
            Drawable icon,
            boolean isExpanded,
            boolean isFavorite
    ) {
        // Values are stored as given with no checks, so any string field and icon may be null.
        this.id = id;
        this.appPackageName = appPackageName;
        this.appName = appName;
        this.tickerText = tickerText;
        this.title = title;
        this.subTitle = subTitle;
        this.text = text;
        this.bigText = bigText;
        this.time = time;
        this.timeInMillis = timeInMillis;
        this.icon = icon;
        this.isExpanded = isExpanded;
        this.isFavorite = isFavorite;
    }


    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits before comparing the thirteen fields one by one.
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationViewEntity)) {
            return false;
        }
        NotificationViewEntity that = (NotificationViewEntity) other;

        if (this.id != that.id) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals.
        if (!Intrinsics.areEqual(this.appPackageName, that.appPackageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appName, that.appName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tickerText, that.tickerText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subTitle, that.subTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, that.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bigText, that.bigText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, that.time)) {
            return false;
        }
        if (this.timeInMillis != that.timeInMillis) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, that.icon)) {
            return false;
        }
        if (this.isExpanded != that.isExpanded) {
            return false;
        }
        return this.isFavorite == that.isFavorite;
    }

    @Override
    public int hashCode() {
        // Starts from id and folds in each field with multiplier 31, in the order equals compares
        // them and with null as 0, so equal objects hash equally.
        int hash = this.id;
        hash = hash * 31 + (this.appPackageName != null ? this.appPackageName.hashCode() : 0);
        hash = hash * 31 + (this.appName != null ? this.appName.hashCode() : 0);
        hash = hash * 31 + (this.tickerText != null ? this.tickerText.hashCode() : 0);
        hash = hash * 31 + (this.title != null ? this.title.hashCode() : 0);
        hash = hash * 31 + (this.subTitle != null ? this.subTitle.hashCode() : 0);
        hash = hash * 31 + (this.text != null ? this.text.hashCode() : 0);
        hash = hash * 31 + (this.bigText != null ? this.bigText.hashCode() : 0);
        hash = hash * 31 + (this.time != null ? this.time.hashCode() : 0);
        // Folds the long into an int by XOR-ing its high and low halves; for example, 2^32 + 5
        // gives 5 XOR 1 = 4 in the low bits, so it contributes 4.
        hash = hash * 31 + (int) (this.timeInMillis ^ (this.timeInMillis >>> 32));
        hash = hash * 31 + (this.icon != null ? this.icon.hashCode() : 0);
        hash = hash * 31 + (this.isExpanded ? 1 : 0);
        // Booleans add 1 or 0.
        hash = hash * 31 + (this.isFavorite ? 1 : 0);
        return hash;
    }

    @Override
    public String toString() {
        return "NotificationViewEntity(id=" + this.id
                + ", appPackageName=" + this.appPackageName
                + ", appName=" + this.appName
                + ", tickerText=" + this.tickerText
                + ", title=" + this.title
                + ", subTitle=" + this.subTitle
                + ", text=" + this.text
                + ", bigText=" + this.bigText
                + ", time=" + this.time
                + ", timeInMillis=" + this.timeInMillis
                + ", icon=" + this.icon
                + ", isExpanded=" + this.isExpanded
                + ", isFavorite=" + this.isFavorite
                + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Rejects a null parcel before writing anything.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeString(this.appPackageName);
        out.writeString(this.appName);
        out.writeString(this.tickerText);
        out.writeString(this.title);
        out.writeString(this.subTitle);
        out.writeString(this.text);
        out.writeString(this.bigText);
        out.writeString(this.time);
        out.writeLong(this.timeInMillis);
        // The icon goes through writeValue and is read back with readValue using this class's
        // loader.
        out.writeValue(this.icon);
        // Booleans travel as ints 1 and 0 and are read back with != 0.
        out.writeInt(this.isExpanded ? 1 : 0);
        out.writeInt(this.isFavorite ? 1 : 0);
    }

    static {
        final class NotificationViewEntityCreator implements Creator<NotificationViewEntity> {
            @Override
            public NotificationViewEntity createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads must follow writeToParcel's order exactly, because a Parcel stores values
                // without names; swapping two string reads would put the wrong text in a field
                // without any error.
                return new NotificationViewEntity(
                            parcel.readInt(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readLong(),
                            (Drawable) parcel.readValue(NotificationViewEntity.class.getClassLoader()),
                            parcel.readInt() != 0,
                            parcel.readInt() != 0
                        );

            }

            @Override
            public NotificationViewEntity[] newArray(int size) {
                // Allocates an empty array of the requested size for Parcel to fill.
                return new NotificationViewEntity[size];
            }
        }
        CREATOR = new NotificationViewEntityCreator();
    }

    public final String appName;

    public final String tickerText;

    public final String subTitle;

    public final String bigText;

    public final String time;

    /**
     * icon and isExpanded are not final and can change after construction. Both feed equals and
     * hashCode, so changing one alters the hash of an object already held in a hashed collection.
     */
    public Drawable icon;

    public boolean isExpanded;

    public final boolean isFavorite;
}
