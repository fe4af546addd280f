/*
 * Checks this app's package name against the enabled listener packages, which are queried again on
 * every call with nothing cached.
 */
package util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Whether the user has let this app read notifications. */
public final class NotificationAccessUtil {
    /** True when this package is among the enabled notification listeners. */
    public static boolean isGranted(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }
}
