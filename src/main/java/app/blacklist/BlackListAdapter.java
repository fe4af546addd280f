/*
 * Lists installed apps, each row with a name, an icon and a checkbox. Checkbox changes are
 * reported through onCheckChange as a String and a Boolean. RecyclerView creates rows through
 * onCreateViewHolder, which inflates the layout and finds its three child views by id itself.
 * onBindViewHolder then fills a row from apps by position. Each holder gets a row click listener
 * and a checkbox listener, and both are given the adapter and the holder.
 */
package app.blacklist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.belberex.notificationcenter.R;

import allnotifications.RowClickListener;
import appfilter.AppCheckListener;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBindings;
import databinding.ItemAppFilterBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.notification.InstalledAppViewEntity;

import java.util.List;

/**
 * Adapter for the installed-app list, one row per app with a checkbox. It shows whatever list is
 * assigned to apps and starts empty.
 */
public final class BlackListAdapter extends RecyclerView.Adapter {
    /**
     * Stored once from the constructor; every checkbox listener built for this adapter shares this
     * one handler.
     */
    public final Function2<String, Boolean, Unit> onCheckChange;
    /**
     * This is public and can be replaced. Assigning a new list does not notify the RecyclerView,
     * so the caller must do that, or bound positions can point past the end.
     */
    public List<InstalledAppViewEntity> apps;

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public final ItemAppFilterBinding binding;

        public AppViewHolder(ItemAppFilterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Listeners are attached once per holder, not per bind, so a recycled holder never
            // gets a second listener stacked on it.
            binding.getRoot().setOnClickListener(new RowClickListener(this, BlackListAdapter.this));
            binding.checkbox.setOnCheckedChangeListener(new AppCheckListener(BlackListAdapter.this, this));
        }
    }

    public BlackListAdapter(Function2<? super String, ? super Boolean, Unit> onCheckChange) {
        // This cast is unchecked. A handler declared for supertypes of String and Boolean also
        // accepts String and Boolean, so storing it under the narrower type cannot fail when it is
        // called.
        this.onCheckChange = (Function2<String, Boolean, Unit>) onCheckChange;
        // Until a real list is assigned, getItemCount returns 0.
        this.apps = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder passed here was made by onCreateViewHolder in this class, so it is always
        // an AppViewHolder and the cast holds.
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(appViewHolder, "holder");
        // Throws IndexOutOfBoundsException if apps was swapped for a shorter list without
        // notifying the adapter.
        InstalledAppViewEntity item = this.apps.get(position);
        ItemAppFilterBinding binding = appViewHolder.binding;
        binding.appName.setText(item.appName);
        // A null icon clears the image, so a recycled row never shows the previous app's icon.
        binding.appImage.setImageDrawable(item.icon);
        // The holder's checked-change listener stays attached through rebinding, so if this
        // changes the box's state it fires that listener, which finds the entity already in that
        // state and does nothing.
        binding.checkbox.setChecked(item.isChecked);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Builds the binding by hand: it inflates the layout and then checks each required child
        // in turn.
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_app_filter_big, parent, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.app_image;
        // The lookups run in the order app_image, app_name, checkbox, and each one runs only if
        // the one before it succeeded.
        ImageView appImage = ViewBindings.findChildViewById(view, R.id.app_image);
        if (appImage != null) {
            missingId = R.id.app_name;
            TextView appName = ViewBindings.findChildViewById(view, R.id.app_name);
            if (appName != null) {
                missingId = R.id.checkbox;
                MaterialCheckBox checkbox = ViewBindings.findChildViewById(view, R.id.checkbox);
                if (checkbox != null) {
                    // The root is cast to ConstraintLayout, so item_app_filter_big must have one
                    // at its root, or this throws ClassCastException.
                    return new AppViewHolder(new ItemAppFilterBinding((ConstraintLayout) view, appImage, appName, checkbox, 0));
                }
            }
        }
        // missingId holds the id of the first lookup that came back null, so the message names the view
        // actually missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
