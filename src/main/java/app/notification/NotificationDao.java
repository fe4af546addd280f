/*
 * Notification storage contract: suspending insert, delete, count and latest-lookup methods, plus
 * PagingSource queries. These share one filter set: search text, minimum post time, and a package
 * list passed with its count. getFavoriteCount and setFavorite take no Continuation, so they are
 * plain blocking calls rather than suspending ones.
 */
package app.notification;

import androidx.paging.PagingSource;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface NotificationDao {
    Object insert(DbNotification[] notifications, Continuation continuation);

    PagingSource<Integer, DbNotification> getNotifications(String searchText, long minPostTime, List<String> packageNames, int packageCount);

    PagingSource<Integer, DbNotification> getFavoriteNotifications(String searchText, long minPostTime, List<String> packageNames, int packageCount);

    Object deleteMatching(String searchText, long minPostTime, List<String> packageNames, int packageCount, Continuation<? super Unit> continuation);

    Object countMatching(String searchText, long minPostTime, List<String> packageNames, int packageCount, Continuation<? super Integer> continuation);

    Object getLatestNotification(Continuation<? super DbNotification> continuation);

    Object deleteNonFavorites(Continuation<? super Unit> continuation);

    Object deleteById(int id, Continuation<? super Unit> continuation);

    int getFavoriteCount();

    void setFavorite(int id, boolean setAsFavorite);
}
