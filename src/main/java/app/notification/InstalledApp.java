/*
 * Immutable record of one installed package: package name, display name, notification and click
 * counts, and a blacklist flag. Equality compares all five fields, and hashCode combines the same
 * five in the same order with the multiplier 31, so equal objects always hash alike.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;

public final class InstalledApp {
    public final String packageName;
    public final String appName;
    public final int notificationCount;
    public final int clickCount;
    public final boolean isBlackListed;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof InstalledApp)) {
            return false;
        } else {
            InstalledApp other = (InstalledApp)o;
            // Intrinsics.areEqual treats two nulls as equal and null against non-null as unequal,
            // so a null name does not throw here.
            if (!Intrinsics.areEqual(this.packageName, other.packageName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.appName, other.appName)) {
                return false;
            } else if (this.notificationCount != other.notificationCount) {
                return false;
            } else if (this.clickCount != other.clickCount) {
                return false;
            } else {
                return this.isBlackListed == other.isBlackListed;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.packageName.hashCode();
        // The grouping is two steps at once: h*31 + appName hash, then that times 31 plus
        // notificationCount.
        result = (result * 31 + this.appName.hashCode()) * 31 + notificationCount;
        result = result * 31 + clickCount;
        // True adds 1 and false adds 0, so apps differing only in blacklisting hash one apart.
        return result * 31 + (this.isBlackListed ? 1 : 0);
    }

    @Override
    public String toString() {
        return "InstalledApp(packageName=" + this.packageName + ", appName=" + this.appName + ", notificationCount=" + notificationCount + ", clickCount=" + clickCount + ", isBlackListed=" + this.isBlackListed + ')';
    }

    public InstalledApp(String packageName, String appName, int notificationCount, int clickCount, boolean isBlackListed) {
        super();
        this.packageName = packageName;
        this.appName = appName;
        this.notificationCount = notificationCount;
        this.clickCount = clickCount;
        this.isBlackListed = isBlackListed;
    }
}
