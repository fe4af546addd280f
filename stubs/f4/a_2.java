package f4;

import android.util.Log;

// Stand-in for Play Billing's logger (minified f4.a_2): d logs, e warns.
public final class a_2 {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }
}
