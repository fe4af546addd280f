/*
 * Shows paged notification entries as item_notification rows. onCreateViewHolder inflates the
 * layout and looks up every child view by id, failing with the name of the first one missing; the
 * holder then attaches the tap, long-press and expand listeners. onBindViewHolder fills the
 * fields, hides empty ones and derives the big text shown when an entry is expanded. The two
 * constructor callbacks are not called here: ItemClickListener uses onIntentClick and packageUtil,
 * and ItemLongClickListener uses onItemLongClick. The diff callback treats entries with equal ids
 * as the same row and redraws it only when the entries are not equal.
 */
package allnotifications;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belberex.notificationcenter.R;
import com.belberex.notificationcenter.databinding.ItemNotificationBinding;

import androidx.viewbinding.ViewBindings;

import app.notification.NotificationViewEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import util.PackageUtil;

/**
 * Binds notification entries to item_notification rows. A tap opens the notification, a long press
 * passes it to onItemLongClick, and the expand area toggles the big text.
 */
public final class NotificationAdapter extends PagingDataAdapter {

    /**
     * ItemClickListener reads its context to find a launch intent when no PendingIntent is stored.
     */
    public final PackageUtil packageUtil;
    public final Function1<Intent, Unit> onIntentClick;
    public final Function1<NotificationViewEntity, Unit> onItemLongClick;

    public NotificationAdapter(PackageUtil packageUtil, Function1<? super Intent, Unit> onIntentClick, Function1<? super NotificationViewEntity, Unit> onItemLongClick) {
        // The diff callback lets paging update only rows whose id or content changed.
        super(new NotificationDiffCallback());
        this.packageUtil = packageUtil;
        // The wildcard types are narrowed by casting; the listeners only ever pass an Intent or a
        // NotificationViewEntity.
        this.onIntentClick = (Function1<Intent, Unit>) onIntentClick;
        this.onItemLongClick = (Function1<NotificationViewEntity, Unit>) onItemLongClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        // getItem returns null for placeholders, and binding then leaves the row untouched.
        NotificationViewEntity item = (NotificationViewEntity) getItem(position);

        if (item != null) {
            ItemNotificationBinding binding = holder.binding;
            binding.appName.setText(item.appName);
            binding.icon.setImageDrawable(item.icon);
            binding.subTitle.setText(item.subTitle);
            // Each optional field is hidden when visibilityFor reports it empty; the app name and
            // icon are always shown.
            binding.subTitle.setVisibility(visibilityFor(item.subTitle));
            binding.text.setText(item.text);
            binding.text.setVisibility(visibilityFor(item.text));
            binding.time.setText(item.time);
            binding.time.setVisibility(visibilityFor(item.time));
            binding.title.setText(item.title);
            binding.title.setVisibility(visibilityFor(item.title));

            // The big text loses the part that repeats the normal text.
            String bigText = item.bigText;
            String text = item.text;
            if (text != null && bigText != null && StringsKt.contains(bigText, text, false)) {
                // Every occurrence of the text is removed, not just the first.
                bigText = StringsKt.replace(bigText, item.text, "", false);
            }
            if (bigText != null) bigText = StringsKt.trim(bigText).toString();
            // Non-breaking spaces become line breaks.
            if (bigText != null) bigText = StringsKt.replace(bigText, "\u00a0", "\n", false);

            binding.bigText.setText(bigText);
            binding.bigText.setVisibility(visibilityFor(bigText));
            // The arrow follows the big text, so a row with nothing to expand shows no button.
            binding.bigTextExpandButton.setVisibility(binding.bigText.getVisibility());

            // Visibility was already set from the real big text, so a collapsed row keeps showing
            // the placeholder string wherever there is big text.
            if (item.isExpanded) {
                binding.bigTextExpandButton.setAnimation(R.raw.lottie_arrow_up);
            } else {
                binding.bigText.setText(holder.binding.getRoot().getContext().getString(R.string.click_to_expand));
                binding.bigTextExpandButton.setAnimation(R.raw.lottie_arrow_down);
            }

            // The arrow animation plays on every bind, so it replays each time the row is redrawn.
            binding.bigTextExpandButton.playAnimation();
        }
    }

    public final int visibilityFor(String text) {
        // The literal text "null" is hidden just like an empty string.
        return (text == null || text.length() == 0 || text.equals("null")) ? View.GONE : View.VISIBLE;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        // missingId always holds the id being looked up, so the exception names the first view
        // that was not found.
        int missingId = R.id.app_name;
        TextView appName = ViewBindings.findChildViewById(view, R.id.app_name);
        if (appName != null) {
            missingId = R.id.big_text;
            TextView bigText = ViewBindings.findChildViewById(view, R.id.big_text);
            if (bigText != null) {
                missingId = R.id.big_text_expand_button;
                LottieAnimationView bigTextExpandButton = ViewBindings.findChildViewById(view, R.id.big_text_expand_button);
                if (bigTextExpandButton != null) {
                    missingId = R.id.expand_clickable_area;
                    View expandClickableArea = ViewBindings.findChildViewById(view, R.id.expand_clickable_area);
                    if (expandClickableArea != null) {
                        missingId = R.id.icon;
                        ImageView icon = ViewBindings.findChildViewById(view, R.id.icon);
                        if (icon != null) {
                            missingId = R.id.sub_title;
                            TextView subTitle = ViewBindings.findChildViewById(view, R.id.sub_title);
                            if (subTitle != null) {
                                missingId = R.id.text;
                                TextView text = ViewBindings.findChildViewById(view, R.id.text);
                                if (text != null) {
                                    missingId = R.id.time;
                                    TextView time = ViewBindings.findChildViewById(view, R.id.time);
                                    if (time != null) {
                                        missingId = R.id.title;
                                        TextView title = ViewBindings.findChildViewById(view, R.id.title);
                                        if (title != null) {
                                            // The layout root must be a ConstraintLayout, or this
                                            // cast throws.
                                            ConstraintLayout layout = (ConstraintLayout) view;
                                            ItemNotificationBinding binding = new ItemNotificationBinding(layout, appName, bigText,
                                                    bigTextExpandButton, expandClickableArea, icon, subTitle, text, time, title);
                                            return new NotificationViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static final class NotificationDiffCallback extends DiffUtil.ItemCallback<NotificationViewEntity> {
        @Override
        public boolean areItemsTheSame(NotificationViewEntity oldItem, NotificationViewEntity newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Equal ids mean the same notification row, even when its fields have changed.
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(NotificationViewEntity oldItem, NotificationViewEntity newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Uses the entity's equals, so any field difference makes the row rebind.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final ItemNotificationBinding binding;

        public NotificationViewHolder(ItemNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Each listener keeps this holder and resolves its position on every event, so
            // listeners stay valid when the row is reused for another entry.
            binding.getRoot().setOnClickListener(new ItemClickListener(NotificationAdapter.this, this, 0));
            binding.getRoot().setOnLongClickListener(new ItemLongClickListener(NotificationAdapter.this, this));
            binding.expandClickableArea.setOnClickListener(new ItemClickListener(NotificationAdapter.this, this, 1));
        }
    }
}
