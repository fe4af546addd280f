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
				ComponentName componentName = new ComponentName(context, AppNotificationService.class);
				// DONT_KILL_APP keeps the app process running.
				packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
			}
		}
		if (context != null) {
			PackageManager packageManager = context.getPackageManager();
			if (packageManager != null) {
				ComponentName componentName = new ComponentName(context, AppNotificationService.class);
				// This step must come after the disable so the component ends up enabled.
				packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
			}
		}
	}
}
