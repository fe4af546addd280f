/*
 * Cache of parsed Lottie compositions keyed by string and shared through INSTANCE across the
 * process.
 */
package d2;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public class LottieCompositionCache {
    public static final LottieCompositionCache INSTANCE = new LottieCompositionCache();
    /**
     * LruCache counts each entry as size one by default, so at most 20 compositions stay and the
     * least recently used is evicted first.
     */
    public final LruCache<String, LottieComposition> cache = new LruCache<>(20);

    public void put(String cacheKey, LottieComposition composition) {
        // A null key is dropped silently: nothing is stored and no error is raised.
        if (cacheKey == null) return;
        cache.put(cacheKey, composition);
    }
}
