/*
 * Checks that the app's CoroutineUtilsKt helpers behave like kotlinx.coroutines' internal ones.
 * For each property value, systemPropLong must return the same value, or throw the same exception,
 * as SystemPropsKt.systemProp. ensureActive must pass on a live job and throw
 * CancellationException once that job is cancelled.
 */
package app.options;

import static org.junit.Assert.*;

import java.util.concurrent.*;
import kotlinx.coroutines.*;
import kotlinx.coroutines.internal.SystemPropsKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoroutineUtilsKtTest {

    /**
     * Turns a result or a thrown exception into a string, so successes and failures compare with
     * one assertEquals.
     */
    static String outcome(Callable<Object> call) {
        try {
            return String.valueOf(call.call());
        } catch (Exception e) {
            return e.toString();
        }
    }

    @Test
    public void givesWhatTheLibrarysHelpersGive() {
        String name = "t5.prop";
        // null means unset; the other values cover both signs, empty text, a lone sign, trailing
        // junk, Long.MIN_VALUE and one past Long.MAX_VALUE.
        for (String v : new String[] {null, "42", "+7", "-12", "", "-", "1x", "-9223372036854775808", "9223372036854775808"}) {
            if (v == null) System.clearProperty(name); else System.setProperty(name, v);
            // This is a default of 3 and a range of 1 to 100, where 42 and 7 lie inside and -12
            // outside; the assertion message names the input that differed.
            assertEquals(v, outcome(() -> SystemPropsKt.systemProp(name, 3L, 1L, 100L)),
                    outcome(() -> CoroutineUtilsKt.systemPropLong(name, 3L, 1L, 100L)));
            assertEquals(v, outcome(() -> SystemPropsKt.systemProp(name, 3L, Long.MIN_VALUE, Long.MAX_VALUE)),
                    outcome(() -> CoroutineUtilsKt.systemPropLong(name, 3L, Long.MIN_VALUE, Long.MAX_VALUE)));
        }
        // The property is cleared so it does not leak into other tests in the same JVM.
        System.clearProperty(name);
        CompletableJob job = JobKt.Job(null);
        // A job that is still active passes without throwing.
        CoroutineUtilsKt.ensureActive(job);
        CoroutineUtilsKt.cancel(job, null);
        assertThrows(CancellationException.class, () -> CoroutineUtilsKt.ensureActive(job));
    }
}
