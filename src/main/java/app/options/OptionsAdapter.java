/*
 * RecyclerView adapter that shows a list of NotificationOption values as rows, each with the
 * option's icon and localized title. Row clicks go to a RowClickListener built from this adapter
 * and the row's holder. The selection callback passed to the constructor is kept in
 * onOptionSelected.
 */
package app.options;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.belberex.notificationcenter.databinding.ItemOptionBinding;
import androidx.recyclerview.widget.RecyclerView;

import allnotifications.RowClickListener;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionViewHolder> {
    public final Function1<NotificationOption, Unit> onOptionSelected;

    /**
     * Starts as an empty list, so no rows show until another list is assigned. Rows are read by
     * position at bind time, so the adapter must be notified of any replacement.
     */
    public List<? extends NotificationOption> options;

    public final class OptionViewHolder extends RecyclerView.ViewHolder {
        public final ItemOptionBinding binding;

        public OptionViewHolder(ItemOptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new RowClickListener(OptionsAdapter.this, this));
        }
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final NotificationOption notificationOption = options.get(position);

        holder.binding.optionIcon.setImageResource(notificationOption.iconRes);
        holder.binding.optionTitle.setText(holder.binding.getRoot().getContext().getString(notificationOption.titleRes));
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemOptionBinding binding = ItemOptionBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false);
        return new OptionViewHolder(binding);
    }

    @SuppressWarnings("unchecked")
    public OptionsAdapter(Function1<? super NotificationOption, Unit> onOptionSelected) {
        super();
        this.onOptionSelected = (Function1<NotificationOption, Unit>) onOptionSelected;
        this.options = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
