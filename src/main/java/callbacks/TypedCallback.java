/*
 * Joins Callback and a Kotlin Continuation with the same result type.
 */
package callbacks;

import kotlin.coroutines.Continuation;

public interface TypedCallback<R> extends Callback<R>, Continuation<R> {
}
