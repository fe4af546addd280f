/*
 * All of the app's own notifications pass through createNotification. On Android 8 and later it
 * first makes sure the channel exists, then builds the notification on that channel with a tap
 * action that starts SplashActivity.
 */
package util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.belberex.notificationcenter.R;
import com.belberex.notificationcenter.feature.splash.SplashActivity;

/**
 * Builds the app's own notifications (the foreground service's notice, the demo notification) on
 * one channel, which it creates on first use. A tap on either opens the app.
 */
public final class NotificationUtil {
    private static final String CHANNEL_ID = "notification_center";

    public final Context context;

    public NotificationUtil(Context context) {
        this.context = context;
    }

    /**
     * ongoing: the notice stays until the service stops and can't be swiped away; otherwise a tap
     * dismisses it.
     */
    public Notification createNotification(String title, String text, boolean ongoing) {
        // Channels exist only from API 26 on; on older devices NotificationCompat ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel that already exists does not make a second one, so repeating this
            // on every call is allowed. The channel keeps low importance, so its notices make no
            // sound.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_LOW));
        }
        // Request code 0 with the same Intent gives one shared PendingIntent for every
        // notification. FLAG_IMMUTABLE is required when targeting Android 12 or later.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class), PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing)
                .build();
    }
}
