/*
 * Base class that hooks the options sheet into Hilt. Attaching wraps the fragment's context in a
 * component context, then injects the fragment once through a lazily built
 * FragmentComponentManager. The fragment hands out the wrapped context and an inflater built on
 * it. Its default ViewModel factory is wrapped by Hilt's fragment factory.
 */
package app.options;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OptionsBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager {

    /**
     * Set once by initHiltContext and reused after that. getContext returns this wrapper instead
     * of the plain base context.
     */
    public ContextWrapper componentContext;

    /**
     * Becomes true on the first inject call, so later attaches skip injection.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A null wrapper means this is the first attach. Otherwise the stored wrapper must belong
        // to the same activity, or checkState throws with the message below.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initHiltContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the wrapped context rather than the bare one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * volatile so that the unlocked read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Lazily created with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    // Wraps the base context so that Hilt can resolve the fragment's components.
    public final void initHiltContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext =
                    FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initHiltContext();
        inject();
    }

    // Guards against getContext() being called before onAttach.
    @Override
    public Context getContext() {
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        initHiltContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The cast assumes the component implements OptionsSheetInjector and that this instance is
        // an OptionsBottomSheet.
        if (!this.injected) {
            this.injected = true;
            ((OptionsSheetInjector) generatedComponent()).inject((OptionsBottomSheet) this);
        }
    }
}
