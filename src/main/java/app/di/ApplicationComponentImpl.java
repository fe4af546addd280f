/*
 * Builds the application-wide object graph and every child component that hangs off it.
 * ProviderFactory creates eleven bindings keyed by an integer id, and DoubleCheck wraps each one
 * so the first get() builds the object and later calls return it. Children are reached in a chain:
 * retained, then activity, then fragment, whose ViewModel factory builds ViewModelComponentImpl;
 * serviceComponentBuilder leads straight to ServiceComponentImpl. Every child keeps a reference to
 * this object and reads shared instances through its provider fields, so all of them see the same
 * SharedPreferences, database and LiveData.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belberex.notificationcenter.AppNotificationService;
import com.belberex.notificationcenter.ForegroundService;
import com.belberex.notificationcenter.NotificationCenterApplication;
import com.belberex.notificationcenter.db.AppDatabase;
import com.belberex.notificationcenter.feature.MainActivity;
import com.belberex.notificationcenter.feature.allnotificiations.AllNotificationsViewModel;
import com.belberex.notificationcenter.feature.onboarding.OnBoardingActivity;
import com.belberex.notificationcenter.feature.settings.SettingsViewModel;
import com.belberex.notificationcenter.feature.splash.SplashActivity;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.notification.NotificationDaoHolder;
import app.onboarding.InfoBottomSheetFragment;
import app.onboarding.PermissionFragment;
import app.onboarding.SettingsFragment;
import app.onboarding.WelcomeFragment;
import app.blacklist.BlackListFragment;
import app.blacklist.BlackListViewModel;
import app.options.OptionsBottomSheet;
import app.options.OptionsViewModel;
import app.search.filter.FilterBottomSheetFragment;
import app.search.filter.SearchFilterViewModel;
import allnotifications.AllNotificationsFragment;

import util.AdUtil;
import util.FlagsUtil;
import util.NotificationUtil;
import util.PackageUtil;
import util.SettingsIntentUtil;
import util.PaymentUtil;

import dagger.hilt.android.internal.Contexts;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import app.providers.Migrations;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class ApplicationComponentImpl extends ApplicationComponentBase {
    /**
     * Each provider field serves the type in its parameter; notificationRepository yields FlagsUtil
     * and settingsRepository yields PaymentUtil.
     */
    public final ApplicationContextModule applicationContextModule;
    /**
     * Assigned only in the constructor. Child components reach these through their componentImpl
     * reference, so each child gets the same instance.
     */
    public Provider<SettingsIntentUtil> settingsIntentUtil;
    public Provider<SharedPreferences> sharedPreferences;
    public Provider<AdUtil> adUtil;
    public Provider<FlagsUtil> notificationRepository;
    public Provider<PaymentUtil> settingsRepository;
    public Provider<PackageUtil> packageUtil;
    public Provider<NotificationUtil> notificationUtil;
    public Provider<AppDatabase> database;
    public Provider<NotificationDaoHolder> notificationDaoHolder;
    public Provider<MutableLiveData<Unit>> newNotificationLiveData;
    public Provider<FirebaseAnalytics> analytics;

    /**
     * No provider is called here, only created. Because ProviderFactory reads the sibling fields
     * at get() time, AdUtil can depend on sharedPreferences and NotificationDaoHolder on database
     * whatever the assignment order below.
     */
    public ApplicationComponentImpl(ApplicationContextModule applicationContextModule, ComponentMarker componentImplMarker) {
        this.applicationContextModule = applicationContextModule;
        // Every binding is a singleton: its provider is wrapped in a DoubleCheck unless it already is one
        Provider<SettingsIntentUtil> settingsIntentUtil = new ProviderFactory<>(this, 0);
        this.settingsIntentUtil = !(settingsIntentUtil instanceof DoubleCheck) ? DoubleCheck.provider(settingsIntentUtil) : settingsIntentUtil;
        Provider<SharedPreferences> sharedPrefProvider = new ProviderFactory<>(this, 1);
        this.sharedPreferences = !(sharedPrefProvider instanceof DoubleCheck) ? DoubleCheck.provider(sharedPrefProvider) : sharedPrefProvider;
        Provider<AdUtil> adUtilProvider = new ProviderFactory<>(this, 2);
        this.adUtil = !(adUtilProvider instanceof DoubleCheck) ? DoubleCheck.provider(adUtilProvider) : adUtilProvider;
        Provider<FlagsUtil> notificationRepository = new ProviderFactory<>(this, 3);
        this.notificationRepository = !(notificationRepository instanceof DoubleCheck) ? DoubleCheck.provider(notificationRepository) : notificationRepository;
        Provider<PaymentUtil> settingsRepository = new ProviderFactory<>(this, 4);
        this.settingsRepository = !(settingsRepository instanceof DoubleCheck) ? DoubleCheck.provider(settingsRepository) : settingsRepository;
        Provider<PackageUtil> packageUtil = new ProviderFactory<>(this, 5);
        this.packageUtil = !(packageUtil instanceof DoubleCheck) ? DoubleCheck.provider(packageUtil) : packageUtil;
        Provider<NotificationUtil> notificationUtil = new ProviderFactory<>(this, 6);
        this.notificationUtil = !(notificationUtil instanceof DoubleCheck) ? DoubleCheck.provider(notificationUtil) : notificationUtil;
        Provider<AppDatabase> database = new ProviderFactory<>(this, 7);
        this.database = !(database instanceof DoubleCheck) ? DoubleCheck.provider(database) : database;
        Provider<NotificationDaoHolder> notificationDaoHolder = new ProviderFactory<>(this, 8);
        this.notificationDaoHolder = !(notificationDaoHolder instanceof DoubleCheck) ? DoubleCheck.provider(notificationDaoHolder) : notificationDaoHolder;
        Provider<MutableLiveData<Unit>> newNotificationLiveData = new ProviderFactory<>(this, 9);
        this.newNotificationLiveData = !(newNotificationLiveData instanceof DoubleCheck) ? DoubleCheck.provider(newNotificationLiveData) : newNotificationLiveData;
        Provider<FirebaseAnalytics> analytics = new ProviderFactory<>(this, 10);
        this.analytics = !(analytics instanceof DoubleCheck) ? DoubleCheck.provider(analytics) : analytics;
    }

    /**
     * A new builder per call; the service it is given is not used by ServiceComponentImpl, which
     * only reads the shared singletons.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder(this, null);
    }

    /**
     * Kept because ApplicationBase.onCreate always calls it through ApplicationInjector.
     */
    @Override
    public void injectApplication(NotificationCenterApplication application) {
        // No fields need injection
    }

    /**
     * Each call yields a fresh builder, and each build() a new ActivityRetainedComponentImpl with
     * its own retained lifecycle.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder(this, null);
    }

    /**
     * One class serves all application bindings: providerId picks the case in get(), and the
     * unchecked cast to T holds only if each id is paired with the matching field type, as in the
     * constructor.
     */
    public static final class ProviderFactory<T> implements Provider<T> {
        public final ApplicationComponentImpl componentImpl;
        public final int providerId;

        /**
         * Builds a new object on every call; uniqueness comes only from the DoubleCheck wrapper
         * around each ProviderFactory.
         */
        @Override
        public T get() {
            switch (providerId) {
                case 0:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule);
                        // Kotlin's null check throws with the parameter name if the module
                        // returned no context, before any constructor sees it.
                        Intrinsics.checkNotNullParameter(context, "context");
                        return (T) new SettingsIntentUtil(context);
                    }
                case 1:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule);
                        Intrinsics.checkNotNullParameter(context, "context");
                        // Every consumer of sharedPreferences
                        // reads and writes this single "nc-prefs" file.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("nc-prefs", Context.MODE_PRIVATE);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(\"nc-prefs\", Context.MODE_PRIVATE)");
                        return (T) sharedPreferences;
                    }
                // AdUtil needs both the context and the preferences, so the first AdUtil request
                // also creates the shared SharedPreferences if nothing has yet.
                case 2:
                    {
                        ApplicationComponentImpl component = componentImpl;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        // Read through the singleton provider, so AdUtil and PaymentUtil
                        // hold the same SharedPreferences instance.
                        SharedPreferences preferences = component.sharedPreferences.get();
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(preferences, "preferences");
                        return (T) new AdUtil(context, preferences);
                    }
                // FlagsUtil takes no dependencies, so this case never touches the component.
                case 3:
                    return (T) new FlagsUtil();
                // Same shape as case 2: PaymentUtil receives the single SharedPreferences
                // instance, so preferences it writes are visible to AdUtil, SettingsFragment and
                // the services.
                case 4:
                    {
                        ApplicationComponentImpl component = componentImpl;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        SharedPreferences preferences = component.sharedPreferences.get();
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(preferences, "preferences");
                        return (T) new PaymentUtil(context, preferences);
                    }
                case 5:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule);
                        Intrinsics.checkNotNullParameter(context, "context");
                        return (T) new PackageUtil(context);
                    }
                case 6:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule);
                        Intrinsics.checkNotNullParameter(context, "context");
                        return (T) new NotificationUtil(context);
                    }
                // The Room database is built once through its DoubleCheck and shared by the
                // services, the view models and NotificationDaoHolder.
                case 7:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule);
                        Intrinsics.checkNotNullParameter(context, "context");
                        RoomDatabase.Builder builder = Room.databaseBuilder(context, AppDatabase.class, "database-name");
                        // Both migrations are registered before build(), since Room uses only the
                        // migrations known to the builder when the database is opened.
                        builder.addMigrations(Migrations.firstMigration);
                        builder.addMigrations(Migrations.secondMigration);
                        return (T) builder.build();
                    }
                // Pulls the database through its own singleton provider, so the DAO holder and
                // every direct database user work on one AppDatabase.
                case 8:
                    {
                        AppDatabase database = componentImpl.database.get();
                        Intrinsics.checkNotNullParameter(database, "database");
                        return (T) new NotificationDaoHolder(database.notificationDao());
                    }
                // Starts with no value. As a singleton it is the same object in
                // AppNotificationService and AllNotificationsViewModel, so a value the service
                // posts reaches the view model.
                case 9:
                    return (T) new MutableLiveData<>();
                case 10:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule);
                        Intrinsics.checkNotNullParameter(context, "context");
                        // The library returns its own shared instance; caching it here only saves
                        // the repeated lookup.
                        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
                        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(context)");
                        return (T) instance;
                    }
                // Any id outside 0 to 10 fails here, on the first get() call and not when the
                // ProviderFactory is created; for example id 11 throws AssertionError(11).
                default:
                    throw new AssertionError(providerId);
            }
        }

        public ProviderFactory(ApplicationComponentImpl componentImpl, int providerId) {
            this.componentImpl = componentImpl;
            this.providerId = providerId;
        }
    }

    /**
     * Collects the SavedStateHandle for one ViewModel component; the marker argument is ignored.
     */
    public static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        public SavedStateHandle savedStateHandle;
        public final ApplicationComponentImpl componentImpl;
        public final ActivityRetainedComponentImpl retainedComponent;

        public ViewModelComponentBuilder(ApplicationComponentImpl component, ActivityRetainedComponentImpl retained, ComponentMarker marker){
            this.componentImpl = component;
            this.retainedComponent = retained;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        /**
         * If savedStateHandle was never set, null is passed on and reaches
         * AllNotificationsViewModel unchanged.
         */
        @Override
        public ViewModelComponentImpl build() {
            return new ViewModelComponentImpl(componentImpl, retainedComponent, savedStateHandle, null);
        }
    }

    /**
     * Holds the state for one ViewModel request. Its two providers are not wrapped in DoubleCheck,
     * so each get() constructs a new ViewModel.
     */
    public static final class ViewModelComponentImpl extends ViewModelComponentBase {
        public final ApplicationComponentImpl componentImpl;
        public final ActivityRetainedComponentImpl retainedComponent;
        public final SavedStateHandle savedStateHandle;
        public Provider<AllNotificationsViewModel> allNotificationsViewModelProvider;
        public Provider<SettingsViewModel> settingsViewModelProvider;

        public ViewModelComponentImpl(ApplicationComponentImpl component, ActivityRetainedComponentImpl retained, SavedStateHandle stateHandle, ComponentMarker marker){
            this.componentImpl = component;
            this.retainedComponent = retained;
            this.savedStateHandle = stateHandle;
            this.allNotificationsViewModelProvider = new ViewModelProvider<>(component, retained, this, 0);
            this.settingsViewModelProvider = new ViewModelProvider<>(component, retained, this, 1);
        }

        /**
         * Keys are fully qualified class names; Hilt's ViewModel factory looks a requested
         * ViewModel up by its class name. The map is sized for exactly these two entries.
         */
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            MapBuilder mapBuilder = MapBuilder.newMapBuilder(2);
            Provider<AllNotificationsViewModel> allNotificationsProvider = this.allNotificationsViewModelProvider;
            mapBuilder
                    .put("com.belberex.notificationcenter.feature.allnotificiations.AllNotificationsViewModel", allNotificationsProvider);
            Provider<SettingsViewModel> settingsProvider = this.settingsViewModelProvider;
            mapBuilder.put("com.belberex.notificationcenter.feature.settings.SettingsViewModel", settingsProvider);
            return mapBuilder.build();
        }

        /**
         * Only the ViewModel component and id are kept; the application and retained arguments in
         * the constructor are dropped, and every dependency is reached through
         * viewModelComponent.componentImpl.
         */
        public static final class ViewModelProvider<T> implements Provider<T> {
            public final ViewModelComponentImpl viewModelComponent;
            public final int providerId;

            public ViewModelProvider(ApplicationComponentImpl component, ActivityRetainedComponentImpl retained, ViewModelComponentImpl viewModel, int id){
                this.viewModelComponent = viewModel;
                this.providerId = id;
            }

            @Override
            public T get() {
                switch (this.providerId) {
                    case 0: // AllNotificationsViewModel
                        // Six arguments are application singletons; savedStateHandle is the only
                        // one that is specific to this ViewModel component.
                        return (T) new AllNotificationsViewModel(
                                this.viewModelComponent.componentImpl.packageUtil.get(),
                                this.viewModelComponent.componentImpl.notificationDaoHolder.get(),
                                this.viewModelComponent.componentImpl.sharedPreferences.get(),
                                this.viewModelComponent.componentImpl.settingsIntentUtil.get(),
                                this.viewModelComponent.componentImpl.notificationRepository.get(),
                                this.viewModelComponent.savedStateHandle,
                                this.viewModelComponent.componentImpl.newNotificationLiveData.get());
                    case 1: // SettingsViewModel
                        // SettingsViewModel depends only on the shared database.
                        return (T) new SettingsViewModel(viewModelComponent.componentImpl.database.get());
                    default:
                        // Only ids 0 and 1 are created in the constructor, so reaching this means
                        // a provider was built with another id.
                        throw new AssertionError(providerId);
                }
            }
        }
    }

    /**
     * Serves every fragment type through overloaded inject methods. The fragment passed to the
     * constructor is not stored, so the injected values never depend on which fragment instance is
     * being injected.
     */
    public static final class FragmentComponentImpl extends FragmentComponentBase {
        public final ApplicationComponentImpl componentImpl;
        public final ActivityComponentImpl activityComponent;

        public FragmentComponentImpl(ApplicationComponentImpl component, ActivityRetainedComponentImpl retainedComponentImpl, ActivityComponentImpl activityComponent, Fragment fragment) {
            this.componentImpl = component;
            this.activityComponent = activityComponent;
        }

        /**
         * The ViewModel is constructed directly, not through a ViewModelStore, so each inject call
         * gives the fragment a new SearchFilterViewModel.
         */
        @Override
        public void inject(FilterBottomSheetFragment fragment) {
            fragment.viewModel = new SearchFilterViewModel(this.componentImpl.packageUtil.get(), this.componentImpl.database.get());
            fragment.adUtil = this.componentImpl.adUtil.get();
        }
        @Override
        public void inject(BlackListFragment fragment) {
            // As with the filter sheet, a new BlackListViewModel is made per injection.
            fragment.viewModel = new BlackListViewModel(this.componentImpl.packageUtil.get(), this.componentImpl.database.get());
        }
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            final Application applicationInstance = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(activityComponent.componentImpl.applicationContextModule));
            Objects.requireNonNull(applicationInstance, "Cannot return null from a non-@Nullable @Provides method");
            ArrayList list = new ArrayList<>(2);
            // These names are the same strings as the keys in getHiltViewModelMap.
            list.add("com.belberex.notificationcenter.feature.allnotificiations.AllNotificationsViewModel");
            list.add("com.belberex.notificationcenter.feature.settings.SettingsViewModel");
            // Picks the smallest set for the list size; with the two names above, size 2 leads to
            // the third branch, an unmodifiable HashSet.
            Set uniqueNames = list.isEmpty() ? Collections.emptySet()
                    : list.size() == 1 ? Collections.singleton(list.get(0))
                    : Collections.unmodifiableSet(new HashSet<>(list));
            ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(activityComponent.componentImpl, activityComponent.retainedComponent, null);
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(applicationInstance, uniqueNames, viewModelComponentBuilder);
        }
        @Override
        public void inject(SettingsFragment fragment) {
            fragment.prefs = this.componentImpl.sharedPreferences.get();
        }
        @Override
        public void inject(InfoBottomSheetFragment fragment) {
            fragment.settingsIntentUtil = this.componentImpl.settingsIntentUtil.get();
            fragment.flagsUtil = this.componentImpl.notificationRepository.get();
        }
        @Override
        public void inject(OptionsBottomSheet fragment) {
            NotificationDaoHolder notificationDaoHolder = componentImpl.notificationDaoHolder.get();
            // Contexts.getApplication finds the Application behind the context; a null result
            // stops here with NullPointerException rather than reaching OptionsViewModel.
            final Application applicationInstance = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule));
            Objects.requireNonNull(applicationInstance, "Cannot return null from a non-@Nullable @Provides method");
            // A new OptionsViewModel per injection, sharing the singleton NotificationDaoHolder
            // with AllNotificationsViewModel.
            fragment.viewModel = new OptionsViewModel(notificationDaoHolder, applicationInstance);
            fragment.adUtil = componentImpl.adUtil.get();
        }
        @Override
        public void inject(AllNotificationsFragment fragment) {
            fragment.packageUtil = this.componentImpl.packageUtil.get();
            fragment.adUtil = this.componentImpl.adUtil.get();
            fragment.notificationUtil = this.componentImpl.notificationUtil.get();
        }
        /**
         * The fully qualified type keeps this overload apart from the app.onboarding
         * SettingsFragment injected above.
         */
        @Override
        public void inject(app.settings.SettingsFragment fragment) {
            fragment.adUtil = this.componentImpl.adUtil.get();
        }
        /**
         * Nothing is assigned; these two methods exist to satisfy their injector interfaces.
         */
        @Override
        public void inject(PermissionFragment fragment) {}
        @Override
        public void inject(WelcomeFragment fragment) {}
    }

    /**
     * Holds the activity for one activity component; ActivityComponentImpl accepts it but does not
     * keep it.
     */
    public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        public Activity activity;
        public final ApplicationComponentImpl componentImpl;
        public final ActivityRetainedComponentImpl retainedComponent;

        public ActivityComponentBuilder(ApplicationComponentImpl componentImpl, ActivityRetainedComponentImpl retainedComponentImpl, ComponentMarker marker){
            this.componentImpl = componentImpl;
            this.retainedComponent = retainedComponentImpl;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponentImpl build() {
            return new ActivityComponentImpl(componentImpl, retainedComponent, activity);
        }
    }

    /**
     * Lives as long as one activity-retained scope and owns the only binding scoped below the
     * application, its retained lifecycle.
     */
    public static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
        public final ApplicationComponentImpl componentImpl;
        public Provider lifecycleProvider;

        public ActivityRetainedComponentImpl(ApplicationComponentImpl component, ComponentMarker marker){
            this.componentImpl = component;
            Provider lifecycleProvider = new ActivityRetainedProvider<>(component, this, 0);
            // The DoubleCheck makes getActivityRetainedLifecycle return the same lifecycle object
            // for every call on this component.
            this.lifecycleProvider = !(lifecycleProvider instanceof DoubleCheck) ? DoubleCheck.provider(lifecycleProvider) : lifecycleProvider;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(componentImpl, this, null);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) lifecycleProvider.get();
        }

        /**
         * All constructor arguments are ignored, and get() makes a new lifecycle each time;
         * sharing comes from the DoubleCheck in the owning component.
         */
        public static final class ActivityRetainedProvider<T> implements Provider<T> {

            @Override
            public T get() {
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }

            public ActivityRetainedProvider(ApplicationComponentImpl componentImpl, ActivityRetainedComponentImpl self, int i) {

            }
        }
    }

    /**
     * Holds the fragment for one fragment component; FragmentComponentImpl receives it but does
     * not keep it.
     */
    public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        public Fragment fragment;
        public final ApplicationComponentImpl componentImpl;
        public final ActivityRetainedComponentImpl retainedComponent;
        public final ActivityComponentImpl activityComponent;

        public FragmentComponentBuilder(ApplicationComponentImpl componentImpl, ActivityRetainedComponentImpl retainedComponentImpl, ActivityComponentImpl activityComponent, ComponentMarker marker){
            this.componentImpl = componentImpl;
            this.retainedComponent = retainedComponentImpl;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponentImpl build() {
            return new FragmentComponentImpl(componentImpl, retainedComponent, activityComponent, fragment);
        }
    }
    /**
     * Holds the service for one service component; ServiceComponentImpl receives it but does not
     * keep it.
     */
    public static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        public Service service;
        public final ApplicationComponentImpl componentImpl;

        public ServiceComponentBuilder(ApplicationComponentImpl componentImpl, ComponentMarker marker){
            this.componentImpl = componentImpl;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = service;
            return this;
        }

        @Override
        public ServiceComponentImpl build() {
            return new ServiceComponentImpl(componentImpl, service);
        }
    }
    /**
     * One service component can inject both service types, since its two methods read only the
     * application singletons.
     */
    public static final class ServiceComponentImpl extends ServiceComponentBase {
        public final ApplicationComponentImpl componentImpl;

        public ServiceComponentImpl(ApplicationComponentImpl componentImpl, Service service){
            this.componentImpl = componentImpl;
        }

        /**
         * Called from NotificationListenerBase.onCreate; the database, preferences and LiveData
         * given here are the same objects the UI components get.
         */
        @Override
        public void injectService(AppNotificationService service) {
            service.database = this.componentImpl.database.get();
            service.packageUtil = this.componentImpl.packageUtil.get();
            service.prefs = this.componentImpl.sharedPreferences.get();
            service.firebaseAnalytics = this.componentImpl.analytics.get();
            service.newNotificationLiveData = this.componentImpl.newNotificationLiveData.get();
        }

        /**
         * Called from ServiceBase.onCreate with the same shared NotificationUtil and
         * FirebaseAnalytics used elsewhere.
         */
        @Override
        public void injectForegroundService(ForegroundService service) {
            service.notificationUtil = this.componentImpl.notificationUtil.get();
            service.firebaseAnalytics = this.componentImpl.analytics.get();
        }
    }

    /**
     * Takes no inputs beyond the root component; build() creates a new retained component on every
     * call.
     */
    public static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public final ApplicationComponentImpl componentImpl;

        public ActivityRetainedComponentBuilder(ApplicationComponentImpl componentImpl, ComponentMarker marker){
            this.componentImpl = componentImpl;
        }

        @Override
        public ActivityRetainedComponentImpl build() {
            return new ActivityRetainedComponentImpl(componentImpl, null);
        }
    }

    /**
     * Shares the root and retained components with every fragment component it builds; the
     * activity itself is not stored.
     */
    public static final class ActivityComponentImpl extends ActivityComponentBase {
        public final ApplicationComponentImpl componentImpl;
        public final ActivityRetainedComponentImpl retainedComponent;

        public ActivityComponentImpl(ApplicationComponentImpl componentImpl, ActivityRetainedComponentImpl retainedComponentImpl, Activity activity){
            this.componentImpl = componentImpl;
            this.retainedComponent = retainedComponentImpl;
        }

        /**
         * The splash screen gets both the preference-backed helpers and the shared
         * SharedPreferences, so all four read the same stored preferences.
         */
        @Override
        public void inject(SplashActivity activity) {
            activity.prefs = this.componentImpl.sharedPreferences.get();
            activity.adUtil = this.componentImpl.adUtil.get();
            activity.flagsUtil = this.componentImpl.notificationRepository.get();
            activity.paymentUtil = this.componentImpl.settingsRepository.get();
        }
        @Override
        public void inject(OnBoardingActivity activity) {
            activity.settingsIntentUtil = this.componentImpl.settingsIntentUtil.get();
        }
        /**
         * Nothing is assigned; the method satisfies MainActivityInjector.
         */
        @Override
        public void inject(MainActivity activity) {}

        /**
         * Passes itself in, so the fragment's ViewModel factory can reach this activity's retained
         * component.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder(componentImpl, retainedComponent, this, null);
        }
    }
}
