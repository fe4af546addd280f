package callbacks;

/**
 * Marks a receiver of one result of type R; TypedCallback pairs it with a Continuation.
 */
public interface Callback<R> {
}
