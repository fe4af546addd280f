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

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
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

/**
 * Application-wide component. Each binding is built by ProviderFactory under a fixed id and cached
 * in a DoubleCheck, so every consumer of a binding gets the same instance.
 */
public final class ApplicationComponentImpl extends ViewModelComponentBase {
    public final ApplicationComponentImpl self = this;
    /**
     * Each provider field serves the type in its parameter, whatever its name. For example,
     * dataStore yields AdUtil, notificationDao yields PackageUtil and viewModelFactory yields the
     * shared MutableLiveData<Unit>.
     */
    public final ApplicationContextModule applicationContextModule;
    public Provider<SettingsIntentUtil> optionsProvider;
    public Provider<SharedPreferences> sharedPreferences;
    public Provider<AdUtil> dataStore;
    public Provider<FlagsUtil> notificationRepository;
    public Provider<PaymentUtil> settingsRepository;
    public Provider<PackageUtil> notificationDao;
    public Provider<NotificationUtil> notificationHelper;
    public Provider<AppDatabase> database;
    public Provider<NotificationDaoHolder> notificationRepositoryImpl;
    public Provider<MutableLiveData<Unit>> viewModelFactory;
    public Provider<FirebaseAnalytics> analytics;

    public ApplicationComponentImpl(ApplicationContextModule appContext, ComponentMarker componentImplMarker) {
        this.applicationContextModule = appContext;
        // Every binding is a singleton: its provider is wrapped in a DoubleCheck unless it already is one
        Provider<SettingsIntentUtil> optionsProvider = new ProviderFactory<>(this, 0);
        this.optionsProvider = !(optionsProvider instanceof DoubleCheck) ? DoubleCheck.provider(optionsProvider) : optionsProvider;
        // The id passed to ProviderFactory selects the case in get(), so each id must stay paired
        // with the field it fills.
        Provider<SharedPreferences> sharedPrefProvider = new ProviderFactory<>(this, 1);
        // Providers are lazy, so assignment order here is free as long as nothing calls get()
        // before the constructor returns. Cases 2 and 4 read sharedPreferences, and case 8 reads
        // database.
        this.sharedPreferences = !(sharedPrefProvider instanceof DoubleCheck) ? DoubleCheck.provider(sharedPrefProvider) : sharedPrefProvider;
        Provider<AdUtil> dataStoreProvider = new ProviderFactory<>(this, 2);
        this.dataStore = !(dataStoreProvider instanceof DoubleCheck) ? DoubleCheck.provider(dataStoreProvider) : dataStoreProvider;
        Provider<FlagsUtil> notificationRepository = new ProviderFactory<>(this, 3);
        this.notificationRepository = !(notificationRepository instanceof DoubleCheck) ? DoubleCheck.provider(notificationRepository) : notificationRepository;
        Provider<PaymentUtil> settingsRepository = new ProviderFactory<>(this, 4);
        this.settingsRepository = !(settingsRepository instanceof DoubleCheck) ? DoubleCheck.provider(settingsRepository) : settingsRepository;
        Provider<PackageUtil> notificationDao = new ProviderFactory<>(this, 5);
        this.notificationDao = !(notificationDao instanceof DoubleCheck) ? DoubleCheck.provider(notificationDao) : notificationDao;
        Provider<NotificationUtil> notificationHelper = new ProviderFactory<>(this, 6);
        this.notificationHelper = !(notificationHelper instanceof DoubleCheck) ? DoubleCheck.provider(notificationHelper) : notificationHelper;
        Provider<AppDatabase> database = new ProviderFactory<>(this, 7);
        this.database = !(database instanceof DoubleCheck) ? DoubleCheck.provider(database) : database;
        Provider<NotificationDaoHolder> notificationRepositoryImpl = new ProviderFactory<>(this, 8);
        this.notificationRepositoryImpl = !(notificationRepositoryImpl instanceof DoubleCheck) ? DoubleCheck.provider(notificationRepositoryImpl) : notificationRepositoryImpl;
        Provider<MutableLiveData<Unit>> viewModelFactory = new ProviderFactory<>(this, 9);
        this.viewModelFactory = !(viewModelFactory instanceof DoubleCheck) ? DoubleCheck.provider(viewModelFactory) : viewModelFactory;
        Provider<FirebaseAnalytics> analytics = new ProviderFactory<>(this, 10);
        this.analytics = !(analytics instanceof DoubleCheck) ? DoubleCheck.provider(analytics) : analytics;
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Service components share this application component, so services receive the same
        // singletons as the UI.
        return new ServiceComponentBuilder(self, null);
    }

    @Override
    public void injectApplication(NotificationCenterApplication application) {
        // No fields need injection
    }

    @Override
    public ApplicationComponentBuilder retainedComponentBuilder() {
        return new ApplicationComponentBuilder(self, null);
    }

    /**
     * One factory class covers all eleven bindings, switching on providerId. Each get() builds a
     * new object; only the DoubleCheck wrapper makes it a singleton.
     */
    public static final class ProviderFactory<T> implements Provider<T> {
        public final ApplicationComponentImpl componentImpl;
        public final int providerId;

        @Override
        public T get() {
            switch (providerId) {
                case 0:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule);
                        Intrinsics.checkNotNullParameter(context, "context");
                        return (T) new SettingsIntentUtil(context);
                    }
                case 1:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule);
                        Intrinsics.checkNotNullParameter(context, "context");
                        // Mode 0 is Context.MODE_PRIVATE. Every consumer of sharedPreferences
                        // reads and writes this single "nc-prefs" file.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("nc-prefs", 0);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(\"nc-prefs\", Context.MODE_PRIVATE)");
                        return (T) sharedPreferences;
                    }
                case 2:
                    {
                        ApplicationComponentImpl component = componentImpl;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        // Read through the singleton provider, so AdUtil and SettingsRepository
                        // hold the same SharedPreferences instance.
                        SharedPreferences preferences = component.sharedPreferences.get();
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(preferences, "preferences");
                        return (T) new AdUtil(context, preferences);
                    }
                case 3:
                    return (T) new FlagsUtil();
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
                case 7:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule);
                        Intrinsics.checkNotNullParameter(context, "context");
                        // Renaming "database-name" opens a different file, and existing rows would
                        // no longer be found.
                        RoomDatabase.Builder builder = Room.databaseBuilder(context, AppDatabase.class, "database-name");
                        // Both migrations must stay registered. Without a path from the installed
                        // schema version, Room fails when it opens the database.
                        builder.addMigrations(Migrations.firstMigration);
                        builder.addMigrations(Migrations.secondMigration);
                        return (T) builder.build();
                    }
                case 8:
                    {
                        // The DAO holder wraps the DAO of the singleton AppDatabase, never a
                        // second database instance.
                        AppDatabase database = componentImpl.database.get();
                        Intrinsics.checkNotNullParameter(database, "database");
                        return (T) new NotificationDaoHolder(database.notificationDao());
                    }
                case 9:
                    // A single instance is handed to both AppNotificationService and
                    // AllNotificationsViewModel, so the two share this LiveData.
                    return (T) new MutableLiveData<>();
                case 10:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule);
                        Intrinsics.checkNotNullParameter(context, "context");
                        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
                        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(context)");
                        return (T) instance;
                    }
                default:
                    // Reaching here means an id was passed that has no case above.
                    throw new AssertionError(providerId);
            }
        }

        public ProviderFactory(ApplicationComponentImpl componentImpl, int providerId) {
            this.componentImpl = componentImpl;
            this.providerId = providerId;
        }
    }

    /**
     * Carries the application and retained components into a new view-model component.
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

        @Override
        public ViewModelComponentImpl build() {
            return new ViewModelComponentImpl(componentImpl, retainedComponent, savedStateHandle, null);
        }
    }

    /**
     * Per-owner view-model component. Its providers are not wrapped in DoubleCheck, so each get()
     * builds a new view model.
     */
    public static final class ViewModelComponentImpl extends ViewModelFactoryBase {
        public final ViewModelComponentImpl self = this;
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

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Keys are fully qualified class names and must match those listed in
            // getHiltInternalFactoryFactory exactly, including the "allnotificiations" spelling.
            MapBuilder mapBuilder = MapBuilder.newMapBuilder(2);
            Provider<AllNotificationsViewModel> allNotificationsProvider = this.allNotificationsViewModelProvider;
            mapBuilder
                    .put("com.belberex.notificationcenter.feature.allnotificiations.AllNotificationsViewModel", allNotificationsProvider);
            Provider<SettingsViewModel> settingsProvider = this.settingsViewModelProvider;
            mapBuilder.put("com.belberex.notificationcenter.feature.settings.SettingsViewModel", settingsProvider);
            // An empty map gives emptyMap(). Otherwise callers get a read-only view and cannot add
            // entries.
            return mapBuilder.build();
        }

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
                        // Argument order must match the constructor: PackageUtil,
                        // NotificationDaoHolder, SharedPreferences, SettingsIntentUtil, FlagsUtil,
                        // the saved state handle, then the shared LiveData.
                        return (T) new AllNotificationsViewModel(
                                this.viewModelComponent.componentImpl.notificationDao.get(),
                                this.viewModelComponent.componentImpl.notificationRepositoryImpl.get(),
                                this.viewModelComponent.componentImpl.sharedPreferences.get(),
                                this.viewModelComponent.componentImpl.optionsProvider.get(),
                                this.viewModelComponent.componentImpl.notificationRepository.get(),
                                this.viewModelComponent.savedStateHandle,
                                this.viewModelComponent.componentImpl.viewModelFactory.get());
                    case 1: // SettingsViewModel
                        // SettingsViewModel receives the singleton AppDatabase.
                        return (T) new SettingsViewModel(viewModelComponent.componentImpl.database.get());
                    default:
                        throw new AssertionError(providerId);
                }
            }
        }
    }

    /**
     * Injects each fragment type. The view models built here with new are fresh on every inject
     * call and do not go through the Hilt view-model map.
     */
    public static final class FragmentComponentImpl extends FragmentBase {
        public final ApplicationComponentImpl componentImpl;
        public final ActivityInjector activityInjector;

        public FragmentComponentImpl(ApplicationComponentImpl component, ActivityRetainedComponentImpl retainedComponentImpl, ActivityInjector activity, Fragment fragment) {
            this.componentImpl = component;
            this.activityInjector = activity;
        }

        @Override
        public void inject(FilterBottomSheetFragment fragment) {
            fragment.viewModel = new SearchFilterViewModel(this.componentImpl.notificationDao.get(), this.componentImpl.database.get());
            fragment.adUtil = this.componentImpl.dataStore.get();
        }
        @Override
        public void inject(BlackListFragment fragment) {
            fragment.viewModel = new BlackListViewModel(this.componentImpl.notificationDao.get(), this.componentImpl.database.get());
        }
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            final ActivityInjector injector = activityInjector;
            // The Application comes from the application context. If it is null, requireNonNull
            // throws with the given message.
            final Application applicationInstance = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(injector.componentImpl.applicationContextModule));
            Objects.requireNonNull(applicationInstance, "Cannot return null from a non-@Nullable @Provides method");
            ArrayList list = new ArrayList<>(2);
            list.add("com.belberex.notificationcenter.feature.allnotificiations.AllNotificationsViewModel");
            list.add("com.belberex.notificationcenter.feature.settings.SettingsViewModel");
            // With two names this is a read-only HashSet, and duplicate names collapse into one
            // entry.
            Set uniqueNames = list.isEmpty() ? Collections.emptySet()
                    : list.size() == 1 ? Collections.singleton(list.get(0))
                    : Collections.unmodifiableSet(new HashSet<>(list));
            // Each factory request gets its own builder, tied to the activity's retained
            // component.
            ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(injector.componentImpl, injector.retainedComponent, null);
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(applicationInstance, uniqueNames, viewModelComponentBuilder);
        }
        @Override
        public void inject(SettingsFragment fragment) {
            fragment.prefs = this.componentImpl.sharedPreferences.get();
        }
        @Override
        public void inject(InfoBottomSheetFragment fragment) {
            fragment.settingsIntentUtil = this.componentImpl.optionsProvider.get();
            fragment.flagsUtil = this.componentImpl.notificationRepository.get();
        }
        @Override
        public void inject(OptionsBottomSheet fragment) {
            // OptionsViewModel receives the singleton DAO holder and the Application.
            NotificationDaoHolder notificationDao = componentImpl.notificationRepositoryImpl.get();
            final Application applicationInstance = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule));
            Objects.requireNonNull(applicationInstance, "Cannot return null from a non-@Nullable @Provides method");
            fragment.viewModel = new OptionsViewModel(notificationDao, applicationInstance);
            fragment.adUtil = componentImpl.dataStore.get();
        }
        @Override
        public void inject(AllNotificationsFragment fragment) {
            fragment.packageUtil = this.componentImpl.notificationDao.get();
            fragment.adUtil = this.componentImpl.dataStore.get();
            fragment.notificationUtil = this.componentImpl.notificationHelper.get();
        }
        @Override
        public void inject(app.settings.SettingsFragment fragment) {
            fragment.adUtil = this.componentImpl.dataStore.get();
        }
        /**
         * PermissionFragment and WelcomeFragment have nothing to inject.
         */
        @Override
        public void inject(PermissionFragment fragment) {}
        @Override
        public void inject(WelcomeFragment fragment) {}
    }

    public static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        public Activity activity;
        public final ApplicationComponentImpl componentImpl;
        public final ActivityRetainedComponentImpl retainedComponent;

        public ActivityRetainedComponentBuilder(ApplicationComponentImpl componentImpl, ActivityRetainedComponentImpl retainedComponentImpl, ComponentMarker marker){
            this.componentImpl = componentImpl;
            this.retainedComponent = retainedComponentImpl;
        }

        @Override
        public ActivityRetainedComponentBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityInjector build() {
            return new ActivityInjector(componentImpl, retainedComponent, activity);
        }
    }

    /**
     * Survives activity recreation. Its lifecycle provider is wrapped in DoubleCheck, so each
     * retained component has exactly one Lifecycle.
     */
    public static final class ActivityRetainedComponentImpl extends ActivityRetainedBase {
        public final ActivityRetainedComponentImpl self = this;
        public final ApplicationComponentImpl componentImpl;
        public Provider retainedComponentProvider;

        public ActivityRetainedComponentImpl(ApplicationComponentImpl component, ComponentMarker marker){
            this.componentImpl = component;
            Provider lifecycleProvider = new ActivityRetainedProvider<>(component, this, 0);
            this.retainedComponentProvider = !(lifecycleProvider instanceof DoubleCheck) ? DoubleCheck.provider(lifecycleProvider) : lifecycleProvider;
        }

        @Override
        public ActivityRetainedComponentBuilder activityComponentBuilder() {
            return new ActivityRetainedComponentBuilder(componentImpl, self, null);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The provider only ever yields ActivityRetainedComponentManager.Lifecycle, which
            // makes this cast hold.
            return (ActivityRetainedLifecycle) retainedComponentProvider.get();
        }

        /**
         * Ignores its constructor arguments. Each get() creates a new Lifecycle, and the
         * DoubleCheck wrapper keeps it to one.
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

    public static final class ActivityComponentBuilder implements FragmentComponentBuilder {
        public Fragment fragment;
        public final ApplicationComponentImpl componentImpl;
        public final ActivityRetainedComponentImpl retainedComponent;
        public final ActivityInjector activityInjector;

        public ActivityComponentBuilder(ApplicationComponentImpl componentImpl, ActivityRetainedComponentImpl retainedComponentImpl, ActivityInjector activityInjector, ComponentMarker marker){
            this.componentImpl = componentImpl;
            this.retainedComponent = retainedComponentImpl;
            this.activityInjector = activityInjector;
        }

        @Override
        public ActivityComponentBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponentImpl build() {
            return new FragmentComponentImpl(componentImpl, retainedComponent, activityInjector, fragment);
        }
    }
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
        public ServiceInjector build() {
            return new ServiceInjector(componentImpl, service);
        }
    }
    public static final class ServiceInjector extends ServiceInjectorBase {
        public final ApplicationComponentImpl componentImpl;

        /**
         * One injector serves both services. The service argument is not stored.
         */
        public ServiceInjector(ApplicationComponentImpl componentImpl, Service service){
            this.componentImpl = componentImpl;
        }

        @Override
        public void injectService(AppNotificationService service) {
            // The listener service gets the same singletons the UI uses, including the LiveData
            // shared with AllNotificationsViewModel.
            service.database = this.componentImpl.database.get();
            service.packageUtil = this.componentImpl.notificationDao.get();
            service.prefs = this.componentImpl.sharedPreferences.get();
            service.firebaseAnalytics = this.componentImpl.analytics.get();
            service.newNotificationLiveData = this.componentImpl.viewModelFactory.get();
        }

        @Override
        public void injectForegroundService(ForegroundService service) {
            service.notificationUtil = this.componentImpl.notificationHelper.get();
            service.firebaseAnalytics = this.componentImpl.analytics.get();
        }
    }

    public static final class ApplicationComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public final ApplicationComponentImpl componentImpl;

        public ApplicationComponentBuilder(ApplicationComponentImpl componentImpl, ComponentMarker marker){
            this.componentImpl = componentImpl;
        }

        @Override
        public ActivityRetainedComponentImpl build() {
            return new ActivityRetainedComponentImpl(componentImpl, null);
        }
    }

    public static final class ActivityInjector extends ActivityBase {
        public final ActivityInjector self = this;
        public final ApplicationComponentImpl componentImpl;
        public final ActivityRetainedComponentImpl retainedComponent;

        public ActivityInjector(ApplicationComponentImpl componentImpl, ActivityRetainedComponentImpl retainedComponentImpl, Activity activity){
            this.componentImpl = componentImpl;
            this.retainedComponent = retainedComponentImpl;
        }

        @Override
        public void inject(SplashActivity activity) {
            activity.prefs = this.componentImpl.sharedPreferences.get();
            activity.adUtil = this.componentImpl.dataStore.get();
            activity.flagsUtil = this.componentImpl.notificationRepository.get();
            // paymentUtil receives the SettingsRepository singleton.
            activity.paymentUtil = this.componentImpl.settingsRepository.get();
        }
        @Override
        public void inject(OnBoardingActivity activity) {
            activity.settingsIntentUtil = this.componentImpl.optionsProvider.get();
        }
        @Override
        public void inject(MainActivity activity) {}

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Passes itself so that fragment components can reach this activity's retained
            // component for their view-model factory.
            return new ActivityComponentBuilder(componentImpl, retainedComponent, self, null);
        }
    }
}
