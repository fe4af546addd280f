/*
 * Helpers over kotlinx.coroutines: default-argument wrappers for creating channels and for async
 * and launch, plus withContext, coroutineScope and a scope factory. In the $default methods, mask
 * bit 1 means the first optional argument was left out and bit 2 the second; they fill in defaults
 * and then call the library builder. withContext runs the block one of three ways, depending on
 * whether the merged context equals the caller's, keeps its dispatcher, or brings a new one. The
 * suspending methods return either the block's value or the library's suspension marker.
 */
package coroutines;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobKt;

import java.util.Objects;

import kotlinx.coroutines.intrinsics.CancellableKt;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.UndispatchedCoroutine;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public class CoroutineBuildersKt {
    // Negative capacities select special channel kinds; the mask marks defaulted arguments.
    public static Channel createChannel$default(int capacity, BufferOverflow bufferOverflow, Function1 function1, int mask) {
        boolean suspends = false;
        if ((mask & 1) != 0) {
            // With bit 1 set, capacity becomes 0, the rendezvous value; with mask 3, whatever
            // values were passed, the result is a rendezvous channel with SUSPEND.
            capacity = 0;
        }
        if ((mask & 2) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        // Each special capacity constant is tested in turn. A plain size such as 64 fails all four
        // tests and goes straight to ChannelKt.Channel with the chosen overflow.
        if (capacity != Channel.BUFFERED) {
            if (capacity != Channel.CONFLATED) {
                if (capacity != Channel.RENDEZVOUS) {
                    if (capacity != Channel.UNLIMITED) {
                        // Capacity 1 with DROP_OLDEST returns the same kind of object as CONFLATED
                        // with SUSPEND.
                        if (capacity != 1 || bufferOverflow != BufferOverflow.DROP_OLDEST) {
                            return ChannelKt.Channel(capacity, bufferOverflow, null);
                        }
                        return ChannelKt.Channel(capacity, bufferOverflow, null);
                    }
                    return ChannelKt.Channel(capacity, bufferOverflow, null);
                } else if (bufferOverflow == BufferOverflow.SUSPEND) {
                    return ChannelKt.Channel(capacity, bufferOverflow, null);
                } else {
                    // RENDEZVOUS with a dropping overflow becomes a one-slot buffer with that
                    // overflow, since a channel with no buffer would have nothing to drop.
                    return ChannelKt.Channel(1, bufferOverflow, null);
                }
            } else {
                // CONFLATED accepts only SUSPEND. Any other overflow throws.
                if (bufferOverflow == BufferOverflow.SUSPEND) {
                    suspends = true;
                }
                if (suspends) {
                    return ChannelKt.Channel(capacity, bufferOverflow, null);
                }
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
            }
        } else {
            // With SUSPEND, BUFFERED gets the default buffered capacity. Any other overflow gets a
            // buffer of one.
            if (bufferOverflow == BufferOverflow.SUSPEND) {
                Objects.requireNonNull(Channel.Factory);
                return ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);
            }
            return ChannelKt.Channel(1, bufferOverflow, null);
        }
    }

    /**
     * Bit 1 of mask sets the context to empty and bit 2 sets the start mode to DEFAULT.
     */
    public static Deferred async$default(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart start, Function2 block, int mask, Object defaultMarker) {
        if ((mask & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        // newCoroutineContext merges the scope's context with the given one and adds a default
        // dispatcher when neither holds one.
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(coroutineScope, coroutineContext);
        Objects.requireNonNull(start);
        // async builds, for start mode LAZY, a variant that is also given block at construction. Every other mode
        // gets one without it. Both are then started the same way.
        return BuildersKt.async(coroutineScope, newContext, start, block);
    }

    /**
     * Same mask handling as async$default, but the result is a Job that carries no value.
     */
    public static Job launch$default(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart start, Function2 block, int mask, Object defaultMarker) {
        if ((mask & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(coroutineScope, coroutineContext);
        Objects.requireNonNull(start);
        // Same split on start mode LAZY as in async$default.
        return BuildersKt.launch(coroutineScope, newContext, start, block);
    }

    public static final <T> Object withContext(CoroutineContext coroutineContext, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation) {
        Object result;
        CoroutineContext oldContext = continuation.getContext();
        CoroutineContext newContext = oldContext.plus(coroutineContext);
        // Throws CancellationException right away if the merged context's job is already
        // cancelled, before the block starts.
        JobKt.ensureActive(newContext);
        // Case 1: the added context changes nothing, as with EmptyCoroutineContext, so the block
        // runs directly in the caller's context.
        if (newContext == oldContext) {
            ScopeCoroutine scopeCoroutine = new ScopeCoroutine<>(newContext, continuation);
            result = UndispatchedKt.startUndispatchedOrReturn(scopeCoroutine, scopeCoroutine, block);
        } else {
            ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
            // Case 2: only elements other than the dispatcher changed, such as a name, so the
            // block can start on the current thread without a dispatch.
            if (Intrinsics.areEqual(newContext.get(interceptorKey), oldContext.get(interceptorKey))) {
                UndispatchedCoroutine undispatchedCoroutine = new UndispatchedCoroutine<>(newContext, continuation);
                // The value from updateThreadContext goes back to restoreThreadContext on both the normal and the throwing
                // path, so the pair always completes.
                Object threadState = ThreadContextKt.updateThreadContext(newContext, null);
                try {
                    result = UndispatchedKt.startUndispatchedOrReturn(undispatchedCoroutine, undispatchedCoroutine, block);
                    ThreadContextKt.restoreThreadContext(newContext, threadState);
                } catch (Throwable th) {
                    ThreadContextKt.restoreThreadContext(newContext, threadState);
                    throw th;
                }
            } else {
                // Case 3: a different dispatcher. The block is started through it, and getResult
                // returns the value if it has already finished, otherwise the suspension marker.
                DispatchedCoroutine dispatchedCoroutine = new DispatchedCoroutine<>(newContext, continuation);
                CancellableKt.startCoroutineCancellable(block, dispatchedCoroutine, dispatchedCoroutine, null);
                result = dispatchedCoroutine.getResult$kotlinx_coroutines_core();
            }
        }
        return result;
    }

    public static final CoroutineScope createScope(CoroutineContext coroutineContext) {
        // A context that already holds a Job is kept as is. Otherwise one is
        // added, so the scope always carries one.
        if (coroutineContext.get(Job.Key) == null) {
            // For example, an empty context gets a fresh Job with no parent, so cancelling the
            // scope cancels everything launched in it.
            coroutineContext = coroutineContext.plus(JobKt.Job(null));
        }
        return new ContextScope(coroutineContext);
    }

    public static final <R> Object coroutineScope(Function2<? super CoroutineScope, ? super Continuation<? super R>, ? extends Object> block, Continuation<? super R> continuation) {
        // The block runs in the caller's context without a dispatch, and the scope coroutine
        // completes only after every child the block launches has finished.
        ScopeCoroutine scopeCoroutine = new ScopeCoroutine<>(continuation.getContext(), continuation);
        return UndispatchedKt.startUndispatchedOrReturn(scopeCoroutine, scopeCoroutine, block);
    }
}
