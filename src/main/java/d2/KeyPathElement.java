/*
 * Contract for Lottie content that can be found by a KeyPath and given dynamic property values
 * through a callback.
 */
package d2;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public interface KeyPathElement {
    <T> void addValueCallback(T property, LottieValueCallback<T> callback);

    /**
     * The caller hands in the list that results are added to; nothing is returned.
     */
    void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath);
}
