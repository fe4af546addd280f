/*
 * Checks that CollectionToArrayKt's toArray and toArrayInto return the same arrays as Kotlin's own
 * kotlin.jvm.internal.CollectionToArray, also when size() overstates or understates what the
 * iterator yields, and that toArrayInto reuses the passed array exactly when Kotlin's does and
 * keeps its String[] type.
 */
package app.util;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionToArrayTest {

    /** size() may disagree with the iterator, as when the collection changes while copied. */
    static Collection<Object> of(int size, Object... items) {
        return new AbstractCollection<Object>() {
            public Iterator<Object> iterator() { return Arrays.asList(items).iterator(); }
            public int size() { return size; }
        };
    }

    static Object[] filled(int n) {
        // Typed String[] but declared Object[], so the last assertion can tell whether a newly
        // made array kept the passed array's runtime component type.
        Object[] a = new String[n];
        Arrays.fill(a, "x");
        return a;
    }

    @Test
    public void givesWhatKotlinsCollectionToArrayGives() {
        // Cases in order: empty, size 2 with nothing to iterate, size matching three items, size 2
        // with five items, and size 5 with two items.
        for (Collection<Object> c : List.of(of(0), of(2), of(3, "a", "b", "c"), of(2, "a", "b", "c", "d", "e"), of(5, "a", "b"))) {
            assertArrayEquals(kotlin.jvm.internal.CollectionToArray.toArray(c), CollectionToArrayKt.toArray(c));
            // n takes only 1 and 4, so each collection gets one array that is too small and one
            // that may be big enough.
            for (int n = 1; n < 5; n += 3) {
                Object[] in = filled(n), out = filled(n);
                Object[] theirs = kotlin.jvm.internal.CollectionToArray.toArray(c, in), got = CollectionToArrayKt.toArrayInto(c, out);
                assertArrayEquals(theirs, got);
                assertEquals(theirs == in, got == out);
                assertSame(String[].class, got.getClass());
            }
        }
    }
}
