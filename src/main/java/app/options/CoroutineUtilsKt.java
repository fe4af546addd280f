/*
 * Static helpers for coroutine internals. They cancel or check the Job held in a CoroutineContext,
 * build and intercept continuations, read bounded numeric JVM system properties, and resume a
 * DispatchedTask. A task is resumed either through its delegate or directly on the calling thread,
 * with the coroutine's thread context swapped in. All property reads take one path: the int and
 * WithDefaults variants call systemPropLong, which gets the raw string from systemProp, parses it
 * and range-checks it. createCoroutineUnintercepted builds a continuation, and intercepted wraps
 * one with the context's interceptor. The other helpers stand alone and work only from their
 * arguments.
 */
package app.options;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.text.CharsKt;

import kotlin.ResultKt;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.DispatchedTask;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.UndispatchedCoroutine;

import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.SystemPropsKt;
import kotlinx.coroutines.internal.ThreadContextKt;

public class CoroutineUtilsKt {
    public static Thread thread;

    public static CompletableJob newJob(Job parent, int mask, Object marker) {
        return new JobImpl(null);
    }

    /**
     * Does nothing when the context holds no Job.
     */
    public static final void cancel(CoroutineContext context, CancellationException cause) {
        Job job = context.get(Job.Key);
        if (job != null) {
            job.cancel(cause);
        }
    }

    public static void cancelWithDefaults(CoroutineContext context, CancellationException cause, int mask, Object marker) {
        cancel(context, null);
    }

    /**
     * A block that is a BaseContinuationImpl builds its own continuation. Any other block is wrapped
     * by IntrinsicsKt.createCoroutineUnintercepted in one of two types, chosen by whether the
     * completion's context is EmptyCoroutineContext.
     */
    public static final <R, T> Continuation<Unit> createCoroutineUnintercepted(
            Function2<? super R, ? super Continuation<? super T>, ? extends Object> block,
            R receiver, Continuation<? super T> completion) {
        // Fails fast when block or completion is null, before any continuation is built.
        Intrinsics.checkNotNullParameter(block, "$this$createCoroutineUnintercepted");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Continuation continuation;
        if (block instanceof BaseContinuationImpl) {
            // The continuation returned from either branch is not yet intercepted; intercepted in
            // this class does that step.
            continuation = ((BaseContinuationImpl) block).create(receiver, completion);
        } else {
            continuation = IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
        }
        return continuation;
    }

    public static final void ensureActive(CoroutineContext context) {
        // Job.Key looks up the context's Job element, which is null for a context built without
        // one.
        Job job = context.get(Job.Key);
        // Contexts without a Job never throw. Otherwise the method throws the job's
        // getCancellationException() when isActive() is false.
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    public static final <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "$this$intercepted");
        // Continuations that are not ContinuationImpl are returned unchanged.
        ContinuationImpl impl = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        if (impl != null) {
            continuation = impl.intercepted();
            if (continuation == null) {
                CoroutineContext context = impl.getContext();
                ContinuationInterceptor interceptor = context.get(ContinuationInterceptor.Key);
                // The result is cached in impl's intercepted field, so the interceptor is asked at most once per
                // continuation. When no interceptor exists, or it returns null, impl itself is
                // cached.
                if (interceptor == null || (continuation = interceptor.interceptContinuation(impl)) == null) {
                    continuation = impl;
                }
            }
        }
        return (Continuation<T>) continuation;
    }

    public static final int systemPropInt(String name, int defaultValue, int minValue, int maxValue) {
        // The cast cannot lose bits. The result is either the int default or a value already
        // checked against int bounds.
        return (int) systemPropLong(name, defaultValue, minValue, maxValue);
    }

    public static final long systemPropLong(String name, long defaultValue, long minValue, long maxValue) {
        // An unset property, or one hidden by a SecurityException, gives null. The default is then
        // returned without a range check, so a default of 64 with range 1..32 still returns 64.
        String value = systemProp(name);
        if (value != null) {
            Intrinsics.checkNotNullParameter(value, "$this$toLongOrNull");
            Intrinsics.checkNotNullParameter(value, "$this$toLongOrNull");
            CharsKt.checkRadix(10);
            int length = value.length();
            Long parsed;
            // Each break out of the invalid block, and each break out of the digit loop, ends at
            // parsed = null. Only break parsing skips it.
            parsing: {
                invalid: {
                    if (length != 0) {
                        char firstChar = value.charAt(0);
                        // The digits build a negative accumulator, and limit is its floor.
                        // Unsigned and '+' input may reach -Long.MAX_VALUE, while a '-' sign moves
                        // the floor to Long.MIN_VALUE.
                        long limit = -9223372036854775807L;
                        int start;
                        int negative;
                        // This holds only when the first character sorts below '0', which covers
                        // '+' and '-'. A lone sign, or any other such character, is invalid.
                        // Letters sort above '0' and fall through to the digit loop, which rejects
                        // them.
                        if ((firstChar < '0' ? -1 : firstChar == '0' ? 0 : 1) < 0) {
                            if (length == 1) {
                                break invalid;
                            }
                            if (firstChar == '-') {
                                limit = Long.MIN_VALUE;
                                negative = 1;
                            } else {
                                if (firstChar != '+') {
                                    break invalid;
                                }
                                negative = 0;
                            }
                            start = 1;
                        } else {
                            negative = 0;
                            start = 0;
                        }
                        // Digits are accumulated as a negative number to cover Long.MIN_VALUE.
                        long result = 0L;
                        // The guard starts at a fixed sentinel. The first time result falls under
                        // it, the guard is replaced once by limit / 10 and checked again, and a
                        // second drop below it ends the loop as overflow.
                        long limitBeforeMultiply = -256204778801521550L;
                        while (true) {
                            // At the end of input the accumulator is negated unless a '-' was
                            // seen. "42" builds -4, then -42, and returns 42.
                            if (start >= length) {
                                if (negative != 0) {
                                    parsed = result;
                                    break parsing;
                                }
                                parsed = -result;
                                break parsing;
                            }
                            // Character.digit with radix 10 also accepts non-ASCII Unicode decimal
                            // digits. Any other character returns -1 and ends parsing as invalid.
                            int digit = Character.digit((int) value.charAt(start), 10);
                            if (digit < 0) {
                                break;
                            }
                            if (result < limitBeforeMultiply) {
                                if (limitBeforeMultiply != -256204778801521550L) {
                                    break;
                                }
                                limitBeforeMultiply = limit / 10;
                                if (result < limitBeforeMultiply) {
                                    break;
                                }
                            }
                            long multiplied = result * 10;
                            long digitValue = digit;
                            // This is true when subtracting the digit would pass the floor. So
                            // "-9223372036854775808" parses to Long.MIN_VALUE, but the same digits
                            // without the sign overflow and are rejected.
                            if (multiplied < limit + digitValue) {
                                break;
                            }
                            result = multiplied - digitValue;
                            start++;
                        }
                    }
                }
                parsed = null;
            }
            // Empty strings, stray characters and overflow all end here. "abc" throws
            // IllegalStateException quoting both the name and the value.
            if (parsed == null) {
                String message = "System property '" + name + "' has unrecognized value '" + value + "'";
                throw new IllegalStateException(message.toString());
            }
            defaultValue = parsed;
            // Bounds are inclusive. "0" with range 1..10 throws, while "1" and "10" pass.
            if ((minValue <= defaultValue && defaultValue <= maxValue ? 1 : 0) == 0) {
                String message = "System property '" + name + "' should be in range " + minValue + ".." + maxValue + ", but is '" + defaultValue + "'";
                throw new IllegalStateException(message.toString());
            }
        }
        return defaultValue;
    }

    public static final String systemProp(String name) {
        int ignored = SystemPropsKt.getAVAILABLE_PROCESSORS();
        String value = null;
        try {
            // A SecurityException is swallowed, so the caller falls back to its default.
            value = System.getProperty(name);
        } catch (SecurityException exception) {}
        return value;
    }

    public static int systemPropIntWithDefaults(String name, int defaultValue, int minValue, int maxValue, int mask, Object marker) {
        // Bit 4 of mask replaces minValue with 1, and bit 8 replaces maxValue with
        // Integer.MAX_VALUE. Mask 12 with min 5 and max 10 therefore checks against
        // 1..Integer.MAX_VALUE.
        return systemPropInt(name, defaultValue, (mask & 4) != 0 ? 1 : minValue, (mask & 8) != 0 ? Integer.MAX_VALUE : maxValue);
    }

    public static long systemPropLongWithDefaults(String name, long defaultValue, long minValue, long maxValue, int mask, Object marker) {
        // Same mask rules as the int variant, with Long.MAX_VALUE as the widened upper bound.
        return systemPropLong(name, defaultValue, (mask & 4) != 0 ? 1L : minValue, (mask & 8) != 0 ? Long.MAX_VALUE : maxValue);
    }

    public static final boolean isCancellableMode(int mode) {
        // Only modes 1 and 2 count as cancellable; every other value gives false.
        return mode == 1 || mode == 2;
    }

    public static final int floorMod(int value, int divisor) {
        int remainder = value % divisor;
        // For a positive divisor the result lies in 0..divisor-1. floorMod(-7, 3) gives -1 from
        // the remainder, then 2. A zero divisor throws ArithmeticException.
        return remainder < 0 ? remainder + divisor : remainder;
    }

    /**
     * With undispatched set, delegate must be a DispatchedContinuation, or the cast throws ClassCastException. Its
     * inner continuation is then resumed directly on this thread.
     */
    public static final <T> void resume(DispatchedTask<? super T> task, Continuation<? super T> delegate, boolean undispatched) {
        // The state is read once, and both the failure check and the success lookup use that same
        // snapshot.
        Object state = task.takeState$kotlinx_coroutines_core();
        Throwable exception = task.getExceptionalResult$kotlinx_coroutines_core(state);
        Object result;
        if (exception != null) {
            // A failure is wrapped with createFailure so that resumeWith receives a failed Result
            // instead of a plain value.
            result = ResultKt.createFailure(exception);
        } else {
            result = task.getSuccessfulResult$kotlinx_coroutines_core(state);
        }
        if (undispatched) {
            DispatchedContinuation dispatched = (DispatchedContinuation) delegate;
            Continuation continuation = dispatched.continuation;
            Object countOrElement = dispatched.countOrElement;
            CoroutineContext context = continuation.getContext();
            // The coroutine's thread-context elements are installed here, and the returned old
            // value is what restoreThreadContext puts back. NO_THREAD_ELEMENTS means none were
            // installed, so no undispatched completion is looked up.
            Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
            UndispatchedCoroutine undispatchedCompletion;
            if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
                undispatchedCompletion = CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue);
            } else {
                undispatchedCompletion = null;
            }
            try {
                // The inner continuation is resumed on the calling thread, bypassing the
                // dispatcher.
                dispatched.continuation.resumeWith(result);
            } finally {
                // Runs even when the resume throws. The old value is restored unless a completion
                // was returned and its clearThreadContext() returns false.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(context, oldValue);
                }
            }
        } else {
            // Without the undispatched flag, the delegate decides how and where to resume.
            delegate.resumeWith(result);
        }
    }
}
