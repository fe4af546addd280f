package app.di;

import app.hilt.GeneratedComponent;
import app.viewmodel.HiltViewModelFactory;

/**
 * Entry point through which the view-model factory reaches getHiltViewModelMap.
 */
public abstract class ViewModelFactoryBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
