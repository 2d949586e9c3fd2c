/*
 * Defines the Dagger component tree Hilt uses for this app: one singleton root and seven
 * subcomponents for activity-retained, activity, view-model, fragment, view, view-with-fragment
 * and service scopes. A subcomponent is reachable only through a builder bound in a small module,
 * and its parent installs that module. The chain therefore runs singleton, then activity-retained,
 * then activity, then fragment, then view-with-fragment, with view-model under activity-retained,
 * view under activity and service under singleton. Each component implements the injector
 * interfaces of the Android classes it serves.
 */
package ru.altato.pricechecker.init;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import ru.altato.pricechecker.AutostartBroadcastReceiver_GeneratedInjector;
import ru.altato.pricechecker.data.inventory.HiltWrapper_InventoryModule;
import ru.altato.pricechecker.data.license.HiltWrapper_LicenseModule;
import ru.altato.pricechecker.data.preferences_transfer.HiltWrapper_PreferencesTransferModule;
import ru.altato.pricechecker.data.tts.HiltWrapper_TextToSpeechModule;
import ru.altato.pricechecker.data.update_results.HiltWrapper_UpdateResultsModule;
import ru.altato.pricechecker.global_di.HiltWrapper_AndroidModule;
import ru.altato.pricechecker.global_di.HiltWrapper_NetworkModule;
import ru.altato.pricechecker.global_di.HiltWrapper_WorkerModule;
import ru.altato.pricechecker.global_di.TimeModule;
import ru.altato.pricechecker.ui.AboutActivity_GeneratedInjector;
import ru.altato.pricechecker.ui.BarcodeNinjaFragment_GeneratedInjector;
import ru.altato.pricechecker.ui.ExitSpotFragment_GeneratedInjector;
import ru.altato.pricechecker.ui.InventoryItemViewModel_HiltModules;
import ru.altato.pricechecker.ui.LogActivity_GeneratedInjector;
import ru.altato.pricechecker.ui.MainActivity_GeneratedInjector;
import ru.altato.pricechecker.ui.SplashActivity_GeneratedInjector;
import ru.altato.pricechecker.ui.cart.CartFragment_GeneratedInjector;
import ru.altato.pricechecker.ui.cart.CartViewModel_HiltModules;
import ru.altato.pricechecker.ui.data_update_details.InventoryDataUpdateDetailsFragment_GeneratedInjector;
import ru.altato.pricechecker.ui.details.ItemDetailsFragment_GeneratedInjector;
import ru.altato.pricechecker.ui.license_status.LicenseStatusFragment_GeneratedInjector;
import ru.altato.pricechecker.ui.notfound.ItemNotFoundFragment_GeneratedInjector;
import ru.altato.pricechecker.ui.password.PasswordFragment_GeneratedInjector;
import ru.altato.pricechecker.ui.prompt.PromptFragment_GeneratedInjector;
import ru.altato.pricechecker.ui.settings.AdvancedSettingsFragment_GeneratedInjector;
import ru.altato.pricechecker.ui.settings.BasicSettingsFragment_GeneratedInjector;
import ru.altato.pricechecker.ui.settings.DatabaseDialogFragment_GeneratedInjector;
import ru.altato.pricechecker.ui.settings.transfer.SettingsTransferFragment_GeneratedInjector;
import ru.altato.pricechecker.ui.settings.transfer.json.JsonSettingsExportFragment_GeneratedInjector;
import ru.altato.pricechecker.ui.settings.transfer.json.JsonSettingsImportFragment_GeneratedInjector;
import ru.altato.pricechecker.ui.settings.transfer.qr.QrSettingsExportFragment_GeneratedInjector;
import ru.altato.pricechecker.ui.settings.transfer.qr.QrSettingsImportFragment_GeneratedInjector;
import ru.altato.pricechecker.ui.settings.transfer.sync.SettingsSyncFragment_GeneratedInjector;
import ru.altato.pricechecker.ui.slides.SlidesFragment_GeneratedInjector;
import ru.altato.pricechecker.ui.transition.TransitionFragment_GeneratedInjector;

public final class PriceCheckerApplication_HiltComponents {
  /**
   * Never instantiated; the outer class only groups the nested component and module types.
   */
  private PriceCheckerApplication_HiltComponents() {
  }

  /**
   * Innermost scope, for views inside a fragment. It lists no modules and no injectors, so it
   * offers only bindings inherited from FragmentC, whose builder module creates it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per-fragment scope, a child of ActivityC. Each fragment injector interface listed here ties
   * that fragment to this component, so a newly injected fragment must be added to this list.
   * Installing ViewWithFragmentCBuilderModule lets views hosted in these fragments open their own
   * child scope.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent,
      BarcodeNinjaFragment_GeneratedInjector, ExitSpotFragment_GeneratedInjector,
      CartFragment_GeneratedInjector, InventoryDataUpdateDetailsFragment_GeneratedInjector,
      ItemDetailsFragment_GeneratedInjector, LicenseStatusFragment_GeneratedInjector,
      ItemNotFoundFragment_GeneratedInjector, PasswordFragment_GeneratedInjector,
      PromptFragment_GeneratedInjector, AdvancedSettingsFragment_GeneratedInjector,
      BasicSettingsFragment_GeneratedInjector, DatabaseDialogFragment_GeneratedInjector,
      SettingsTransferFragment_GeneratedInjector, JsonSettingsExportFragment_GeneratedInjector,
      JsonSettingsImportFragment_GeneratedInjector, QrSettingsExportFragment_GeneratedInjector,
      QrSettingsImportFragment_GeneratedInjector, SettingsSyncFragment_GeneratedInjector,
      SlidesFragment_GeneratedInjector, TransitionFragment_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Scope for views attached directly to an activity. It adds no bindings of its own and is
   * reached from ActivityC through ViewCBuilderModule.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * The two BindsModule entries make CartViewModel and InventoryItemViewModel available inside
   * this scope, and ViewModelFactoriesEntryPoint exposes them to HiltViewModelFactory. Their
   * KeyModule counterparts are installed one level up, in ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          CartViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InventoryItemViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity scope for AboutActivity, LogActivity, MainActivity and SplashActivity, whose
   * injectors it implements. It is the only component that installs the FragmentC and ViewC
   * builder modules, so fragment and view components are always children of an activity component.
   * The two view-model entries supply the factory that activities use.
   */
  @Subcomponent(
      modules = {
          ViewCBuilderModule.class,
          FragmentCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
      AboutActivity_GeneratedInjector, LogActivity_GeneratedInjector, MainActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Outlives a single activity instance and parents both ActivityC and ViewModelC, so view models
   * and each recreated activity see the same bindings. The KeyModule entries register the keys of
   * the two Hilt view models, and LifecycleModule supplies the retained lifecycle.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          CartViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          InventoryItemViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service scope directly under the root. It installs no modules and implements no injectors, so
   * it offers only what SingletonC provides.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_AndroidModule.class,
          ActivityRetainedCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_InventoryModule.class,
          HiltWrapper_LicenseModule.class,
          HiltWrapper_NetworkModule.class,
          HiltWrapper_PreferencesTransferModule.class,
          HiltWrapper_TextToSpeechModule.class,
          HiltWrapper_UpdateResultsModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          HiltWrapper_WorkerModule.class,
          ServiceCBuilderModule.class,
          TimeModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent, AutostartBroadcastReceiver_GeneratedInjector, PriceCheckerApplication_GeneratedInjector {
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * This is a pure alias with no wrapping; Dagger accepts it only while the concrete Builder
     * extends the returned interface.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, which makes every fragment component a child of an activity component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so activity-level views are created from the activity's scope.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so view models draw on retained bindings rather than on a
   * particular activity instance.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, which lets each new activity instance build its component from
   * the retained parent.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, linking the retained scope to the application root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, so services get their component straight from the application root.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
