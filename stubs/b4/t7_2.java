package b4;

import android.os.Handler;
import android.os.Looper;

// Stand-in for the Google Mobile Ads SDK's main-thread handler (minified b4.t7_2).
public final class t7_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
