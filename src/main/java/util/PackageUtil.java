/*
 * Both lookups go through the context's PackageManager on each call with no cache, so an app
 * installed or removed since the last call is reflected at once.
 */
package util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * Looks up an installed app's label and icon through the PackageManager. For a package that is not
 * installed (any more) the name is the package name and the icon the system's default app icon.
 */
public final class PackageUtil {
    public final Context context;

    public PackageUtil(Context context) {
        this.context = context;
    }

    public String getAppName(String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // getApplicationInfo throws NameNotFoundException for an unknown package, and the
            // catch returns the raw name instead. For example, "com.mail" stays "com.mail".
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    public Drawable getAppIcon(String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return packageManager.getDefaultActivityIcon();
        }
    }
}
