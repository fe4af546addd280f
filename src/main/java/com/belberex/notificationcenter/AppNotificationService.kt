/*
 * Watches posted notifications and saves each non-summary one to the database, skipping a repeat
 * of the newest stored row, the app's own foreground notice and packages whose InstalledApp row is
 * blacklisted, then signals newNotificationLiveData. Each post launches an IO coroutine on a scope
 * owned by job, and each coroutine first joins the one before it, so the stores run one at a time.
 * A package seen with no InstalledApp row gets one inserted; otherwise its notification count is
 * incremented. The lifecycle callbacks log an analytics event, and onDestroy and onTaskRemoved
 * disable and then re-enable the service component.
 */
package com.belberex.notificationcenter

import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.service.notification.StatusBarNotification
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import app.di.NotificationListenerBase
import app.notification.DbNotification
import app.notification.InstalledApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.belberex.notificationcenter.db.AppDatabase
import util.PackageUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppNotificationService : NotificationListenerBase() {

    companion object {

        @JvmField
        val instance: AppNotificationService? = null

        @JvmField
        val pendingIntents: HashMap<Int, PendingIntent> = HashMap()
    }

    /**
     * Must be assigned before the first post, because each store writes to it; an unassigned
     * lateinit throws when read.
     */
    lateinit var prefs: SharedPreferences

    lateinit var packageUtil: PackageUtil
    /**
     * Also serves as the lock that guards lastStore in onNotificationPosted.
     */
    lateinit var database: AppDatabase

    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Gets Unit after each inserted notification; postValue may merge quick posts into one
     * dispatch on the main thread.
     */
    lateinit var newNotificationLiveData: MutableLiveData<Unit>

    /**
     * Parent of every store coroutine, so cancelling it or its children stops pending stores.
     */
    private val job = Job()
    /**
     * Defaults to Main, but every store launch overrides this with Dispatchers.IO.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    // The newest store launched; the next one waits for it, so two quick posts never both compare
    // against the same newest row.
    private var lastStore: Job? = null

    /**
     * The component is disabled first and enabled second, so it ends up enabled; DONT_KILL_APP
     * keeps the process alive during the toggle.
     */
    override fun onDestroy() {
        with(applicationContext?.packageManager) {
            this?.setComponentEnabledSetting(
                ComponentName(applicationContext, AppNotificationService::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }
        with(applicationContext?.packageManager) {
            this?.setComponentEnabledSetting(
                ComponentName(applicationContext, AppNotificationService::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }
        cancel()
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, Bundle(5).apply {
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, "NotificationService")
            putString(FirebaseAnalytics.Param.ITEM_ID, "onDestroy")
        })

        // The parent's teardown runs last, after the job is cancelled and the event is logged.
        super.onDestroy()
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, Bundle(5).apply {
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, "NotificationService")
            putString(FirebaseAnalytics.Param.ITEM_ID, "onListenerConnected")
        })

    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, Bundle(5).apply {
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, "NotificationService")
            putString(FirebaseAnalytics.Param.ITEM_ID, "onListenerDisconnected")
        })

    }

    override fun onNotificationPosted(statusBarNotification: StatusBarNotification?) {
        super.onNotificationPosted(statusBarNotification)
        statusBarNotification?.let { sbn ->
            if (sbn.notification.flags and Notification.FLAG_GROUP_SUMMARY != 0) return

            // Reading lastStore and replacing it happen as one step under this lock, so two posts
            // on different threads cannot both chain onto the same previous store.
            synchronized(database) {
                val previous = lastStore
                lastStore = scope.launch(Dispatchers.IO) {
                    // join also returns when the previous store ended early or was cancelled, so
                    // one skipped post never blocks the chain.
                    previous?.join()
                    // This timestamp is written before any filtering, so duplicates, blacklisted
                    // posts and the foreground notice still update it.
                    prefs.edit {
                        putLong("key_last_noty_received", System.currentTimeMillis())
                    }
                    val lastNotification: DbNotification? = withContext(Dispatchers.Default) {
                        database.notificationDao().getLatestNotification()
                    }

                    // A missing extra becomes the text "null" through the string template, so a
                    // notification without a title is stored with the title "null".
                    val notification: DbNotification = DbNotification(
                        0,
                        sbn.packageName,
                        sbn.notification.tickerText?.toString(),
                        "${sbn.notification.extras[Notification.EXTRA_TITLE]}",
                        "${sbn.notification.extras[Notification.EXTRA_SUB_TEXT]}",
                        "${sbn.notification.extras[Notification.EXTRA_TEXT]}",
                        "${sbn.notification.extras[Notification.EXTRA_BIG_TEXT]}",
                        sbn.notification.icon,
                        Color.RED,
                        sbn.postTime,
                        false,
                    )

                    //Skip duplicate notifications
                    lastNotification?.let { last ->
                        val isPackageSame = notification.packageName == last.packageName
                        val isTitleSame = notification.title == last.title
                        // Sub text and big text are not compared, so a post that matches package,
                        // title and text is skipped even when its big text differs.
                        val isTextSame = notification.text == last.text
                        // An early return stores nothing, leaves the package count unchanged and
                        // posts nothing to the LiveData.
                        if (isPackageSame && isTitleSame && isTextSame) return@launch
                    }

                    // Own foreground notice: skipped even when nothing is stored yet.
                    if (notification.title == applicationContext.getString(R.string.app_name) && notification.text == applicationContext.getString(
                            R.string.foreground_notification_message
                        )
                    ) return@launch


                    //Skip if the app is blacklisted
                    var isBlackListed = false
                    // With a null package name, this block is skipped and isBlackListed stays
                    // false.
                    notification.packageName?.let { packageName ->
                        val installedApps: List<InstalledApp>? = async {
                            database.installedAppDao().findByPackageName(
                                packageName
                            )
                        }.await()
                        // Only the first matching row is used, both for the count and for the
                        // blacklist flag.
                        if (!installedApps.isNullOrEmpty()) {
                            // The count is updated by app name, not by package name.
                            database.installedAppDao().incrementNotificationCount(installedApps[0].appName)
                            isBlackListed = installedApps[0].isBlackListed
                        } else {
                            // A newly seen package is inserted with zero counts and blacklisted
                            // set to false, so its first notification is always stored.
                            database.installedAppDao().insert(
                                InstalledApp(
                                    packageName,
                                    packageUtil.getAppName(packageName),
                                    0,
                                    0,
                                    false
                                )
                            )
                            isBlackListed = false
                        }
                    }

                    // The InstalledApp row was already inserted or counted before this check, so
                    // blacklisted packages still have their notifications counted.
                    if (isBlackListed) return@launch

                    //Insert if unique
                    database.notificationDao().insert(arrayOf(notification))

                    // Reads the newest row back; the result is not used.
                    database.notificationDao().getLatestNotification()
                    newNotificationLiveData.postValue(Unit)
                }
            }
        }
    }


    /**
     * Same component toggle and logging as onDestroy. Only the pending stores are cancelled: the
     * listener keeps running, so the scope stays open for later notifications.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        with(applicationContext?.packageManager) {
            this?.setComponentEnabledSetting(
                ComponentName(applicationContext, AppNotificationService::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }
        with(applicationContext?.packageManager) {
            this?.setComponentEnabledSetting(
                ComponentName(applicationContext, AppNotificationService::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }

        job.cancelChildren()
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, Bundle(5).apply {
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, "NotificationService")
            putString(FirebaseAnalytics.Param.ITEM_ID, "onTaskRemoved")
        })

        super.onTaskRemoved(rootIntent)
    }

    /**
     * After job.cancel() the scope cannot run new work, so any later launch on it is cancelled at
     * once.
     */
    private fun cancel() {
        job.cancel()
    }
}
