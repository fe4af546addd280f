/*
 * Suspending access to installed-app rows, as Kotlin suspend functions appear from Java: each
 * method takes a Continuation and returns Object. Reads complete with lists and writes with Unit.
 */
package app.notification;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface InstalledAppDao {
    Object insert(InstalledApp app, Continuation<? super Unit> continuation);

    Object findByPackageName(String packageName, Continuation<? super List<InstalledApp>> continuation);

    Object getAllOrderedByClicks(Continuation<? super List<InstalledApp>> continuation);

    Object incrementNotificationCount(String appName, Continuation<? super Unit> continuation);

    Object incrementClickCount(String packageName, Continuation<? super Unit> continuation);

    Object setBlackListed(String packageName, boolean isBlackListed, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);
}
