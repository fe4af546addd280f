package b4;

import android.content.Context;

// Stand-in for the Google Mobile Ads SDK's flags (minified b4.a3_2). a(Context) loads them; with no ads service
// there is nothing to load, so each flag keeps its default. e is the flag that enables SDK initialization.
public final class a3_2 {
    public static final a3_2 e = new a3_2(false);
    public final boolean defaultValue;

    public a3_2(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static void a(Context context) {
    }
}
