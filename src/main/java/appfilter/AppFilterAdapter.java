/*
 * Shows installed apps in a RecyclerView, each row with an icon, a name and a checkbox, backed by
 * the public apps list. That list starts empty and can be replaced from outside. Each holder is
 * built from the item_app_filter layout and gets its row click listener and AppCheckListener once,
 * when it is made. Binding then only copies the entity's name, icon and checked state into the
 * views. Checkbox toggles update the entity and report its package name through
 * onSelectionChanged.
 */
package appfilter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import allnotifications.RowClickListener;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.belberex.notificationcenter.R;

import kotlin.jvm.functions.Function1;

import databinding.ItemAppFilterBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.notification.InstalledAppViewEntity;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class AppFilterAdapter extends RecyclerView.Adapter {
    /**
     * getItemCount and binding read this list directly, and AppCheckListener indexes it by adapter
     * position, so positions must match its order.
     */
    public List<InstalledAppViewEntity> apps;
    /**
     * Called with the package name of each app whose checkbox state really changes.
     */
    public final Function1<String, Unit> onSelectionChanged;

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public final ItemAppFilterBinding binding;

        public AppViewHolder(ItemAppFilterBinding itemAppFilterBinding) {
            super(itemAppFilterBinding.getRoot());
            this.binding = itemAppFilterBinding;
            // Both listeners are given this holder and the adapter and are set once per holder,
            // not on each bind.
            itemAppFilterBinding.getRoot().setOnClickListener(new RowClickListener(this, AppFilterAdapter.this));
            itemAppFilterBinding.checkbox.setOnCheckedChangeListener(new AppCheckListener(AppFilterAdapter.this, this));
        }
    }

    public AppFilterAdapter(Function1<? super String, Unit> onSelectionChanged) {
        // The cast narrows the ? super String type so the callback can be invoked with a String.
        this.onSelectionChanged = (Function1<String, Unit>) onSelectionChanged;
        this.apps = CollectionsKt.emptyList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Zero while the list is still empty, so no rows are shown.
        return this.apps.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(appViewHolder, "holder");
        InstalledAppViewEntity installedAppViewEntity = this.apps.get(position);
        ItemAppFilterBinding itemAppFilterBinding = appViewHolder.binding;
        itemAppFilterBinding.appName.setText(installedAppViewEntity.appName);
        itemAppFilterBinding.appImage.setImageDrawable(installedAppViewEntity.icon);
        // setChecked calls the checked-change listener when the state changes. The listener finds
        // the entity already in that state and reports nothing.
        itemAppFilterBinding.checkbox.setChecked(installedAppViewEntity.isChecked);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_filter, parent, false);
        // missingId follows the ID being checked, so the exception names the first required view that is
        // missing.
        int missingId = R.id.app_image;
        ImageView appImage = ViewBindings.findChildViewById(view, R.id.app_image);
        if (appImage != null) {
            missingId = R.id.app_name;
            TextView appName = ViewBindings.findChildViewById(view, R.id.app_name);
            if (appName != null) {
                missingId = R.id.checkbox;
                MaterialCheckBox checkbox = ViewBindings.findChildViewById(view, R.id.checkbox);
                if (checkbox != null) {
                    // The root is cast to ConstraintLayout, so the layout's root must be one.
                    return new AppViewHolder(new ItemAppFilterBinding((ConstraintLayout) view, appImage, appName, checkbox, 1));
                }
            }
        }
        // For example, if app_image is found but app_name is not, missingId holds app_name, and
        // that resource name goes into the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
