/*
 * Combines every fragment injector interface with Hilt's fragment entry point, so a single
 * FragmentComponentImpl can inject each fragment type by overload and also supply the fragment's
 * ViewModel factory through getHiltInternalFactoryFactory.
 */
package app.di;

import allnotifications.AllNotificationsFragmentInjector;
import app.blacklist.BlackListFragmentInjector;
import dagger.hilt.internal.GeneratedComponent;
import app.search.filter.FragmentInjector;
import app.options.OptionsSheetInjector;
import app.onboarding.InfoBottomSheetInjector;
import app.onboarding.PermissionFragmentInjector;
import app.onboarding.SettingsFragmentInjector;
import app.onboarding.WelcomeFragmentInjector;
import app.settings.SettingsInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class FragmentComponentBase implements AllNotificationsFragmentInjector, FragmentInjector, OptionsSheetInjector, WelcomeFragmentInjector, InfoBottomSheetInjector, PermissionFragmentInjector, SettingsFragmentInjector, SettingsInjector, BlackListFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
