/*
 * Immutable value for one stored notification, with field-by-field equality, hashing and a
 * readable toString. The two data sources build it from query rows, mapping NULL columns to null
 * fields and a non-zero is_favorite to true. equals and hashCode cover the same eleven fields, so
 * equal values always hash equally.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;

/**
 * One stored notification. All text fields, iconResId and color may be null; the id, post time and
 * favorite flag are always set.
 */
public final class DbNotification {
    public final int notificationId;
    public final String packageName;
    public final String content;
    public final String title;
    public final String subTitle;
    public final String text;
    public final String bigText;
    public final Integer iconResId;
    public final Integer color;
    public final long postTime;
    public final boolean isFavorite;

    /**
     * No argument is checked. Nulls are stored as given, and equals, hashCode and toString all
     * tolerate them.
     */
    public DbNotification(int notificationId, String packageName, String content, String title, String subTitle, String text, String bigText, Integer iconResId, Integer color, long postTime, boolean isFavorite) {
        this.notificationId = notificationId;
        this.packageName = packageName;
        this.content = content;
        this.title = title;
        this.subTitle = subTitle;
        this.text = text;
        this.bigText = bigText;
        this.iconResId = iconResId;
        this.color = color;
        this.postTime = postTime;
        this.isFavorite = isFavorite;
    }

    @Override
    public boolean equals(Object o) {
        // Compares all eleven fields, including isFavorite. A copy that differs only in its
        // favorite state is therefore unequal.
        if (this == o) {
            return true;
        } else if (!(o instanceof DbNotification)) {
            return false;
        } else {
            DbNotification other = (DbNotification)o;
            // Cheap primitive comparisons and reference checks come first, so a mismatched id
            // returns before any string is compared.
            if (this.notificationId != other.notificationId) {
                return false;
            } else if (!Intrinsics.areEqual(this.packageName, other.packageName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, other.content)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.subTitle, other.subTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.text, other.text)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bigText, other.bigText)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iconResId, other.iconResId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.color, other.color)) {
                return false;
            } else if (this.postTime != other.postTime) {
                return false;
            } else {
                return this.isFavorite == other.isFavorite;
            }
        }
    }

    @Override
    public int hashCode() {
        // Every null field contributes 0, so no field here can throw.
        int result = this.notificationId * 31;
        // A worked example: notificationId 2 gives 62 on the line above. A null packageName then
        // gives (62 + 0) * 31 = 1922. The int arithmetic wraps silently on overflow, so large sums
        // just become negative hashes.
        result = (result + (this.packageName == null ? 0 : this.packageName.hashCode())) * 31;
        result = (result + (this.content == null ? 0 : this.content.hashCode())) * 31;
        result = (result + (this.title == null ? 0 : this.title.hashCode())) * 31;
        result = (result + (this.subTitle == null ? 0 : this.subTitle.hashCode())) * 31;
        result = (result + (this.text == null ? 0 : this.text.hashCode())) * 31;
        result = (result + (this.bigText == null ? 0 : this.bigText.hashCode())) * 31;
        result = (result + (this.iconResId == null ? 0 : this.iconResId.hashCode())) * 31;
        result = (result + (this.color == null ? 0 : this.color.hashCode())) * 31;
        long time = this.postTime;
        // Folds the 64-bit time into 32 bits by XOR of its halves. For example, time 0x100000005
        // has high half 1 and low half 5, giving 1 ^ 5 = 4.
        result = (result + (int)(time ^ time >>> 32)) * 31;
        // The last field is added without a further multiply. Two values that differ only in
        // isFavorite therefore hash exactly 1 apart.
        return result + (this.isFavorite ? 1 : 0);
    }

    @Override
    public String toString() {
        // The value is labelled Notification, not DbNotification. Null fields print as the word
        // null.
        return "Notification(id=" + this.notificationId + ", packageName=" + this.packageName + ", content=" + this.content + ", title=" + this.title + ", subTitle=" + this.subTitle + ", text=" + this.text + ", bigText=" + this.bigText + ", iconResId=" + this.iconResId + ", color=" + this.color + ", postTime=" + this.postTime + ", isFavorite=" + this.isFavorite + ')';
    }
}
