package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

import app.hilt.GeneratedComponent;

/**
 * Application-level entry points: application injection plus builders for retained and service
 * components.
 */
public abstract class ViewModelComponentBase implements ApplicationInjector,
        ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
}
