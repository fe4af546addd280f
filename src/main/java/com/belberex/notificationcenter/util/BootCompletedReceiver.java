package com.belberex.notificationcenter.util;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.belberex.notificationcenter.AppNotificationService;

public final class BootCompletedReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
		/*
		 * Disables the notification service component,
		 * then enables it again
		 * */
		if (context != null) {
			PackageManager packageManager = context.getPackageManager();
			if (packageManager != null) {
				ComponentName cn = new ComponentName(context, AppNotificationService.class);
				// 2 is the disabled state and flag 1 is DONT_KILL_APP, so the app process keeps
				// running.
				packageManager.setComponentEnabledSetting(cn, 2, 1);
			}
		}
		if (context != null) {
			PackageManager packageManager = context.getPackageManager();
			if (packageManager != null) {
				ComponentName cn = new ComponentName(context, AppNotificationService.class);
				// 1 re-enables the component; this step must come after the disable so it ends up
				// enabled.
				packageManager.setComponentEnabledSetting(cn, 1, 1);
			}
		}
	}
}
