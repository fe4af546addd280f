/*
 * Builds candidate intents in order of preference and returns the first one some activity can
 * handle, so a caller can start it without ActivityNotFoundException.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Finds the system screen where the user lets this app keep running in the background. */
public final class SettingsIntentUtil {
    public final Context context;

    public SettingsIntentUtil(Context context) {
        this.context = context;
    }

    /** The battery optimisation screen, else this app's settings, whichever the device resolves first; null if none. */
    public Intent getSettingsIntent() {
        // The package URI narrows the details screen to this app alone.
        Intent[] intents = {
                new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS),
                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null))
        };
        for (Intent intent : intents) {
            // resolveActivity returns null when no installed activity handles the intent, so a
            // device without the battery screen falls through to app details.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                return intent;
            }
        }
        return null;
    }
}
