package coroutines;

import d8.l_2;
import d8.p_2;

import app.options.j_2;

import java.util.Objects;

import l7.b_2;

import l8.d0_2;
import l8.d1_2;
import l8.h0_2;
import l8.i0_2;
import l8.k0_2;
import l8.k1_2;
import l8.l1_2;
import l8.s1_2;
import l8.x1_2;
import l8.z_2;

import n8.d_2;
import n8.e_2;
import n8.f_2;
import n8.m_2;
import n8.n_2;
import n8.t_2;

import q8.r_2;
import q8.v_2;

import u7.k_2;

import w7.h_2;

public class CoroutineBuildersKt {
    // Negative capacities select special channel kinds; the mask marks defaulted arguments.
    public static f_2 createChannel$default(int capacity, e_2 bufferOverflow, l_2 function1, int mask) {
        boolean suspends = false;
        // Bit 1 means capacity was omitted (default 0). Bit 2 means overflow was omitted (default
        // SUSPEND). Example: mask 3 gives capacity 0 with SUSPEND.
        if ((mask & 1) != 0) {
            capacity = 0;
        }
        if ((mask & 2) != 0) {
            bufferOverflow = e_2.SUSPEND;
        }
        if (capacity != -2) {
            if (capacity != -1) {
                if (capacity != 0) {
                    if (capacity != Integer.MAX_VALUE) {
                        // Capacity 1 with DROP_OLDEST returns the same kind of object as -1 with
                        // SUSPEND.
                        if (capacity != 1 || bufferOverflow != e_2.DROP_OLDEST) {
                            return new d_2(capacity, bufferOverflow, null);
                        }
                        return new m_2(null);
                    }
                    return new n_2(null);
                } else if (bufferOverflow == e_2.SUSPEND) {
                    return new t_2(null);
                } else {
                    return new d_2(1, bufferOverflow, null);
                }
            } else {
                // -1 accepts only SUSPEND. Any other overflow throws.
                if (bufferOverflow == e_2.SUSPEND) {
                    suspends = true;
                }
                if (suspends) {
                    return new m_2(null);
                }
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
            }
        } else {
            e_2 suspendOverflow = e_2.SUSPEND;
            // With SUSPEND, -2 takes its size from a static field rather than a literal. Any other
            // overflow gets a buffer of one.
            if (bufferOverflow == suspendOverflow) {
                Objects.requireNonNull(f_2.l);
                return new d_2(f_2.a_2.b, suspendOverflow, null);
            }
            return new d_2(1, bufferOverflow, null);
        }
    }

    public static h0_2 createStateFlow$default(d0_2 coroutineScope, w7.f_2 coroutineContext, int start, p_2 block, int mask, Object defaultMarker) {
        if ((mask & 1) != 0) {
            coroutineContext = h_2.n;
        }
        if ((mask & 2) != 0) {
            start = 1;
        }
        w7.f_2 newContext = z_2.a(coroutineScope, coroutineContext);
        q.h_2.i(start);
        // Start mode 2 builds a variant that is also given block at construction. Every other mode
        // gets one without it. Both are then started the same way.
        i0_2 deferredCoroutine = start == 2 ? new k1_2(newContext, block) : new i0_2(newContext, true);
        deferredCoroutine.o0(start, deferredCoroutine, block);
        return deferredCoroutine;
    }

    public static d1_2 createSharedFlow$default(d0_2 coroutineScope, w7.f_2 coroutineContext, int start, p_2 block, int mask, Object defaultMarker) {
        if ((mask & 1) != 0) {
            coroutineContext = h_2.n;
        }
        if ((mask & 2) != 0) {
            start = 1;
        }
        w7.f_2 newContext = z_2.a(coroutineScope, coroutineContext);
        q.h_2.i(start);
        // Same split on start mode 2 as in createStateFlow$default.
        l8.a_2<k_2> standardCoroutine = start == 2 ? new l1_2(newContext, block) : new s1_2(newContext, true);
        standardCoroutine.o0(start, standardCoroutine, block);
        return standardCoroutine;
    }

    public static final <T> Object withCoroutineContext(w7.f_2 coroutineContext, p_2<? super d0_2, ? super w7.d_2<? super T>, ? extends Object> block, w7.d_2<? super T> continuation) {
        Object result;
        w7.f_2 oldContext = continuation.d();
        w7.f_2 newContext = oldContext.plus(coroutineContext);
        j_2.e(newContext);
        // Three paths: an identical context runs block in place; an equal element under
        // interceptorKey runs it in the new context without a handoff; anything else hands block
        // off and returns that result.
        if (newContext == oldContext) {
            r_2 scopeCoroutine = new r_2<>(newContext, continuation);
            result = b_2.f(scopeCoroutine, scopeCoroutine, block);
        } else {
            int interceptorMarker = w7.e_2.m;
            w7.e_2.a_2 interceptorKey = w7.e_2.a_2.n;
            if (h2.b_2.a(newContext.get(interceptorKey), oldContext.get(interceptorKey))) {
                x1_2 undispatchedCoroutine = new x1_2<>(newContext, continuation);
                // The value from v_2.c goes back to v_2.a on both the normal and the throwing
                // path, so the pair always completes.
                Object threadState = v_2.c(newContext, null);
                try {
                    result = b_2.f(undispatchedCoroutine, undispatchedCoroutine, block);
                    v_2.a(newContext, threadState);
                } catch (Throwable th) {
                    v_2.a(newContext, threadState);
                    throw th;
                }
            } else {
                k0_2 blockingCoroutine = new k0_2<>(newContext, continuation);
                u7.a_2.m(block, blockingCoroutine, blockingCoroutine, null, 4);
                result = blockingCoroutine.p0();
            }
        }
        return result;
    }

    public static final d0_2 createScope(w7.f_2 coroutineContext) {
        int jobMarker = d1_2.j;
        // A context that already holds an element under this key is kept as is. Otherwise one is
        // added, so the scope always carries one.
        if (coroutineContext.get(d1_2.b_2.n) == null) {
            coroutineContext = coroutineContext.plus(j_2.a(null, 1, null));
        }
        return new q8.e_2(coroutineContext);
    }

    public static final <R> Object coroutineScope(p_2<? super d0_2, ? super w7.d_2<? super R>, ? extends Object> block, w7.d_2<? super R> continuation) {
        r_2 scopeCoroutine = new r_2<>(continuation.d(), continuation);
        return b_2.f(scopeCoroutine, scopeCoroutine, block);
    }
}
