/*
 * Checks that CoroutineBuildersKt's createChannel, async and withContext, called the way Java
 * calls them, act like kotlinx.coroutines' own builders. The helpers cast suspend lambdas to
 * Function2 and pass continuations by hand.
 */
package coroutines

import kotlin.coroutines.*
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.BufferOverflow.*
import kotlinx.coroutines.channels.Channel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoroutineBuildersKtTest {

    /**
     * Offers 0 to 69 without suspending, closes, then drains, so the list shows what capacity and
     * overflow keep: 1 with DROP_OLDEST keeps [69], 2 with DROP_LATEST keeps [0, 1].
     */
    private fun kept(c: Channel<*>): List<Any?> = (c as Channel<Int>).run {
        repeat(70) { trySend(it) }
        close()
        generateSequence { tryReceive().getOrNull() }.toList()
    }

    /**
     * A suspend lambda with a receiver takes the receiver and a continuation, so it fits
     * Function2.
     */
    private fun fn(block: suspend CoroutineScope.() -> Any?) = block as Function2<Any?, Any?, Any?>

    /**
     * Hands the caller's continuation to withContext and returns its result as is, either a value
     * or the suspended marker.
     */
    private suspend fun within(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? =
        suspendCoroutineUninterceptedOrReturn { CoroutineBuildersKt.withContext(context, fn(block), it) }

    @Test
    fun buildersGiveWhatTheLibrarysGive(): Unit = runBlocking {
        for ((size, overflow) in listOf(0 to SUSPEND, 0 to DROP_LATEST, -1 to SUSPEND, -2 to SUSPEND, -2 to DROP_OLDEST,
                1 to DROP_OLDEST, 2 to DROP_LATEST, Int.MAX_VALUE to SUSPEND)) {
            assertEquals("$size", kept(Channel<Int>(size, overflow)), kept(CoroutineBuildersKt.`createChannel$default`(size, overflow, null, 0)))
        }
        // -1 with DROP_LATEST must be rejected, as the library's Channel does.
        assertThrows(IllegalArgumentException::class.java) { CoroutineBuildersKt.`createChannel$default`(-1, DROP_LATEST, null, 0) }

        // Mask 1 leaves the context at its default.
        val lazy = CoroutineBuildersKt.`async$default`(this, null, CoroutineStart.LAZY, fn { 42 }, 1, null)
        // A lazy coroutine is not active until something starts it; await does.
        assertFalse(lazy.isActive)
        assertEquals(42, lazy.await())

        val here = Thread.currentThread()
        assertSame(here, within(EmptyCoroutineContext) { Thread.currentThread() })
        assertEquals("n" to here, within(CoroutineName("n")) { coroutineContext[CoroutineName]!!.name to Thread.currentThread() })
        // Dispatchers.IO must run the block on another thread.
        assertNotSame(here, within(Dispatchers.IO) { Thread.currentThread() })
        // Wrapped in its own runBlocking so the thrown CancellationException leaves the outer one
        // running.
        assertThrows(CancellationException::class.java) { runBlocking { within(Job().apply { cancel() }) { 1 } } }
    }
}
