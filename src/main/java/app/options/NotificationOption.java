/*
 * Lists the actions the notification options sheet can show. Each action pairs a string resource
 * for its title with a drawable resource for its icon, and the adapter reads both when binding a
 * row.
 */
package app.options;

import com.belberex.notificationcenter.R;

public enum NotificationOption {
    ARCHIVE(R.string.archive, R.drawable.ic_archive),
    UNARCHIVE(R.string.unarchive, R.drawable.ic_unarchive),
    COPY(R.string.copy, R.drawable.ic_baseline_content_copy_24),
    SHARE(R.string.share, R.drawable.ic_baseline_share_24),
    DELETE(R.string.delete, R.drawable.ic_delete);

    public final int titleRes;
    public final int iconRes;

    private NotificationOption(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}
