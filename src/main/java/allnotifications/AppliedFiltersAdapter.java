/*
 * Shows the applied filters as a row of checkable buttons. Each button is labelled by the filter's
 * own describe text. A caller assigns items and must then notify the adapter. RecyclerView calls
 * onCreateViewHolder to inflate a row and onBindViewHolder to fill it from items by position. Each
 * holder gets its click listener once, when it is created, and that listener is given both the
 * adapter and the holder. onItemClick takes one QueryFilter.
 */
package allnotifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.search.filter.QueryFilter;
import databinding.ItemAppliedFilterBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one button per filter in items, and every bound button is set checked whatever its
 * position.
 */
public final class AppliedFiltersAdapter extends RecyclerView.Adapter<AppliedFiltersAdapter.AppliedFilterViewHolder> {

    /**
     * Set once from the constructor and never replaced, so the listener built with this adapter
     * always sees the same handler.
     */
    public final Function1<QueryFilter, Unit> onItemClick;
    /**
     * Starts empty, so getItemCount is 0 until a list is assigned. Assigning a new list does not
     * refresh the view by itself.
     */
    public List<? extends QueryFilter> items = new ArrayList();

    public AppliedFiltersAdapter(Function1<? super QueryFilter, Unit> onItemClick) {
        // The cast lets a handler declared for any supertype of QueryFilter be stored as one that
        // takes QueryFilter.
        this.onItemClick = (Function1<QueryFilter, Unit>) onItemClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(AppliedFilterViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // position comes from RecyclerView and is only valid if items was not replaced without a
        // notify. A shorter list makes this get throw IndexOutOfBoundsException.
        var item = items.get(position);
        Context context = holder.binding.root.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.binding.root.context");
        // The filter builds its own label from the row's context, so labels follow the view's
        // current configuration.
        holder.binding.root.setText(item.describe(context));
        // This is set on every bind, so a recycled row never keeps a checked state left from an
        // earlier bind.
        holder.binding.root.setChecked(true);
    }

    @Override
    public AppliedFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        var binding = ItemAppliedFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppliedFilterViewHolder(binding);
    }

    public final class AppliedFilterViewHolder extends RecyclerView.ViewHolder {
        public final ItemAppliedFilterBinding binding;

        public AppliedFilterViewHolder(ItemAppliedFilterBinding binding) {
            super(binding.root);
            this.binding = binding;

            // The listener goes on the appliedFilter view and is created once per holder, so
            // rebinding a recycled holder adds no second listener.
            binding.appliedFilter.setOnClickListener(new RowClickListener(AppliedFiltersAdapter.this, this));
        }
    }
}
