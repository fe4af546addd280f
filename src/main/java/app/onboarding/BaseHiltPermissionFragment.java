/*
 * Base fragment that hooks a PermissionFragment into dependency injection. Attaching wraps the
 * host context, then injects through the component of a FragmentComponentManager created on first
 * use. getContext returns the stored wrapper, and the layout inflater wraps its own context on
 * every call. Null checks and the injected flag keep the wrapper, the manager and the injection
 * from repeating on the same instance.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltPermissionFragment extends Fragment implements GeneratedComponentManager {
   public ContextWrapper contextWrapper;

   public volatile FragmentComponentManager componentManager;

   public final Object componentLock = new Object();

   public boolean injected = false;

   public BaseHiltPermissionFragment() {
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // Fails with the message below if the existing wrapper belongs to a different activity than
      // the one now attaching.
      Preconditions
            .checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureContextWrapper();
      // Both onAttach overloads reach inject, so the injected flag stops the second one from
      // injecting twice.
      inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views receive a fragment-bound wrapper as their context.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // After the first call the volatile read alone returns, and the recheck under the lock keeps
      // construction to once.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         // Taken from super because the overridden getContext would return the wrapper that is
         // being built.
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      ensureContextWrapper();
      inject();
   }

   @Override
   public Context getContext() {
      // A fragment that is unattached and never wrapped gives null; otherwise the wrapper is
      // returned, built on demand.
      if (super.getContext() == null && this.contextWrapper == null) {
         return null;
      } else {
         ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The platform default factory is passed to the library's fragment factory, and the result
      // is used for this fragment's ViewModels.
      return DefaultViewModelFactories
            .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((PermissionFragmentInjector)this.generatedComponent()).inject((PermissionFragment)this);
      }
   }
}
