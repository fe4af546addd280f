/*
 * Combines Hilt's ViewModel entry point with component types; ViewModelComponentImpl supplies
 * getHiltViewModelMap through it.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public abstract class ViewModelComponentBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent, GeneratedComponent {
}
