package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponent;
import app.main.MainActivityInjector;
import app.onboarding.OnBoardingActivityInjector;
import app.splash.SplashActivityInjector;

/**
 * Collects the per-activity injectors and the fragment builder entry point, all implemented by
 * ActivityComponentImpl.
 */
public abstract class ActivityComponentBase implements MainActivityInjector, OnBoardingActivityInjector, SplashActivityInjector,
        ActivityComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
