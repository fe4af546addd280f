/*
 * Runs as a foreground service that shows a notification with the app's name and a foreground
 * message. Both fields must be set when the callbacks run, or they throw an uninitialized-property
 * exception. When the app's task is removed, the service logs an analytics event, switches the
 * AppNotificationService component off and back on, and stops itself.
 */
package com.belberex.notificationcenter;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;

import app.di.ServiceBase;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import util.NotificationUtil;

public final class ForegroundService extends ServiceBase {
    public FirebaseAnalytics firebaseAnalytics;

    public NotificationUtil notificationUtil;

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationUtil notificationUtil = this.notificationUtil;
        if (notificationUtil != null) {
            String title = getApplicationContext().getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(title, "applicationContext.getString(R.string.app_name)");
            String text = getApplicationContext().getString(R.string.foreground_notification_message);
            Intrinsics.checkNotNullExpressionValue(text, "applicationContext.getString(R.string.foreground_notification_message)");
            // Notification ID 1 is used on every start command, so later starts update the same
            // notification instead of adding one.
            startForeground(1, notificationUtil.createNotification(title, text, true));
            // If the process is killed, the system does not restart the service by itself.
            return START_NOT_STICKY;
        }
        // Reached only when notificationUtil is null; the throw null after it never runs and only
        // marks the path as not returning.
        Intrinsics.throwUninitializedPropertyAccessException("notificationUtil");
        throw null;
    }

    @Override // android.app.Service
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            // The 10 is only the bundle's starting capacity; two entries are put.
            Bundle params = new Bundle(10);
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "ForegroundService");
            params.putString(FirebaseAnalytics.Param.ITEM_ID, "onTaskRemoved");
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
            // Disable, then enable, keeping the app running. The order leaves
            // AppNotificationService enabled; swapping the calls would leave it disabled.
            getPackageManager().setComponentEnabledSetting(new ComponentName(getApplicationContext(), AppNotificationService.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            getPackageManager().setComponentEnabledSetting(new ComponentName(getApplicationContext(), AppNotificationService.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            // The service stops only after the event is logged and the component is re-enabled.
            stopSelf();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
}
