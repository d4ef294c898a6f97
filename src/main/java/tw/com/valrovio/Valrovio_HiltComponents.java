/*
 * Defines the Dagger component tree that Hilt uses: a singleton root and subcomponents for
 * activity-retained, ViewModel, activity, fragment, view, view-with-fragment and service
 * lifetimes. Each subcomponent has a Builder, and a small module names that subcomponent and binds
 * its Builder to Hilt's builder type. Installing a module in a parent makes the subcomponent its
 * child: SingletonC owns ActivityRetainedC and ServiceC, ActivityRetainedC owns ActivityC and
 * ViewModelC, ActivityC owns FragmentC and ViewC, and FragmentC owns ViewWithFragmentC. The
 * modules list on each component decides which bindings its scope can see. The injector interfaces
 * it implements decide which classes it can inject.
 */
package tw.com.valrovio;

import dagger.Binds;
import dagger.Component;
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
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

import tw.com.valrovio.core.analytics.HiltWrapper_AnalyticsModule;
import tw.com.valrovio.di.AnalyticsModule;
import tw.com.valrovio.di.NetworkServiceModule;
import tw.com.valrovio.di.ProductTraceRepositoryModule;
import tw.com.valrovio.di.RepositoryModule;
import tw.com.valrovio.di.home.ColaLongsRepositoryModule;
import tw.com.valrovio.di.home.ColaShortsRepositoryModule;
import tw.com.valrovio.di.home.FooterRepositoryModule;
import tw.com.valrovio.di.home.HomeRepositoryModule;
import tw.com.valrovio.di.home.HomeSiteSearchHistoryRepositoryModule;
import tw.com.valrovio.di.home.HomeSiteSearchRepositoryModule;
import tw.com.valrovio.di.home.HomeSiteSearchResultRepositoryModule;
import tw.com.valrovio.di.hotel.HotelHistorySearchRepositoryModule;
import tw.com.valrovio.di.hotel.HotelHomeRepositoryModule;
import tw.com.valrovio.di.member.MemberPromoRepositoryModule;
import tw.com.valrovio.di.member.MemberRepositoryModule;
import tw.com.valrovio.di.mp.MpHistorySearchRepositoryModule;
import tw.com.valrovio.di.mp.MpHomeRepositoryModule;
import tw.com.valrovio.di.mp.MpPreviousSearchRepositoryModule;
import tw.com.valrovio.di.ticket.TicketCartCoroutinesRepositoryModule;
import tw.com.valrovio.di.ticket.TicketRecentSearchRepositoryModule;
import tw.com.valrovio.di.tour_group.TourGroupHomeRepositoryModule;
import tw.com.valrovio.di.trip_domestic.TripDomesticHomeRepositoryModule;
import tw.com.valrovio.ui.MainActivity_GeneratedInjector;
import tw.com.valrovio.ui.MainViewModel_HiltModules;
import tw.com.valrovio.ui.component.promotion.AvailablePromotionViewModel_HiltModules;
import tw.com.valrovio.ui.home.HomeFragment_GeneratedInjector;
import tw.com.valrovio.ui.home.HomeViewModel_HiltModules;
import tw.com.valrovio.ui.home.site_search.HomeSiteSearchActivity_GeneratedInjector;
import tw.com.valrovio.ui.home.site_search.HomeSiteSearchViewModel_HiltModules;
import tw.com.valrovio.ui.home.site_search.result.HomeSiteSearchResultActivity_GeneratedInjector;
import tw.com.valrovio.ui.home.site_search.result.HomeSiteSearchResultViewModel_HiltModules;
import tw.com.valrovio.ui.home.video.longs.ColaLongsActivity_GeneratedInjector;
import tw.com.valrovio.ui.home.video.longs.ColaLongsViewModel_HiltModules;
import tw.com.valrovio.ui.home.video.shorts.ColaShortsActivity_GeneratedInjector;
import tw.com.valrovio.ui.home.video.shorts.ColaShortsViewModel_HiltModules;
import tw.com.valrovio.ui.hotel.home.HotelHomeActivity_GeneratedInjector;
import tw.com.valrovio.ui.hotel.home.HotelHomeViewModel_HiltModules;
import tw.com.valrovio.ui.member.action_success.MemberActionSuccessActivity_GeneratedInjector;
import tw.com.valrovio.ui.member.action_success.MemberActionSuccessViewModel_HiltModules;
import tw.com.valrovio.ui.member.member_service_policy.MemberServicePolicyActivity_GeneratedInjector;
import tw.com.valrovio.ui.member.member_service_policy.MemberServicePolicyViewModel_HiltModules;
import tw.com.valrovio.ui.mp.home.MpHomeActivity_GeneratedInjector;
import tw.com.valrovio.ui.mp.home.MpHomeViewModel_HiltModules;
import tw.com.valrovio.ui.notification.NotificationFragment_GeneratedInjector;
import tw.com.valrovio.ui.notification.NotificationViewModel_HiltModules;
import tw.com.valrovio.ui.ticket.detail.TicketDetailActivity_GeneratedInjector;
import tw.com.valrovio.ui.ticket.home.TicketHomeActivity_GeneratedInjector;
import tw.com.valrovio.ui.ticket.home.TicketHomeViewModel_HiltModules;
import tw.com.valrovio.ui.tour_group.home.TourGroupHomeActivity_GeneratedInjector;
import tw.com.valrovio.ui.tour_group.home.TourGroupHomeViewModel_HiltModules;
import tw.com.valrovio.ui.tour_group.schedule.TourGroupScheduleActivity_GeneratedInjector;
import tw.com.valrovio.ui.trip.domestic.home.TripDomesticHomeActivity_GeneratedInjector;
import tw.com.valrovio.ui.trip.domestic.home.TripDomesticHomeViewModel_HiltModules;

public final class Valrovio_HiltComponents {
  /**
   * Holder for nested types only; the private constructor keeps it from being instantiated.
   */
  private Valrovio_HiltComponents() {
  }

  /**
   * Listing ServiceC under subcomponents makes it a child of the component that installs this
   * module, which is SingletonC.
   */
  @dagger.Module(
      subcomponents = Valrovio_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, so activity-retained components are children of the singleton root.
   */
  @dagger.Module(
      subcomponents = Valrovio_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is created under an activity-retained
   * component and can see its bindings.
   */
  @dagger.Module(
      subcomponents = Valrovio_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than
   * its child.
   */
  @dagger.Module(
      subcomponents = Valrovio_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so views get bindings from their activity's component.
   */
  @dagger.Module(
      subcomponents = Valrovio_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC; fragments therefore see activity, retained and singleton bindings.
   */
  @dagger.Module(
      subcomponents = Valrovio_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, giving views inside fragments access to fragment bindings.
   */
  @dagger.Module(
      subcomponents = Valrovio_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Root component. Its modules hold the app-wide repository, network and analytics bindings plus
   * the builder modules for its two direct children. Carrying both the jakarta and javax Singleton
   * annotations lets bindings scoped with either one be held here. Valrovio_GeneratedInjector lets
   * the Valrovio instance be injected from this component. The entry points expose the builders
   * for retained and service components.
   */
  @Component(
      modules = {
          AnalyticsModule.class,
          ApplicationContextModule.class,
          ColaLongsRepositoryModule.class,
          ColaShortsRepositoryModule.class,
          Valrovio_HiltComponents.ActivityRetainedCBuilderModule.class,
          Valrovio_HiltComponents.ServiceCBuilderModule.class,
          FooterRepositoryModule.class,
          HiltWrapper_AnalyticsModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HomeRepositoryModule.class,
          HomeSiteSearchHistoryRepositoryModule.class,
          HomeSiteSearchRepositoryModule.class,
          HomeSiteSearchResultRepositoryModule.class,
          HotelHistorySearchRepositoryModule.class,
          HotelHomeRepositoryModule.class,
          MemberPromoRepositoryModule.class,
          MemberRepositoryModule.class,
          MpHistorySearchRepositoryModule.class,
          MpHomeRepositoryModule.class,
          MpPreviousSearchRepositoryModule.class,
          NetworkServiceModule.class,
          ProductTraceRepositoryModule.class,
          RepositoryModule.class,
          TicketCartCoroutinesRepositoryModule.class,
          TicketRecentSearchRepositoryModule.class,
          TourGroupHomeRepositoryModule.class,
          TripDomesticHomeRepositoryModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements Valrovio_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent, GeneratedComponent {
  }

  /**
   * Leaf component with no modules of its own; it only reuses bindings from FragmentC and its
   * ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Empty on purpose: every builder method comes from the Hilt interface it extends, which the
     * bind module above exposes.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Implements the injectors for the home and notification fragments, and the fragment
   * ViewModel-factory entry point. It installs the module that makes ViewWithFragmentC its child.
   * A fragment injected through Hilt needs its injector interface among these.
   */
  @Subcomponent(
      modules = Valrovio_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements HomeFragment_GeneratedInjector,
      NotificationFragment_GeneratedInjector, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, FragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf component for views attached directly to an activity; like ViewWithFragmentC it adds no
   * modules.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds one BindsModule per ViewModel plus Hilt's ViewModel factory module, so each ViewModel is
   * built inside its own ViewModelC. A ViewModel created through Hilt needs its BindsModule listed
   * here and its KeyModule listed in ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          AvailablePromotionViewModel_HiltModules.BindsModule.class,
          ColaLongsViewModel_HiltModules.BindsModule.class,
          ColaShortsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeSiteSearchResultViewModel_HiltModules.BindsModule.class,
          HomeSiteSearchViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          HotelHomeViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MemberActionSuccessViewModel_HiltModules.BindsModule.class,
          MemberServicePolicyViewModel_HiltModules.BindsModule.class,
          MpHomeViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          TicketHomeViewModel_HiltModules.BindsModule.class,
          TourGroupHomeViewModel_HiltModules.BindsModule.class,
          TripDomesticHomeViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      ViewModelComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Scoped with ActivityRetainedScoped, so its scoped bindings outlive activity recreation such as
   * configuration changes. It holds the KeyModules that tell the factory which ViewModels Hilt can
   * create, and the SavedStateHandle and lifecycle modules. It also has builder modules for
   * ActivityC and ViewModelC, its two children.
   */
  @Subcomponent(
      modules = {
          AvailablePromotionViewModel_HiltModules.KeyModule.class,
          ColaLongsViewModel_HiltModules.KeyModule.class,
          ColaShortsViewModel_HiltModules.KeyModule.class,
          Valrovio_HiltComponents.ActivityCBuilderModule.class,
          Valrovio_HiltComponents.ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          HomeSiteSearchResultViewModel_HiltModules.KeyModule.class,
          HomeSiteSearchViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          HotelHomeViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MemberActionSuccessViewModel_HiltModules.KeyModule.class,
          MemberServicePolicyViewModel_HiltModules.KeyModule.class,
          MpHomeViewModel_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          TicketHomeViewModel_HiltModules.KeyModule.class,
          TourGroupHomeViewModel_HiltModules.KeyModule.class,
          TripDomesticHomeViewModel_HiltModules.KeyModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityRetainedComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Implements the injectors for fourteen activities and the activity-side ViewModel factory entry
   * points. It installs builder modules for FragmentC and ViewC, so fragments and views are
   * created beneath the activity that hosts them.
   */
  @Subcomponent(
      modules = {
          Valrovio_HiltComponents.FragmentCBuilderModule.class,
          Valrovio_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      HomeSiteSearchActivity_GeneratedInjector, HomeSiteSearchResultActivity_GeneratedInjector,
      ColaLongsActivity_GeneratedInjector, ColaShortsActivity_GeneratedInjector,
      HotelHomeActivity_GeneratedInjector, MemberActionSuccessActivity_GeneratedInjector,
      MemberServicePolicyActivity_GeneratedInjector, MpHomeActivity_GeneratedInjector,
      TicketDetailActivity_GeneratedInjector, TicketHomeActivity_GeneratedInjector,
      TourGroupHomeActivity_GeneratedInjector, TourGroupScheduleActivity_GeneratedInjector,
      TripDomesticHomeActivity_GeneratedInjector, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of SingletonC with no modules and no injector interfaces, so it adds no bindings of its
   * own.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
