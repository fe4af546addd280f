/*
 * Installed on each row root by NotificationViewHolder, the listener resolves the row's current
 * entry at press time and passes it to the callback given to the adapter's constructor.
 */
package allnotifications;

import android.view.View;

import app.notification.NotificationViewEntity;
import kotlin.jvm.internal.Intrinsics;

/**
 * A long press passes the row's entry to the adapter's long-press handler.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {

    public final NotificationAdapter adapter;
    public final NotificationAdapter.NotificationViewHolder holder;

    public ItemLongClickListener(NotificationAdapter adapter, NotificationAdapter.NotificationViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        NotificationAdapter adapter = this.adapter;
        NotificationAdapter.NotificationViewHolder holder = this.holder;

        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");

        NotificationViewEntity item = (NotificationViewEntity) adapter.peek(holder.getBindingAdapterPosition());
        if (item != null) adapter.onItemLongClick.invoke(item);
        // True even for a placeholder row, so the press counts as handled and no click is
        // delivered after it.
        return true;
    }
}
