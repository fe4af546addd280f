/*
 * Backs the date filter list from a single source, dateFilters: its size is the item count, and
 * each position sets one chip's text and checked state from the matching entry. Each holder
 * installs its click listener once, when it is created. Rebinding a holder to another position
 * therefore changes only the text and the check.
 */
package datefilter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import allnotifications.RowClickListener;

import com.google.android.material.chip.Chip;
import com.belberex.notificationcenter.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Shows the date ranges as chips. A click selects its range and clears the others
 * (RowClickListener), so at most one is selected.
 */
public final class DateFilterAdapter extends RecyclerView.Adapter<DateFilterAdapter.DateViewHolder> {
    /**
     * Starts empty, so the list shows nothing until a caller assigns a list. Assigning does not
     * redraw by itself, so the caller must notify the adapter.
     */
    public List<DateFilter> dateFilters = CollectionsKt.emptyList();

    public final class DateViewHolder extends RecyclerView.ViewHolder {
        public final Chip chip;

        public DateViewHolder(Chip chip) {
            super(chip);
            this.chip = chip;
            chip.setOnClickListener(new RowClickListener(DateFilterAdapter.this, this));
        }
    }

    @Override
    public int getItemCount() {
        return dateFilters.size();
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        DateFilter filter = dateFilters.get(position);
        holder.chip.setText(filter.range.label);
        holder.chip.setChecked(filter.isSelected);
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DateViewHolder((Chip) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_filter, parent, false));
    }
}
