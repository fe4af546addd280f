package d2;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public class g_2 {
    public static final g_2 b = new g_2();
    public final LruCache<String, LottieComposition> a = new LruCache<>(20);

    public void a(String key, LottieComposition value) {
        // A null key is dropped silently: nothing is stored and no error is raised.
        if (key == null) return;
        a.put(key, value);
    }
}
