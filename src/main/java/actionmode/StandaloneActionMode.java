/*
 * Runs an action mode whose title, subtitle and custom view live in a given ActionBarContextView,
 * and whose menu is a MenuBuilder built on that view's context. Preparing, item clicks and
 * teardown are all forwarded to the supplied ActionMode.Callback: invalidate calls
 * onPrepareActionMode, a menu item pick calls onActionItemClicked, and finish calls
 * onDestroyActionMode. Title and subtitle getters read straight from the context view, so this
 * class keeps no copy of them.
 */
package actionmode;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class StandaloneActionMode extends ActionMode implements MenuBuilder.Callback {
    /**
     * Held weakly so this mode does not keep the custom view reachable; getCustomView returns null
     * once the view is collected.
     */
    public WeakReference<View> customViewRef;
    /**
     * Set by the first finish call so later calls return early and onDestroyActionMode runs at
     * most once per mode.
     */
    public boolean finished;
    public Context mContext;
    public ActionBarContextView mContextView;
    public ActionMode.Callback callback;
    public MenuBuilder mMenu;

    public StandaloneActionMode(Context context, ActionBarContextView actionBarContextView, ActionMode.Callback callback, boolean isFocusable) {
        this.mContext = context;
        this.mContextView = actionBarContextView;
        this.callback = callback;
        MenuBuilder menuBuilder = new MenuBuilder(actionBarContextView.getContext());
        // Items without their own show-as-action flag go in the bar when there is room.
        menuBuilder.setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        this.mMenu = menuBuilder;
        // Registering this object makes MenuBuilder route item selections to onMenuItemSelected
        // and mode changes to onMenuModeChange.
        menuBuilder.setCallback(this);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {
        // A menu mode change reruns onPrepareActionMode, then opens the overflow menu.
        invalidate();
        this.mContextView.showOverflowMenu();
    }

    @Override
    public boolean isTitleOptional() {
        return this.mContextView.isTitleOptional();
    }

    @Override
    public void setSubtitle(int resId) {
        // The string is resolved through the mode's own context, not the context view's.
        this.mContextView.setSubtitle(this.mContext.getString(resId));
    }

    @Override
    public void setTitle(int resId) {
        this.mContextView.setTitle(this.mContext.getString(resId));
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        super.setTitleOptionalHint(titleOptional);
        this.mContextView.setTitleOptional(titleOptional);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        return this.callback.onActionItemClicked(this, menuItem);
    }

    @Override
    public void finish() {
        if (this.finished) {
            return;
        }
        this.finished = true;
        // Announces that the bar is closing.
        this.mContextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        this.callback.onDestroyActionMode(this);
    }

    @Override
    public View getCustomView() {
        WeakReference<View> weakReference = this.customViewRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override
    public Menu getMenu() {
        return this.mMenu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        return new SupportMenuInflater(this.mContextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return this.mContextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return this.mContextView.getTitle();
    }

    @Override
    public void invalidate() {
        this.callback.onPrepareActionMode(this, this.mMenu);
    }

    @Override
    public void setCustomView(View view) {
        this.mContextView.setCustomView(view);
        // A null view clears the reference, so getCustomView returns null rather than the earlier
        // view.
        this.customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void setSubtitle(CharSequence charSequence) {
        this.mContextView.setSubtitle(charSequence);
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        this.mContextView.setTitle(charSequence);
    }
}
