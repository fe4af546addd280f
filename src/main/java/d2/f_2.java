package d2;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public interface f_2 {
    <T> void f(T key, LottieValueCallback value);

    /**
     * The caller hands in the list that results are added to; nothing is returned.
     */
    void i(KeyPath path, int depth, List<KeyPath> accumulator, KeyPath currentPath);
}
