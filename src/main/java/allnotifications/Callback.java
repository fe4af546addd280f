/*
 * A single no-argument hook; RefreshListCallback implements it for the notifications list.
 */
package allnotifications;

/**
 * Told by the options sheet when an archive, unarchive or delete is done, so the list and its
 * count can be refreshed.
 */
public interface Callback {
    void onComplete();
}
