package com.belberex.notificationcenter;

import android.content.ComponentName;
import android.content.Intent;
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
        return null;
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int i, int i2) {
        NotificationUtil notificationUtil2 = this.notificationUtil;
        if (notificationUtil2 != null) {
            String string = getApplicationContext().getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(string, "applicationContext.getString(R.string.app_name)");
            String string2 = getApplicationContext().getString(R.string.foreground_notification_message);
            Intrinsics.checkNotNullExpressionValue(string2, "applicationContext.getString(R.string.foreground_notification_message)");
            // startForeground needs a non-zero ID. The notification is posted again on every start
            // command.
            startForeground(1, notificationUtil2.createNotification(string, string2, true));
            // 2 is START_NOT_STICKY: if the process is killed, the system does not restart the
            // service by itself.
            return 2;
        }
        // notificationUtil is set outside this class. If it is still unset, the method never
        // returns normally.
        Intrinsics.throwUninitializedPropertyAccessException("notificationUtil");
        throw null;
    }

    @Override // android.app.Service
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        FirebaseAnalytics firebaseAnalytics2 = this.firebaseAnalytics;
        if (firebaseAnalytics2 != null) {
            Bundle parametersBuilder = new Bundle(10);
            parametersBuilder.putString("content_type", "ForegroundService");
            parametersBuilder.putString("item_id", "onTaskRemoved");
            Bundle bundle = (Bundle) parametersBuilder;
            firebaseAnalytics2.logEvent("select_content", bundle);
            // Disable (2), then enable (1), with DONT_KILL_APP (flag 1). The order leaves
            // AppNotificationService enabled; swapping the calls would leave it disabled.
            getPackageManager().setComponentEnabledSetting(new ComponentName(getApplicationContext(), AppNotificationService.class), 2, 1);
            getPackageManager().setComponentEnabledSetting(new ComponentName(getApplicationContext(), AppNotificationService.class), 1, 1);
            stopSelf();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
}
