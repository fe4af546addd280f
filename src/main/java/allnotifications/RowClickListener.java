/*
 * Routes row clicks for five RecyclerView adapters through one listener class. Each constructor
 * fixes kind and stores two references, and onClick casts them back according to kind and reads
 * the clicked row's index from getAdapterPosition(). Applied-filter and option rows only forward
 * the clicked item to a callback, and date rows enforce a single selection. App-filter and
 * black-list rows toggle a checked flag, redraw that row and report the package name.
 */
package allnotifications;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.blacklist.BlackListAdapter;
import datefilter.DateFilter;
import datefilter.DateFilterAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.notification.InstalledAppViewEntity;
import app.options.OptionsAdapter;

public final class RowClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * owner and target hold an adapter and its view holder, but in kinds 1 and 4 the holder is
     * owner and the adapter is target. The casts in onClick depend on this order.
     */
    public final Object owner;
    public final Object target;

    /**
     * Kind 3: option rows, whose click passes the selected option to onOptionSelected.
     */
    public RowClickListener(OptionsAdapter optionsAdapter, OptionsAdapter.OptionViewHolder optionViewHolder) {
        this.kind = 3;
        this.owner = optionsAdapter;
        this.target = optionViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AppliedFiltersAdapter appliedFiltersAdapter = (AppliedFiltersAdapter) this.owner;
                RecyclerView.ViewHolder viewHolder = (AppliedFiltersAdapter.AppliedFilterViewHolder) this.target;
                Intrinsics.checkNotNullParameter(appliedFiltersAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                // The index comes from getAdapterPosition(). An index outside the list makes get() throw
                // IndexOutOfBoundsException.
                appliedFiltersAdapter.onItemClick.invoke(appliedFiltersAdapter.items.get(viewHolder.getAdapterPosition()));
                return;
            case 1:
                appfilter.AppFilterAdapter.AppViewHolder appViewHolder = (appfilter.AppFilterAdapter.AppViewHolder) this.owner;
                appfilter.AppFilterAdapter appsAdapter = (appfilter.AppFilterAdapter) this.target;
                Intrinsics.checkNotNullParameter(appViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(appsAdapter, "this$1");
                // If the row is being removed or not yet bound, getAdapterPosition() returns -1
                // (RecyclerView.NO_POSITION) and get() throws.
                int adapterPosition = appViewHolder.getAdapterPosition();
                InstalledAppViewEntity appEntity = appsAdapter.apps.get(adapterPosition);
                // The checked flag flips before notifyItemChanged() and the callback, so both see the new state.
                // The callback gets only the package name.
                appEntity.isChecked = !appEntity.isChecked;
                appsAdapter.notifyItemChanged(adapterPosition);
                appsAdapter.onSelectionChanged.invoke(appEntity.packageName);
                return;
            case 2:
                DateFilterAdapter dateFilterAdapter = (DateFilterAdapter) this.owner;
                RecyclerView.ViewHolder dateViewHolder = (DateFilterAdapter.DateViewHolder) this.target;
                Intrinsics.checkNotNullParameter(dateFilterAdapter, "this$0");
                Intrinsics.checkNotNullParameter(dateViewHolder, "this$1");
                // Single choice: every filter is cleared, the clicked one is set, and the whole
                // list is refreshed through notifyDataSetChanged().
                for (DateFilter dateFilter : dateFilterAdapter.dateFilters) {
                    dateFilter.isSelected = false;
                }
                // Example: with three filters and the second row clicked, all three become false,
                // then index 1 becomes true.
                dateFilterAdapter.dateFilters.get(dateViewHolder.getAdapterPosition()).isSelected = true;
                dateFilterAdapter.notifyDataSetChanged();
                return;
            case 3:
                OptionsAdapter optionsAdapter = (OptionsAdapter) this.owner;
                RecyclerView.ViewHolder optionViewHolder = (OptionsAdapter.OptionViewHolder) this.target;
                Intrinsics.checkNotNullParameter(optionsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(optionViewHolder, "this$1");
                optionsAdapter.onOptionSelected.invoke(optionsAdapter.options.get(optionViewHolder.getAdapterPosition()));
                return;
            // Kind 4, black-list rows: the same toggle as kind 1, but the callback receives both
            // the package name and the checked state.
            default:
                BlackListAdapter.AppViewHolder blackListHolder = (BlackListAdapter.AppViewHolder) this.owner;
                BlackListAdapter blackListAdapter = (BlackListAdapter) this.target;
                Intrinsics.checkNotNullParameter(blackListHolder, "this$0");
                Intrinsics.checkNotNullParameter(blackListAdapter, "this$1");
                int blackListPosition = blackListHolder.getAdapterPosition();
                InstalledAppViewEntity blackListApp = blackListAdapter.apps.get(blackListPosition);
                blackListApp.isChecked = !blackListApp.isChecked;
                blackListAdapter.notifyItemChanged(blackListPosition);
                // The flag was flipped above, so the value passed is the state after the click.
                blackListAdapter.onCheckChange.invoke(blackListApp.packageName, blackListApp.isChecked);
                return;
        }
    }

    /**
     * Kind 0: applied-filter chips, whose click passes the clicked filter to onItemClick.
     */
    public RowClickListener(AppliedFiltersAdapter appliedFiltersAdapter, AppliedFiltersAdapter.AppliedFilterViewHolder appliedFilterViewHolder) {
        this.kind = 0;
        this.owner = appliedFiltersAdapter;
        this.target = appliedFilterViewHolder;
    }

    /**
     * Kind 1: rows of installed apps in the app filter, taking the holder first and the adapter
     * second.
     */
    public RowClickListener(appfilter.AppFilterAdapter.AppViewHolder appViewHolder, appfilter.AppFilterAdapter appsAdapter) {
        this.kind = 1;
        this.owner = appViewHolder;
        this.target = appsAdapter;
    }

    /**
     * Kind 2: date filter rows with single selection.
     */
    public RowClickListener(DateFilterAdapter dateFilterAdapter, DateFilterAdapter.DateViewHolder dateViewHolder) {
        this.kind = 2;
        this.owner = dateFilterAdapter;
        this.target = dateViewHolder;
    }

    public RowClickListener(BlackListAdapter.AppViewHolder appViewHolder, BlackListAdapter blackListAdapter) {
        this.kind = 4;
        this.owner = appViewHolder;
        this.target = blackListAdapter;
    }
}
