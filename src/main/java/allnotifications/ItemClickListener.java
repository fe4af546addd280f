/*
 * Handles taps on a notification row, and one class serves two actions chosen by the constructor
 * argument. Action 0 opens the notification: it uses the PendingIntent the service stored under
 * the entry's id, and when there is none it falls back to the posting app's launch intent, which
 * goes to the adapter's onIntentClick callback. Any other action flips the entry's expanded flag
 * and asks the adapter to rebind the row. The entry is looked up from the holder's current
 * position at click time, so a recycled row acts on whatever it is showing now.
 */
package allnotifications;

import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belberex.notificationcenter.AppNotificationService;

import java.util.Objects;

import app.notification.NotificationViewEntity;
import kotlin.jvm.internal.Intrinsics;
import util.PackageUtil;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * NotificationViewHolder passes 0 for the row root and 1 for the expand area; any value other
     * than 0 toggles expansion.
     */
    public final int action;
    public final NotificationAdapter adapter;
    public final NotificationAdapter.NotificationViewHolder holder;

    public ItemClickListener(NotificationAdapter adapter, NotificationAdapter.NotificationViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (action) {
                case 0:
                    {
                        NotificationAdapter adapter = this.adapter;
                        RecyclerView.ViewHolder holder = this.holder;
                        Intrinsics.checkNotNullParameter(adapter, "this$0");
                        Intrinsics.checkNotNullParameter(holder, "this$1");
                        // peek reads a loaded entry without triggering a page load; a null result
                        // (a placeholder) makes the tap do nothing.
                        NotificationViewEntity item = (NotificationViewEntity) adapter.peek(holder.getBindingAdapterPosition());
                        if (item != null) {
                            // Static map held by the notification service, keyed by entry id; no
                            // entry means no intent was stored for that notification.
                            PendingIntent pendingIntent = AppNotificationService.pendingIntents.get(item.id);
                            if (pendingIntent == null) {
                                String packageName = item.appPackageName;
                                // Fall back to launching the posting app, unless it is this app itself.
                                if (packageName != null && !Intrinsics.areEqual(packageName, "com.belberex.notificationcenter")) {
                                    PackageUtil packageUtil = adapter.packageUtil;
                                    Objects.requireNonNull(packageUtil);
                                    Intent launchIntent = packageUtil.context.getPackageManager()
                                            .getLaunchIntentForPackage(packageName);
                                    // getLaunchIntentForPackage gives null for packages with no
                                    // launchable activity, and the tap is then ignored.
                                    if (launchIntent != null) {
                                        adapter.onIntentClick.invoke(launchIntent);
                                    }
                                }
                            } else {
                                // send can throw PendingIntent.CanceledException, a checked
                                // exception; the surrounding try lets it leave onClick.
                                pendingIntent.send();
                            }
                        }
                        return;
                    }
                default:
                    {
                        NotificationAdapter adapter = this.adapter;
                        RecyclerView.ViewHolder holder = this.holder;
                        Intrinsics.checkNotNullParameter(adapter, "this$0");
                        Intrinsics.checkNotNullParameter(holder, "this$1");
                        NotificationViewEntity item = (NotificationViewEntity) adapter.peek(holder.getBindingAdapterPosition());
                        if (item != null) {
                            // XOR with true flips the flag (false becomes true and back), changing
                            // the entity in place; the rebind below makes onBindViewHolder show
                            // either the big text or the placeholder.
                            item.isExpanded ^= true;
                            adapter.notifyItemChanged(holder.getBindingAdapterPosition());
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Every exception, a canceled PendingIntent included, reaches the caller rather than
            // being swallowed.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
