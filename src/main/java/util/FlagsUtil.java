/*
 * Plain in-memory fields, so both are false whenever the process starts anew. isPro returns flag
 * as it stands.
 */
package util;

/** Flags the app keeps for the running process. */
public final class FlagsUtil {
    // Pro status: SplashActivity clears it and nothing sets it (the billing stand-in answers unpaid).
    public boolean flag;
    // Set when the info sheet is dismissed.
    public boolean infoSheetDismissed;

    public boolean isPro() {
        return flag;
    }
}
