package app.di;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import app.components.ActivityRetainedComponent;
import app.hilt.GeneratedComponent;

/**
 * The retained component must build activity components and expose its retained lifecycle.
 * ActivityRetainedComponentImpl implements both.
 */
public abstract class ActivityRetainedBase implements ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
}
