package app.notification;

import androidx.paging.PagingSource;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface NotificationDao {
    /**
     * Takes a raw Continuation, unlike the typed ones below.
     */
    Object insert(Notification2[] notifications, Continuation continuation);

    PagingSource<Integer, Notification2> getNotifications(String packageName, long timeFrom, List<String> query, int maxBound);

    PagingSource<Integer, Notification2> getFavoriteNotifications(String packageName, long timeFrom, List<String> query, int maxBound);

    Object deleteMatching(String packageName, long timeFrom, List<String> query, int maxBound, Continuation<? super Unit> continuation);

    Object countMatching(String packageName, long timeFrom, List<String> query, int maxBound, Continuation<? super Integer> continuation);

    Object getLatestNotification(Continuation<? super Notification2> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    Object deleteById(int id, Continuation<? super Unit> continuation);

    /**
     * These two are blocking, unlike the suspend-style methods above, so they run on whatever
     * thread calls them.
     */
    int getPendingCount();

    void setFavorite(int id, boolean setAsFavorite);
}
