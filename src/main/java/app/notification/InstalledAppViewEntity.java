/*
 * Display model of an installed app for lists, holding the package, icon, name, counts and a
 * mutable checked flag, and passed between components as a Parcelable. writeToParcel writes the
 * fields in one order and CREATOR reads them back in exactly that order, so the two must change
 * together.
 */
package app.notification;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class InstalledAppViewEntity implements Parcelable {
    public final String packageName;
    public final Drawable icon;
    public final String appName;
    public final int notificationCount;
    public final int clickCount;
    /**
     * This is the only mutable field, and equals and hashCode read it. Toggling it while the
     * object is in a hash-based set or is a map key changes its hash and loses the entry.
     */
    public boolean isChecked;
    public static final Creator<InstalledAppViewEntity> CREATOR = new Creator<InstalledAppViewEntity>() {
        @Override
        public InstalledAppViewEntity createFromParcel(Parcel parcel) {
            // The reads mirror the writes: string, value, string, int, int, int. The icon comes
            // back null, and the last int maps nonzero to true.
            return new InstalledAppViewEntity(parcel.readString(), (Drawable) parcel.readValue(InstalledAppViewEntity.class.getClassLoader()), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0);
        }

        @Override
        public InstalledAppViewEntity[] newArray(int size) {
            return new InstalledAppViewEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 signals that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof InstalledAppViewEntity)) {
            return false;
        } else {
            InstalledAppViewEntity other = (InstalledAppViewEntity)o;
            if (!Intrinsics.areEqual(this.packageName, other.packageName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.icon, other.icon)) {
                return false;
            } else if (!Intrinsics.areEqual(this.appName, other.appName)) {
                return false;
            } else if (this.notificationCount != other.notificationCount) {
                return false;
            } else if (this.clickCount != other.clickCount) {
                return false;
            } else {
                return this.isChecked == other.isChecked;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.packageName.hashCode();
        // A null icon contributes 0. The trailing *31 belongs to the next field, which is why the
        // next line only adds appName's hash.
        result = (result * 31 + (this.icon == null ? 0 : this.icon.hashCode())) * 31;
        result = (result + this.appName.hashCode()) * 31 + notificationCount;
        result = result * 31 + clickCount;
        return result * 31 + (this.isChecked ? 1 : 0);
    }

    @Override
    public String toString() {
        return "InstalledAppViewEntity(packageName=" + this.packageName + ", icon=" + this.icon + ", appName=" + this.appName + ", notificationCount=" + notificationCount + ", clickCount=" + clickCount + ", isChecked=" + this.isChecked + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.packageName);
        // A Drawable can't be parceled, so the icon travels as null.
        out.writeValue(null);
        out.writeString(this.appName);
        out.writeInt(notificationCount);
        out.writeInt(clickCount);
        out.writeInt(this.isChecked ? 1 : 0);
    }

    public InstalledAppViewEntity(String packageName, Drawable icon, String appName, int notificationCount, int clickCount, boolean isChecked) {
        super();
        this.packageName = packageName;
        this.icon = icon;
        this.appName = appName;
        this.notificationCount = notificationCount;
        this.clickCount = clickCount;
        this.isChecked = isChecked;
    }
}
