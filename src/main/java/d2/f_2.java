package d2;

import androidx.fragment.app.k0_2;

import java.util.List;

public interface f_2 {
    <T> void f(T key, k0_2 value);

    /**
     * The caller hands in the list that results are added to; nothing is returned.
     */
    void i(e_2 path, int depth, List<e_2> accumulator, e_2 currentPath);
}
