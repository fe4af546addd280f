/*
 * Binds the settings screen by looking up its list under the root view that is passed in.
 */
package com.belberex.notificationcenter.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belberex.notificationcenter.R;

/**
 * Views of fragment_settings.
 */
public final class FragmentSettingsBinding {
    public final View root;
    public final RecyclerView settingsList;

    public FragmentSettingsBinding(View root) {
        this.root = root;
        // findViewById searches root and its descendants. If no view has R.id.settings_list, the
        // field is null.
        this.settingsList = root.findViewById(R.id.settings_list);
    }

    public static FragmentSettingsBinding bind(View view) {
        return new FragmentSettingsBinding(view);
    }
}
