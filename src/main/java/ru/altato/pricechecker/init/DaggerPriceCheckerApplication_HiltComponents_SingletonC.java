/*
 * Builds and holds the application's object graph as a tree of Dagger/Hilt components. The root is
 * a SingletonCImpl made by Builder from an ApplicationContextModule. Below it sit retained,
 * service, activity, fragment, view and view-model components, each created by its own builder and
 * holding references to its ancestors. Root objects are made lazily by a SwitchingProvider whose
 * integer id selects one constructor or module factory call, and DoubleCheck wrappers cache each
 * result so later requests share it. Lower components mostly set activity and fragment fields from
 * those root providers, in a fixed order: root, then retained, then activity, then fragment or
 * view components.
 */
package ru.altato.pricechecker.init;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import ru.altato.pricechecker.AutostartBroadcastReceiver;
import ru.altato.pricechecker.AutostartBroadcastReceiver_MembersInjector;
import ru.altato.pricechecker.LicenseChecker;
import ru.altato.pricechecker.RefreshInventoryDataWorker;
import ru.altato.pricechecker.data.inventory.HiltWrapper_InventoryModule;
import ru.altato.pricechecker.data.inventory.InventoryModule_Companion_ProvideInventoryDatabaseFactory;
import ru.altato.pricechecker.data.inventory.InventoryModule_Companion_ProvideInventoryItemDaoFactory;
import ru.altato.pricechecker.data.inventory.db.InventoryDatabase;
import ru.altato.pricechecker.data.inventory.db.InventoryItemDao;
import ru.altato.pricechecker.data.inventory.repository.DefaultInventoryItemRepository;
import ru.altato.pricechecker.data.license.HiltWrapper_LicenseModule;
import ru.altato.pricechecker.data.license.LicenseModule_Companion_ProvideApkLicenseRepositoryFactory;
import ru.altato.pricechecker.data.license.LicenseModule_Companion_ProvideGeneralServiceLicenseRepositoryFactory;
import ru.altato.pricechecker.data.license.LicenseModule_Companion_ProvideUtilsSerialRepositoryFactory;
import ru.altato.pricechecker.data.preferences.ApplicationPreferences;
import ru.altato.pricechecker.data.preferences.DataPreferences;
import ru.altato.pricechecker.data.preferences.KioskPreferences;
import ru.altato.pricechecker.data.preferences_transfer.HiltWrapper_PreferencesTransferModule;
import ru.altato.pricechecker.data.preferences_transfer.PreferencesTransferModule_Companion_ProvideJsonAdapterFactory;
import ru.altato.pricechecker.data.preferences_transfer.PreferencesTransferModule_Companion_ProvideQrAdapterFactory;
import ru.altato.pricechecker.data.tts.DefaultTextToSpeechRepository;
import ru.altato.pricechecker.data.tts.HiltWrapper_TextToSpeechModule;
import ru.altato.pricechecker.data.update_results.HiltWrapper_UpdateResultsModule;
import ru.altato.pricechecker.data.update_results.UpdateResultsModule_Companion_ProvideUpdatesDaoFactory;
import ru.altato.pricechecker.data.update_results.UpdateResultsModule_Companion_ProvideUpdatesDatabaseFactory;
import ru.altato.pricechecker.data.update_results.db.UpdateResultsDao;
import ru.altato.pricechecker.data.update_results.db.UpdateResultsDatabase;
import ru.altato.pricechecker.data.update_results.repository.DefaultUpdateResultsRepository;
import ru.altato.pricechecker.data.updater.Updater;
import ru.altato.pricechecker.data.updater.ftp.FtpUpdater;
import ru.altato.pricechecker.data.updater.internal.InternalStorageUpdater;
import ru.altato.pricechecker.data.updater.smb.SmbUpdater;
import ru.altato.pricechecker.global_di.AndroidModule_Companion_ProvideApplicationContextFactory;
import ru.altato.pricechecker.global_di.HiltWrapper_AndroidModule;
import ru.altato.pricechecker.global_di.HiltWrapper_NetworkModule;
import ru.altato.pricechecker.global_di.HiltWrapper_WorkerModule;
import ru.altato.pricechecker.global_di.NetworkModule_Companion_ProvideCursorFtpClientFactory;
import ru.altato.pricechecker.global_di.NetworkModule_Companion_ProvideSimpleSmbClientFactory;
import ru.altato.pricechecker.global_di.TimeModule_Companion_ProvideSimpleDateTimeFormatFactory;
import ru.altato.pricechecker.global_di.worker.ChildWorkerFactory;
import ru.altato.pricechecker.global_di.worker.InjectionWorkerFactory;
import ru.altato.pricechecker.ui.AboutActivity;
import ru.altato.pricechecker.ui.AboutActivity_MembersInjector;
import ru.altato.pricechecker.ui.BarcodeNinjaFragment;
import ru.altato.pricechecker.ui.ExitSpotFragment;
import ru.altato.pricechecker.ui.ExitSpotFragment_MembersInjector;
import ru.altato.pricechecker.ui.InventoryItemViewModel;
import ru.altato.pricechecker.ui.InventoryItemViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.altato.pricechecker.ui.LogActivity;
import ru.altato.pricechecker.ui.LogActivity_MembersInjector;
import ru.altato.pricechecker.ui.MainActivity;
import ru.altato.pricechecker.ui.MainActivity_MembersInjector;
import ru.altato.pricechecker.ui.SplashActivity;
import ru.altato.pricechecker.ui.SplashActivity_MembersInjector;
import ru.altato.pricechecker.ui.cart.CartFragment;
import ru.altato.pricechecker.ui.cart.CartViewModel;
import ru.altato.pricechecker.ui.cart.CartViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.altato.pricechecker.ui.data_update_details.InventoryDataUpdateDetailsFragment;
import ru.altato.pricechecker.ui.data_update_details.InventoryDataUpdateDetailsFragment_MembersInjector;
import ru.altato.pricechecker.ui.details.ItemDetailsFragment;
import ru.altato.pricechecker.ui.details.ItemDetailsFragment_MembersInjector;
import ru.altato.pricechecker.ui.license_status.LicenseStatusFragment;
import ru.altato.pricechecker.ui.license_status.LicenseStatusFragment_MembersInjector;
import ru.altato.pricechecker.ui.notfound.ItemNotFoundFragment;
import ru.altato.pricechecker.ui.password.PasswordFragment;
import ru.altato.pricechecker.ui.password.PasswordFragment_MembersInjector;
import ru.altato.pricechecker.ui.prompt.PromptFragment;
import ru.altato.pricechecker.ui.settings.AdvancedSettingsFragment;
import ru.altato.pricechecker.ui.settings.AdvancedSettingsFragment_MembersInjector;
import ru.altato.pricechecker.ui.settings.BasicSettingsFragment;
import ru.altato.pricechecker.ui.settings.BasicSettingsFragment_MembersInjector;
import ru.altato.pricechecker.ui.settings.DatabaseDialogFragment;
import ru.altato.pricechecker.ui.settings.DatabaseDialogFragment_MembersInjector;
import ru.altato.pricechecker.ui.settings.preference_view.LatestRefreshBar;
import ru.altato.pricechecker.ui.settings.preference_view.LicenseBar;
import ru.altato.pricechecker.ui.settings.transfer.SettingsTransferFragment;
import ru.altato.pricechecker.ui.settings.transfer.json.JsonSettingsExportFragment;
import ru.altato.pricechecker.ui.settings.transfer.json.JsonSettingsExportFragment_MembersInjector;
import ru.altato.pricechecker.ui.settings.transfer.json.JsonSettingsImportFragment;
import ru.altato.pricechecker.ui.settings.transfer.json.JsonSettingsImportFragment_MembersInjector;
import ru.altato.pricechecker.ui.settings.transfer.qr.QrSettingsExportFragment;
import ru.altato.pricechecker.ui.settings.transfer.qr.QrSettingsExportFragment_MembersInjector;
import ru.altato.pricechecker.ui.settings.transfer.qr.QrSettingsImportFragment;
import ru.altato.pricechecker.ui.settings.transfer.qr.QrSettingsImportFragment_MembersInjector;
import ru.altato.pricechecker.ui.settings.transfer.sync.SettingsSyncFragment;
import ru.altato.pricechecker.ui.slides.SlidesFragment;
import ru.altato.pricechecker.ui.transition.TransitionFragment;
import ru.altato.toolbox.api.license.ApkLicenseRepository;
import ru.altato.toolbox.api.license.GeneralServiceLicenseRepository;
import ru.altato.toolbox.api.preferences.PreferencesJsonAdapter;
import ru.altato.toolbox.api.preferences.PreferencesQrAdapter;
import ru.altato.toolbox.api.serial.UtilsSerialRepository;

/**
 * The outer class only namespaces the builders and component implementations. Its constructor is
 * private, so builder() is the one public entry point. The warning suppressions cover the raw
 * Provider casts and the unchecked (T) casts further down.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerPriceCheckerApplication_HiltComponents_SingletonC {
  private DaggerPriceCheckerApplication_HiltComponents_SingletonC() {
  }

  // Each call returns a new Builder with nothing set, so two callers never share builder state; a
  // component exists only after build() succeeds.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called, and build() refuses to proceed
     * while it is null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException on a null argument, so a null module fails here
     * rather than later in build(); a second call simply replaces the stored module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_AndroidModule(HiltWrapper_AndroidModule hiltWrapper_AndroidModule) {
      // Nothing is stored, but the argument is still null-checked: passing null throws a
      // NullPointerException, while a non-null instance has no effect on the built component.
      Preconditions.checkNotNull(hiltWrapper_AndroidModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_InventoryModule(
        HiltWrapper_InventoryModule hiltWrapper_InventoryModule) {
      // No instance is read because the inventory bindings are reached through static calls in
      // SwitchingProvider cases 11 and 15, which take only the context or the database.
      Preconditions.checkNotNull(hiltWrapper_InventoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_LicenseModule(HiltWrapper_LicenseModule hiltWrapper_LicenseModule) {
      // The license bindings are likewise reached by static factory calls in SwitchingProvider
      // cases 8, 9 and 10, each given only the application context.
      Preconditions.checkNotNull(hiltWrapper_LicenseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_NetworkModule(HiltWrapper_NetworkModule hiltWrapper_NetworkModule) {
      // The FTP and SMB clients come from static factory calls inside cases 16 and 17, so no
      // module instance is consulted.
      Preconditions.checkNotNull(hiltWrapper_NetworkModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_PreferencesTransferModule(
        HiltWrapper_PreferencesTransferModule hiltWrapper_PreferencesTransferModule) {
      // Both preference adapters come from static calls in cases 23 and 24, which take the three
      // preference singletons as arguments.
      Preconditions.checkNotNull(hiltWrapper_PreferencesTransferModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_TextToSpeechModule(
        HiltWrapper_TextToSpeechModule hiltWrapper_TextToSpeechModule) {
      Preconditions.checkNotNull(hiltWrapper_TextToSpeechModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_UpdateResultsModule(
        HiltWrapper_UpdateResultsModule hiltWrapper_UpdateResultsModule) {
      // Cases 13 and 14 call the update-results module's static factories, so a passed instance
      // would never be read.
      Preconditions.checkNotNull(hiltWrapper_UpdateResultsModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerModule(HiltWrapper_WorkerModule hiltWrapper_WorkerModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerModule);
      return this;
    }

    /**
     * Returns a new SingletonCImpl on each call. Building twice gives two independent graphs with
     * separate caches; for example, each would open its own InventoryDatabase through case 11.
     */
    public PriceCheckerApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException when applicationContextModule(...) was never called, because
      // context() needs the module for every context-dependent binding.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Root component: owns one Provider field per shared binding plus the context module. It is
  // passed as singletonCImpl to every child builder, so all children read the same cached
  // instances.
  private static final class SingletonCImpl extends PriceCheckerApplication_HiltComponents.SingletonC {
    /**
     * Read by context() on every call; it is the only input this component takes from outside.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Alias for this. Instance field initializers run before the constructor body, so the alias is
     * already set when initialize() passes it to each SwitchingProvider.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Every Provider field below is assigned once in initialize() and no get() runs during that
     * method. All but factoryProvider are DoubleCheck wrappers, so each holds at most one instance
     * for the life of this component.
     */
    private Provider<ApplicationPreferences> applicationPreferencesProvider;

    private Provider<DataPreferences> dataPreferencesProvider;

    private Provider<ApkLicenseRepository> provideApkLicenseRepositoryProvider;

    private Provider<GeneralServiceLicenseRepository> provideGeneralServiceLicenseRepositoryProvider;

    private Provider<LicenseChecker> licenseCheckerProvider;

    private Provider<UtilsSerialRepository> provideUtilsSerialRepositoryProvider;

    private Provider<InventoryDatabase> provideInventoryDatabaseProvider;

    private Provider<UpdateResultsDatabase> provideUpdatesDatabaseProvider;

    private Provider<UpdateResultsDao> provideUpdatesDaoProvider;

    private Provider<DefaultUpdateResultsRepository> defaultUpdateResultsRepositoryProvider;

    private Provider<InventoryItemDao> provideInventoryItemDaoProvider;

    private Provider<InternalStorageUpdater> internalStorageUpdaterProvider;

    private Provider<FtpUpdater> ftpUpdaterProvider;

    private Provider<SmbUpdater> smbUpdaterProvider;

    private Provider<Updater.UpdaterChooser> updaterChooserProvider;

    /**
     * Provider of the worker factory that becomes the single value in
     * mapOfClassOfAndProviderOfChildWorkerFactory(); it is wrapped with SingleCheck instead of
     * DoubleCheck.
     */
    private Provider<RefreshInventoryDataWorker.Companion.Factory> factoryProvider;

    private Provider<InjectionWorkerFactory> injectionWorkerFactoryProvider;

    private Provider<ApplicationInitializer> applicationInitializerProvider;

    private Provider<DefaultTextToSpeechRepository> defaultTextToSpeechRepositoryProvider;

    private Provider<MainInitializer> mainInitializerProvider;

    private Provider<KioskPreferences> kioskPreferencesProvider;

    private Provider<LatestRefreshBar> latestRefreshBarProvider;

    private Provider<LicenseBar> licenseBarProvider;

    private Provider<PreferencesJsonAdapter> provideJsonAdapterProvider;

    private Provider<PreferencesQrAdapter> provideQrAdapterProvider;

    private Provider<DefaultInventoryItemRepository> defaultInventoryItemRepositoryProvider;

    /**
     * Stores the module first because context() reads it, then creates the provider wrappers. No
     * object in the graph is built here, only wrappers that build on their first get().
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Not cached: each call asks ApplicationContextModule for its context and passes it through
     * the AndroidModule factory. Every binding that takes a Context therefore triggers both calls
     * at the moment it is built.
     */
    private Context context() {
      return AndroidModule_Companion_ProvideApplicationContextFactory.provideApplicationContext(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Returns a one-entry map keyed by the RefreshInventoryDataWorker class, so a lookup for any
     * other worker class finds no provider. The map holds the provider rather than its value, so
     * the factory object is created only when a map user calls get().
     */
    private Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> mapOfClassOfAndProviderOfChildWorkerFactory(
        ) {
      // The raw (Provider) cast lets the provider of the worker's Factory type stand in for the
      // map's Provider<ChildWorkerFactory> value type; any type mismatch would appear only at run
      // time, when the value is used.
      return Collections.<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>singletonMap(RefreshInventoryDataWorker.class, (Provider) factoryProvider);
    }

    /**
     * The ids passed here are unrelated to field order; each id only picks a case in
     * SwitchingProvider.get(). A case reads sibling provider fields at get() time rather than
     * here, so the order of these assignments does not matter. A get() issued before this method
     * finished would read a still-null field and throw.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.applicationPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<ApplicationPreferences>(singletonCImpl, 0));
      this.dataPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<DataPreferences>(singletonCImpl, 5));
      this.provideApkLicenseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ApkLicenseRepository>(singletonCImpl, 8));
      this.provideGeneralServiceLicenseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GeneralServiceLicenseRepository>(singletonCImpl, 9));
      this.licenseCheckerProvider = DoubleCheck.provider(new SwitchingProvider<LicenseChecker>(singletonCImpl, 7));
      this.provideUtilsSerialRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UtilsSerialRepository>(singletonCImpl, 10));
      this.provideInventoryDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<InventoryDatabase>(singletonCImpl, 11));
      this.provideUpdatesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<UpdateResultsDatabase>(singletonCImpl, 14));
      this.provideUpdatesDaoProvider = DoubleCheck.provider(new SwitchingProvider<UpdateResultsDao>(singletonCImpl, 13));
      this.defaultUpdateResultsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultUpdateResultsRepository>(singletonCImpl, 12));
      this.provideInventoryItemDaoProvider = DoubleCheck.provider(new SwitchingProvider<InventoryItemDao>(singletonCImpl, 15));
      this.internalStorageUpdaterProvider = DoubleCheck.provider(new SwitchingProvider<InternalStorageUpdater>(singletonCImpl, 6));
      this.ftpUpdaterProvider = DoubleCheck.provider(new SwitchingProvider<FtpUpdater>(singletonCImpl, 16));
      this.smbUpdaterProvider = DoubleCheck.provider(new SwitchingProvider<SmbUpdater>(singletonCImpl, 17));
      // A first get() on this field runs case 4, which needs DataPreferences (case 5),
      // InternalStorageUpdater (case 6, pulling cases 7 to 15, with 7 pulling 8 and 9 and 12
      // pulling 13 and then 14), FtpUpdater (16) and SmbUpdater (17). Cases 16 and 17 reuse the
      // cached results of 5, 7, 10, 11, 12 and 15 instead of building them again.
      this.updaterChooserProvider = DoubleCheck.provider(new SwitchingProvider<Updater.UpdaterChooser>(singletonCImpl, 4));
      // SingleCheck caches the first result but does not lock the way DoubleCheck does, so
      // concurrent first calls could each build a factory. Any of those factories behaves the
      // same, because the anonymous factory holds only the singletonCImpl reference.
      this.factoryProvider = SingleCheck.provider(new SwitchingProvider<RefreshInventoryDataWorker.Companion.Factory>(singletonCImpl, 3));
      this.injectionWorkerFactoryProvider = DoubleCheck.provider(new SwitchingProvider<InjectionWorkerFactory>(singletonCImpl, 2));
      this.applicationInitializerProvider = DoubleCheck.provider(new SwitchingProvider<ApplicationInitializer>(singletonCImpl, 1));
      this.defaultTextToSpeechRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultTextToSpeechRepository>(singletonCImpl, 19));
      this.mainInitializerProvider = DoubleCheck.provider(new SwitchingProvider<MainInitializer>(singletonCImpl, 18));
      this.kioskPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<KioskPreferences>(singletonCImpl, 20));
      this.latestRefreshBarProvider = DoubleCheck.provider(new SwitchingProvider<LatestRefreshBar>(singletonCImpl, 21));
      this.licenseBarProvider = DoubleCheck.provider(new SwitchingProvider<LicenseBar>(singletonCImpl, 22));
      this.provideJsonAdapterProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesJsonAdapter>(singletonCImpl, 23));
      this.provideQrAdapterProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesQrAdapter>(singletonCImpl, 24));
      this.defaultInventoryItemRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultInventoryItemRepository>(singletonCImpl, 25));
    }

    /**
     * Called for the application object. It delegates to the private helper that sets the
     * ApplicationInitializer field, building the initializer, and the worker factory it needs, on
     * the first call.
     */
    @Override
    public void injectPriceCheckerApplication(PriceCheckerApplication priceCheckerApplication) {
      injectPriceCheckerApplication2(priceCheckerApplication);
    }

    /**
     * The empty set means no binding in this graph contributes a value for this flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Each call yields a new builder, and each build() a new retained component; all of them share
     * this root and its cached instances.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Same pattern for services: a new builder on each call, and each builder needs a non-null
     * Service before build().
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets only the receiver's preferences field. ApplicationPreferences is built on first use
     * through case 0 and shared with both preference adapters.
     */
    @Override
    public void injectAutostartBroadcastReceiver(AutostartBroadcastReceiver autostartBroadcastReceiver) {
      injectAutostartBroadcastReceiver2(autostartBroadcastReceiver);
    }

    /**
     * Returns the same instance it was given, after setting its one field.
     */
    private PriceCheckerApplication injectPriceCheckerApplication2(PriceCheckerApplication instance) {
      PriceCheckerApplication_MembersInjector.injectApplicationInitializer(instance, applicationInitializerProvider.get());
      return instance;
    }

    private AutostartBroadcastReceiver injectAutostartBroadcastReceiver2(AutostartBroadcastReceiver instance) {
      AutostartBroadcastReceiver_MembersInjector.injectPreferences(instance, applicationPreferencesProvider.get());
      return instance;
    }

    /**
     * Root-level factory: this one class serves all 26 bindings, ids 0 to 25, and the id chooses
     * which constructor or static module factory runs. It builds a new object on every get();
     * caching comes only from the DoubleCheck or SingleCheck wrapper around it.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed at construction and must match the type argument of the field it is assigned to. The
       * (T) casts are unchecked, so a mismatch would surface as a ClassCastException where the
       * value is used.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Dependencies are fetched through singletonCImpl's provider fields, not through new
       * SwitchingProviders, so shared objects come from their caches. context() is the exception
       * and is called afresh for each build.
       */
      @Override
      public T get() {
        switch (id) {
          // Builds ApplicationPreferences from the context; the broadcast receiver and both
          // preference adapters receive this cached instance.
          case 0: // ru.altato.pricechecker.data.preferences.ApplicationPreferences 
          return (T) new ApplicationPreferences(singletonCImpl.context());

          // Asking for the worker factory here also runs case 2. The RefreshInventoryDataWorker
          // factory of case 3 stays unbuilt until a caller asks the map's provider for it.
          case 1: // ru.altato.pricechecker.init.ApplicationInitializer 
          return (T) new ApplicationInitializer(singletonCImpl.context(), singletonCImpl.injectionWorkerFactoryProvider.get());

          // The map is built once, because this case runs only through the DoubleCheck wrapper of
          // injectionWorkerFactoryProvider.
          case 2: // ru.altato.pricechecker.global_di.worker.InjectionWorkerFactory 
          return (T) new InjectionWorkerFactory(singletonCImpl.mapOfClassOfAndProviderOfChildWorkerFactory());

          // An anonymous factory whose create(...) makes a new worker on every call. The chooser
          // it passes is fetched at create time, so if nothing else has asked for it yet, the
          // first worker created triggers the whole case 4 chain.
          case 3: // ru.altato.pricechecker.RefreshInventoryDataWorker.Companion.Factory 
          return (T) new RefreshInventoryDataWorker.Companion.Factory() {
            @Override
            public RefreshInventoryDataWorker create(Context context, WorkerParameters params) {
              return new RefreshInventoryDataWorker(context, params, singletonCImpl.updaterChooserProvider.get());
            }
          };

          // Receives all three updaters at once, so each is built before the chooser exists.
          // Whichever one the chooser later selects is already created and is the same cached
          // instance seen by LatestRefreshBar and the settings fragments.
          case 4: // ru.altato.pricechecker.data.updater.Updater.UpdaterChooser 
          return (T) new Updater.UpdaterChooser(singletonCImpl.dataPreferencesProvider.get(), singletonCImpl.internalStorageUpdaterProvider.get(), singletonCImpl.ftpUpdaterProvider.get(), singletonCImpl.smbUpdaterProvider.get());

          case 5: // ru.altato.pricechecker.data.preferences.DataPreferences 
          return (T) new DataPreferences(singletonCImpl.context());

          // Takes the same seven dependencies, in the same order, as the first seven arguments of
          // the FTP and SMB updaters. All three updaters therefore work through one database, one
          // DAO, one results repository and one license checker.
          case 6: // ru.altato.pricechecker.data.updater.internal.InternalStorageUpdater 
          return (T) new InternalStorageUpdater(singletonCImpl.context(), singletonCImpl.licenseCheckerProvider.get(), singletonCImpl.provideUtilsSerialRepositoryProvider.get(), singletonCImpl.provideInventoryDatabaseProvider.get(), singletonCImpl.dataPreferencesProvider.get(), singletonCImpl.defaultUpdateResultsRepositoryProvider.get(), singletonCImpl.provideInventoryItemDaoProvider.get());

          // Combines the APK and general-service license repositories. The instance is shared by
          // the three updaters, MainInitializer, LicenseBar, LicenseStatusFragment and
          // InventoryItemViewModel.
          case 7: // ru.altato.pricechecker.LicenseChecker 
          return (T) new LicenseChecker(singletonCImpl.provideApkLicenseRepositoryProvider.get(), singletonCImpl.provideGeneralServiceLicenseRepositoryProvider.get());

          // Cases 8 to 11 and case 14 call static module factories with only the context, so no
          // module instance is needed; whatever those factories return is cached by the field
          // wrappers.
          case 8: // ru.altato.toolbox.api.license.ApkLicenseRepository 
          return (T) LicenseModule_Companion_ProvideApkLicenseRepositoryFactory.provideApkLicenseRepository(singletonCImpl.context());

          case 9: // ru.altato.toolbox.api.license.GeneralServiceLicenseRepository 
          return (T) LicenseModule_Companion_ProvideGeneralServiceLicenseRepositoryFactory.provideGeneralServiceLicenseRepository(singletonCImpl.context());

          case 10: // ru.altato.toolbox.api.serial.UtilsSerialRepository 
          return (T) LicenseModule_Companion_ProvideUtilsSerialRepositoryFactory.provideUtilsSerialRepository(singletonCImpl.context());

          case 11: // ru.altato.pricechecker.data.inventory.db.InventoryDatabase 
          return (T) InventoryModule_Companion_ProvideInventoryDatabaseFactory.provideInventoryDatabase(singletonCImpl.context());

          // Chain 12 → 13 → 14: the repository needs the DAO, which needs the update-results
          // database, so the first get() here opens that database. Later requests reuse all three.
          case 12: // ru.altato.pricechecker.data.update_results.repository.DefaultUpdateResultsRepository 
          return (T) new DefaultUpdateResultsRepository(singletonCImpl.provideUpdatesDaoProvider.get());

          case 13: // ru.altato.pricechecker.data.update_results.db.UpdateResultsDao 
          return (T) UpdateResultsModule_Companion_ProvideUpdatesDaoFactory.provideUpdatesDao(singletonCImpl.provideUpdatesDatabaseProvider.get());

          case 14: // ru.altato.pricechecker.data.update_results.db.UpdateResultsDatabase 
          return (T) UpdateResultsModule_Companion_ProvideUpdatesDatabaseFactory.provideUpdatesDatabase(singletonCImpl.context());

          // Gets the DAO from the cached InventoryDatabase, so this DAO and the database injected
          // into the settings fragments belong to one database object.
          case 15: // ru.altato.pricechecker.data.inventory.db.InventoryItemDao 
          return (T) InventoryModule_Companion_ProvideInventoryItemDaoFactory.provideInventoryItemDao(singletonCImpl.provideInventoryDatabaseProvider.get());

          // The FTP client comes from a fresh static factory call. This case runs once per
          // component through DoubleCheck, so the updater keeps that single client for the
          // component's life; the SMB case below follows the same rule.
          case 16: // ru.altato.pricechecker.data.updater.ftp.FtpUpdater 
          return (T) new FtpUpdater(singletonCImpl.context(), singletonCImpl.licenseCheckerProvider.get(), singletonCImpl.provideUtilsSerialRepositoryProvider.get(), singletonCImpl.provideInventoryDatabaseProvider.get(), singletonCImpl.dataPreferencesProvider.get(), singletonCImpl.defaultUpdateResultsRepositoryProvider.get(), singletonCImpl.provideInventoryItemDaoProvider.get(), NetworkModule_Companion_ProvideCursorFtpClientFactory.provideCursorFtpClient());

          case 17: // ru.altato.pricechecker.data.updater.smb.SmbUpdater 
          return (T) new SmbUpdater(singletonCImpl.context(), singletonCImpl.licenseCheckerProvider.get(), singletonCImpl.provideUtilsSerialRepositoryProvider.get(), singletonCImpl.provideInventoryDatabaseProvider.get(), singletonCImpl.dataPreferencesProvider.get(), singletonCImpl.defaultUpdateResultsRepositoryProvider.get(), singletonCImpl.provideInventoryItemDaoProvider.get(), NetworkModule_Companion_ProvideSimpleSmbClientFactory.provideSimpleSmbClient());

          // Built when SplashActivity is first injected. It pulls the serial repository, license
          // checker and text-to-speech repository, which are then shared with the activities and
          // fragments that also use them.
          case 18: // ru.altato.pricechecker.init.MainInitializer 
          return (T) new MainInitializer(singletonCImpl.context(), singletonCImpl.provideUtilsSerialRepositoryProvider.get(), singletonCImpl.licenseCheckerProvider.get(), singletonCImpl.defaultTextToSpeechRepositoryProvider.get());

          case 19: // ru.altato.pricechecker.data.tts.DefaultTextToSpeechRepository 
          return (T) new DefaultTextToSpeechRepository(singletonCImpl.context());

          case 20: // ru.altato.pricechecker.data.preferences.KioskPreferences 
          return (T) new KioskPreferences(singletonCImpl.context());

          // Gets a date format from a direct static call. Because the bar itself is cached, it
          // keeps that one format, whereas each fragment injected with a date format gets the
          // result of its own call.
          case 21: // ru.altato.pricechecker.ui.settings.preference_view.LatestRefreshBar 
          return (T) new LatestRefreshBar(singletonCImpl.defaultUpdateResultsRepositoryProvider.get(), singletonCImpl.updaterChooserProvider.get(), TimeModule_Companion_ProvideSimpleDateTimeFormatFactory.provideSimpleDateTimeFormat());

          case 22: // ru.altato.pricechecker.ui.settings.preference_view.LicenseBar 
          return (T) new LicenseBar(singletonCImpl.licenseCheckerProvider.get());

          // The JSON adapter here and the QR adapter of case 24 are given the same three
          // preference instances, so both work on the objects every other consumer holds.
          case 23: // ru.altato.toolbox.api.preferences.PreferencesJsonAdapter 
          return (T) PreferencesTransferModule_Companion_ProvideJsonAdapterFactory.provideJsonAdapter(singletonCImpl.applicationPreferencesProvider.get(), singletonCImpl.dataPreferencesProvider.get(), singletonCImpl.kioskPreferencesProvider.get());

          case 24: // ru.altato.toolbox.api.preferences.PreferencesQrAdapter 
          return (T) PreferencesTransferModule_Companion_ProvideQrAdapterFactory.provideQrAdapter(singletonCImpl.applicationPreferencesProvider.get(), singletonCImpl.dataPreferencesProvider.get(), singletonCImpl.kioskPreferencesProvider.get());

          // Shares the InventoryItemDao of case 15 with the three updaters and
          // InventoryDataUpdateDetailsFragment.
          case 25: // ru.altato.pricechecker.data.inventory.repository.DefaultInventoryItemRepository 
          return (T) new DefaultInventoryItemRepository(singletonCImpl.provideInventoryItemDaoProvider.get());

          // Reached only for an id outside 0 to 25; throws AssertionError carrying the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Carries only the root reference; build() takes no further input and returns a new retained
  // component each time.
  private static final class ActivityRetainedCBuilder implements PriceCheckerApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public PriceCheckerApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Middle level between the root and activities. It holds one ActivityRetainedLifecycle and
  // passes both itself and the root to every activity builder, so activities built from one
  // retained component share that lifecycle.
  private static final class ActivityRetainedCImpl extends PriceCheckerApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Alias for this, set before the constructor body runs, so initialize() can pass it to the
     * SwitchingProvider.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the lifecycle a single instance per retained component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Every call returns that same cached lifecycle; the first call creates it.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id switch as the root's, but with only id 0; any other id throws AssertionError.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Needs a Service before build(). checkNotNull rejects null in service(...), and build() throws
  // IllegalStateException if service(...) was never called.
  private static final class ServiceCBuilder implements PriceCheckerApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public PriceCheckerApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Holds only the root reference and no providers of its own, so it supplies nothing beyond what
  // the root holds.
  private static final class ServiceCImpl extends PriceCheckerApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Needs an Activity before build(); each build() returns a new activity component tied to the
  // given root and retained component.
  private static final class ActivityCBuilder implements PriceCheckerApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Throws IllegalStateException when activity(...) was never called.
     */
    @Override
    public PriceCheckerApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Activity level: sets fields on four activity types from root providers and creates builders
  // for fragment, view and view-model components, passing its ancestors down.
  private static final class ActivityCImpl extends PriceCheckerApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Returns a new factory on every call, pairing the current key set with a fresh
     * ViewModelCBuilder. The view-model providers themselves live in whatever ViewModelCImpl that
     * builder later creates.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Sized for two entries: the keys of CartViewModel and InventoryItemViewModel, each obtained
     * from its key module. getHiltViewModelMap() below lists the same two view models.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(2).add(CartViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(InventoryItemViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    /**
     * Returns a new builder on each call; that builder still needs a SavedStateHandle and a
     * ViewModelLifecycle before build().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Passes itself as the activity reference, so fragment components delegate their view-model
     * factory calls back to this activity.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectAboutActivity(AboutActivity aboutActivity) {
      injectAboutActivity2(aboutActivity);
    }

    @Override
    public void injectLogActivity(LogActivity logActivity) {
      injectLogActivity2(logActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    /**
     * The About and Log activities receive the same cached serial repository; the first injection
     * of either one builds it through case 10.
     */
    private AboutActivity injectAboutActivity2(AboutActivity instance) {
      AboutActivity_MembersInjector.injectSerialRepository(instance, singletonCImpl.provideUtilsSerialRepositoryProvider.get());
      return instance;
    }

    private LogActivity injectLogActivity2(LogActivity instance) {
      LogActivity_MembersInjector.injectSerialRepository(instance, singletonCImpl.provideUtilsSerialRepositoryProvider.get());
      return instance;
    }

    /**
     * Sets DataPreferences only; it is the same object the updater chooser, the updaters and
     * several fragments hold.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectDataPreferences(instance, singletonCImpl.dataPreferencesProvider.get());
      return instance;
    }

    /**
     * The first SplashActivity injection builds MainInitializer through case 18. If they do not
     * exist yet, this also builds the license chain (cases 7 to 9), the serial repository (10) and
     * the text-to-speech repository (19).
     */
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      SplashActivity_MembersInjector.injectMainInitializer(instance, singletonCImpl.mainInitializerProvider.get());
      return instance;
    }
  }

  // Needs a Fragment before build(); the new fragment component keeps the root, retained and
  // activity references it was handed.
  private static final class FragmentCBuilder implements PriceCheckerApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public PriceCheckerApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Fragment level: each inject method sets fields on one fragment type from root providers, and
  // nothing is cached at this level.
  private static final class FragmentCImpl extends PriceCheckerApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity, so a fragment gets the same key set and a new view-model builder
     * under the same retained component as its activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes all four ancestors, so a view inside a fragment can reach the same root instances.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Does nothing: this component sets no field on this fragment.
     */
    @Override
    public void injectBarcodeNinjaFragment(BarcodeNinjaFragment barcodeNinjaFragment) {
    }

    @Override
    public void injectExitSpotFragment(ExitSpotFragment exitSpotFragment) {
      injectExitSpotFragment2(exitSpotFragment);
    }

    @Override
    public void injectCartFragment(CartFragment cartFragment) {
      injectCartFragment2(cartFragment);
    }

    @Override
    public void injectInventoryDataUpdateDetailsFragment(
        InventoryDataUpdateDetailsFragment inventoryDataUpdateDetailsFragment) {
      injectInventoryDataUpdateDetailsFragment2(inventoryDataUpdateDetailsFragment);
    }

    @Override
    public void injectItemDetailsFragment(ItemDetailsFragment itemDetailsFragment) {
      injectItemDetailsFragment2(itemDetailsFragment);
    }

    @Override
    public void injectLicenseStatusFragment(LicenseStatusFragment licenseStatusFragment) {
      injectLicenseStatusFragment2(licenseStatusFragment);
    }

    @Override
    public void injectItemNotFoundFragment(ItemNotFoundFragment itemNotFoundFragment) {
      injectItemNotFoundFragment2(itemNotFoundFragment);
    }

    @Override
    public void injectPasswordFragment(PasswordFragment passwordFragment) {
      injectPasswordFragment2(passwordFragment);
    }

    @Override
    public void injectPromptFragment(PromptFragment promptFragment) {
      injectPromptFragment2(promptFragment);
    }

    @Override
    public void injectSlidesFragment(SlidesFragment slidesFragment) {
      injectSlidesFragment2(slidesFragment);
    }

    @Override
    public void injectAdvancedSettingsFragment(AdvancedSettingsFragment advancedSettingsFragment) {
      injectAdvancedSettingsFragment2(advancedSettingsFragment);
    }

    @Override
    public void injectBasicSettingsFragment(BasicSettingsFragment basicSettingsFragment) {
      injectBasicSettingsFragment2(basicSettingsFragment);
    }

    @Override
    public void injectDatabaseDialogFragment(DatabaseDialogFragment databaseDialogFragment) {
      injectDatabaseDialogFragment2(databaseDialogFragment);
    }

    /**
     * Also sets nothing on the fragment; SettingsTransferFragment and TransitionFragment below are
     * handled the same way.
     */
    @Override
    public void injectSettingsSyncFragment(SettingsSyncFragment settingsSyncFragment) {
    }

    @Override
    public void injectSettingsTransferFragment(SettingsTransferFragment settingsTransferFragment) {
    }

    @Override
    public void injectJsonSettingsExportFragment(
        JsonSettingsExportFragment jsonSettingsExportFragment) {
      injectJsonSettingsExportFragment2(jsonSettingsExportFragment);
    }

    @Override
    public void injectJsonSettingsImportFragment(
        JsonSettingsImportFragment jsonSettingsImportFragment) {
      injectJsonSettingsImportFragment2(jsonSettingsImportFragment);
    }

    @Override
    public void injectQrSettingsExportFragment(QrSettingsExportFragment qrSettingsExportFragment) {
      injectQrSettingsExportFragment2(qrSettingsExportFragment);
    }

    @Override
    public void injectQrSettingsImportFragment(QrSettingsImportFragment qrSettingsImportFragment) {
      injectQrSettingsImportFragment2(qrSettingsImportFragment);
    }

    @Override
    public void injectTransitionFragment(TransitionFragment transitionFragment) {
    }

    /**
     * Both preference objects come from the root caches, so every fragment injected through these
     * two calls shares the same DataPreferences and KioskPreferences.
     */
    private ExitSpotFragment injectExitSpotFragment2(ExitSpotFragment instance) {
      ExitSpotFragment_MembersInjector.injectDataPreferences(instance, singletonCImpl.dataPreferencesProvider.get());
      ExitSpotFragment_MembersInjector.injectKioskPreferences(instance, singletonCImpl.kioskPreferencesProvider.get());
      return instance;
    }

    /**
     * Sets the same two preference fields through the ExitSpotFragment injector calls, as the
     * ItemNotFound, Prompt, Slides and ItemDetails fragments also do; ItemDetailsFragment adds a
     * text-to-speech field after them.
     */
    private CartFragment injectCartFragment2(CartFragment instance) {
      ExitSpotFragment_MembersInjector.injectDataPreferences(instance, singletonCImpl.dataPreferencesProvider.get());
      ExitSpotFragment_MembersInjector.injectKioskPreferences(instance, singletonCImpl.kioskPreferencesProvider.get());
      return instance;
    }

    /**
     * Sets the inventory DAO, the shared results repository and a date format. The format comes
     * from a direct static call, so each injection gets the result of a new call rather than a
     * cached value.
     */
    private InventoryDataUpdateDetailsFragment injectInventoryDataUpdateDetailsFragment2(
        InventoryDataUpdateDetailsFragment instance) {
      InventoryDataUpdateDetailsFragment_MembersInjector.injectDao(instance, singletonCImpl.provideInventoryItemDaoProvider.get());
      InventoryDataUpdateDetailsFragment_MembersInjector.injectUpdateResultsRepository(instance, singletonCImpl.defaultUpdateResultsRepositoryProvider.get());
      InventoryDataUpdateDetailsFragment_MembersInjector.injectDateFormat(instance, TimeModule_Companion_ProvideSimpleDateTimeFormatFactory.provideSimpleDateTimeFormat());
      return instance;
    }

    /**
     * The text-to-speech repository set here is the same cached object held by MainInitializer and
     * BasicSettingsFragment.
     */
    private ItemDetailsFragment injectItemDetailsFragment2(ItemDetailsFragment instance) {
      ExitSpotFragment_MembersInjector.injectDataPreferences(instance, singletonCImpl.dataPreferencesProvider.get());
      ExitSpotFragment_MembersInjector.injectKioskPreferences(instance, singletonCImpl.kioskPreferencesProvider.get());
      ItemDetailsFragment_MembersInjector.injectTextToSpeechRepository(instance, singletonCImpl.defaultTextToSpeechRepositoryProvider.get());
      return instance;
    }

    /**
     * The license checker and serial repository are the same cached objects used by
     * MainInitializer and the updaters, so this fragment reads the instances those parts use.
     */
    private LicenseStatusFragment injectLicenseStatusFragment2(LicenseStatusFragment instance) {
      LicenseStatusFragment_MembersInjector.injectLicenseChecker(instance, singletonCImpl.licenseCheckerProvider.get());
      LicenseStatusFragment_MembersInjector.injectSerialRepository(instance, singletonCImpl.provideUtilsSerialRepositoryProvider.get());
      return instance;
    }

    private ItemNotFoundFragment injectItemNotFoundFragment2(ItemNotFoundFragment instance) {
      ExitSpotFragment_MembersInjector.injectDataPreferences(instance, singletonCImpl.dataPreferencesProvider.get());
      ExitSpotFragment_MembersInjector.injectKioskPreferences(instance, singletonCImpl.kioskPreferencesProvider.get());
      return instance;
    }

    /**
     * Sets only kiosk preferences; this fragment receives no DataPreferences.
     */
    private PasswordFragment injectPasswordFragment2(PasswordFragment instance) {
      PasswordFragment_MembersInjector.injectKioskPreferences(instance, singletonCImpl.kioskPreferencesProvider.get());
      return instance;
    }

    private PromptFragment injectPromptFragment2(PromptFragment instance) {
      ExitSpotFragment_MembersInjector.injectDataPreferences(instance, singletonCImpl.dataPreferencesProvider.get());
      ExitSpotFragment_MembersInjector.injectKioskPreferences(instance, singletonCImpl.kioskPreferencesProvider.get());
      return instance;
    }

    private SlidesFragment injectSlidesFragment2(SlidesFragment instance) {
      ExitSpotFragment_MembersInjector.injectDataPreferences(instance, singletonCImpl.dataPreferencesProvider.get());
      ExitSpotFragment_MembersInjector.injectKioskPreferences(instance, singletonCImpl.kioskPreferencesProvider.get());
      return instance;
    }

    /**
     * Gets the updater chooser and the InventoryDatabase itself. Requesting the chooser builds all
     * three updaters if none exist yet.
     */
    private AdvancedSettingsFragment injectAdvancedSettingsFragment2(
        AdvancedSettingsFragment instance) {
      AdvancedSettingsFragment_MembersInjector.injectDataPreferences(instance, singletonCImpl.dataPreferencesProvider.get());
      AdvancedSettingsFragment_MembersInjector.injectKioskPreferences(instance, singletonCImpl.kioskPreferencesProvider.get());
      AdvancedSettingsFragment_MembersInjector.injectUpdaterChooser(instance, singletonCImpl.updaterChooserProvider.get());
      AdvancedSettingsFragment_MembersInjector.injectDb(instance, singletonCImpl.provideInventoryDatabaseProvider.get());
      return instance;
    }

    /**
     * Sets six fields. The two bars are root singletons, so every BasicSettingsFragment instance
     * receives the same LatestRefreshBar and LicenseBar objects. The call order does not change
     * which objects are set, since each comes from its own cached provider.
     */
    private BasicSettingsFragment injectBasicSettingsFragment2(BasicSettingsFragment instance) {
      BasicSettingsFragment_MembersInjector.injectDataPreferences(instance, singletonCImpl.dataPreferencesProvider.get());
      BasicSettingsFragment_MembersInjector.injectKioskPreferences(instance, singletonCImpl.kioskPreferencesProvider.get());
      BasicSettingsFragment_MembersInjector.injectTextToSpeechRepository(instance, singletonCImpl.defaultTextToSpeechRepositoryProvider.get());
      BasicSettingsFragment_MembersInjector.injectUpdaterChooser(instance, singletonCImpl.updaterChooserProvider.get());
      BasicSettingsFragment_MembersInjector.injectLatestRefreshBar(instance, singletonCImpl.latestRefreshBarProvider.get());
      BasicSettingsFragment_MembersInjector.injectLicenseBar(instance, singletonCImpl.licenseBarProvider.get());
      return instance;
    }

    /**
     * Receives the same InventoryDatabase as AdvancedSettingsFragment and the updaters.
     */
    private DatabaseDialogFragment injectDatabaseDialogFragment2(DatabaseDialogFragment instance) {
      DatabaseDialogFragment_MembersInjector.injectDb(instance, singletonCImpl.provideInventoryDatabaseProvider.get());
      return instance;
    }

    /**
     * The JSON adapter is cached at the root, while the date format comes from a new static call
     * on each injection.
     */
    private JsonSettingsExportFragment injectJsonSettingsExportFragment2(
        JsonSettingsExportFragment instance) {
      JsonSettingsExportFragment_MembersInjector.injectJsonAdapter(instance, singletonCImpl.provideJsonAdapterProvider.get());
      JsonSettingsExportFragment_MembersInjector.injectDateFormat(instance, TimeModule_Companion_ProvideSimpleDateTimeFormatFactory.provideSimpleDateTimeFormat());
      return instance;
    }

    /**
     * Import and export share one JSON adapter instance; likewise the two QR fragments below share
     * one QR adapter.
     */
    private JsonSettingsImportFragment injectJsonSettingsImportFragment2(
        JsonSettingsImportFragment instance) {
      JsonSettingsImportFragment_MembersInjector.injectJsonAdapter(instance, singletonCImpl.provideJsonAdapterProvider.get());
      return instance;
    }

    private QrSettingsExportFragment injectQrSettingsExportFragment2(
        QrSettingsExportFragment instance) {
      QrSettingsExportFragment_MembersInjector.injectQrAdapter(instance, singletonCImpl.provideQrAdapterProvider.get());
      return instance;
    }

    private QrSettingsImportFragment injectQrSettingsImportFragment2(
        QrSettingsImportFragment instance) {
      QrSettingsImportFragment_MembersInjector.injectQrAdapter(instance, singletonCImpl.provideQrAdapterProvider.get());
      return instance;
    }
  }

  // Needs a View before build() and carries all four ancestor references into the component it
  // builds.
  private static final class ViewWithFragmentCBuilder implements PriceCheckerApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException when view(...) was never called.
     */
    @Override
    public PriceCheckerApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Holds ancestor references only; it has no providers and sets no fields.
  private static final class ViewWithFragmentCImpl extends PriceCheckerApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Like the fragment-view builder but without a fragment: a View is required, and the component
  // hangs directly off the activity.
  private static final class ViewCBuilder implements PriceCheckerApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PriceCheckerApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Holds ancestor references only, with no providers of its own.
  private static final class ViewCImpl extends PriceCheckerApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Both inputs are required: each setter rejects null through checkNotNull, and build() checks
  // that both were set.
  private static final class ViewModelCBuilder implements PriceCheckerApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * The checks run in order, so if both inputs are missing, the SavedStateHandle check fails
     * first.
     */
    @Override
    public PriceCheckerApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // View-model level: exposes one provider per view model through a map keyed by class name.
  private static final class ViewModelCImpl extends PriceCheckerApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<CartViewModel> cartViewModelProvider;

    private Provider<InventoryItemViewModel> inventoryItemViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Unlike the root's providers, these are not wrapped in DoubleCheck, so each get() builds a
     * new view model; nothing at this level keeps one.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.cartViewModelProvider = new SwitchingProvider<CartViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.inventoryItemViewModelProvider = new SwitchingProvider<InventoryItemViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
    }

    /**
     * Builds a new two-entry map on every call, holding the same two provider objects. The keys
     * are the view models' fully qualified class names, and the raw casts widen the typed
     * providers to Provider<ViewModel>.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(2).put("ru.altato.pricechecker.ui.cart.CartViewModel", ((Provider) cartViewModelProvider)).put("ru.altato.pricechecker.ui.InventoryItemViewModel", ((Provider) inventoryItemViewModelProvider)).build();
    }

    /**
     * Same id switch as at the other levels, here with ids 0 and 1 only.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          // Takes no dependencies, so a CartViewModel is built directly.
          case 0: // ru.altato.pricechecker.ui.cart.CartViewModel 
          return (T) new CartViewModel();

          // Each new InventoryItemViewModel gets the shared root repository, license checker and
          // kiosk preferences. Two view models built here are separate instances that share those
          // three objects.
          case 1: // ru.altato.pricechecker.ui.InventoryItemViewModel 
          return (T) new InventoryItemViewModel(singletonCImpl.defaultInventoryItemRepositoryProvider.get(), singletonCImpl.licenseCheckerProvider.get(), singletonCImpl.kioskPreferencesProvider.get());

          // Any id other than 0 or 1 throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
