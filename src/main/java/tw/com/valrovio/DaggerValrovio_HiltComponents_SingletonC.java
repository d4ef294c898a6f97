package tw.com.valrovio;

import android.app.Activity;
import android.app.Service;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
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
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.Generated;
import tw.com.valrovio.api.service.HomeApi;
import tw.com.valrovio.api.service.MemberApi;
import tw.com.valrovio.api.service.MemberPromoApi;
import tw.com.valrovio.api.service.ProductTraceApi;
import tw.com.valrovio.api.service.TicketCartApi;
import tw.com.valrovio.api.service.home.ColaLongsApi;
import tw.com.valrovio.api.service.home.ColaShortsApi;
import tw.com.valrovio.api.service.home.HomeSiteSearchApi;
import tw.com.valrovio.api.service.home.HomeSiteSearchResultApi;
import tw.com.valrovio.api.service.hotel.HotelHomeApi;
import tw.com.valrovio.api.service.mp.MpHomeApi;
import tw.com.valrovio.api.service.tour_group.TourGroupHomeApi;
import tw.com.valrovio.api.service.trip.domestic.TripDomesticHomeApi;
import tw.com.valrovio.core.analytics.AnalyticsModule_Companion_ProvideFirebaseAnalyticsFactory;
import tw.com.valrovio.core.analytics.FirebaseAnalyticsHelper;
import tw.com.valrovio.di.NetworkServiceModule_ProvideColaLongsApiFactory;
import tw.com.valrovio.di.NetworkServiceModule_ProvideColaShortsApiFactory;
import tw.com.valrovio.di.NetworkServiceModule_ProvideHomeApiFactory;
import tw.com.valrovio.di.NetworkServiceModule_ProvideHomeSiteSearchApiFactory;
import tw.com.valrovio.di.NetworkServiceModule_ProvideHomeSiteSearchResultApiFactory;
import tw.com.valrovio.di.NetworkServiceModule_ProvideHotelHomeApiFactory;
import tw.com.valrovio.di.NetworkServiceModule_ProvideMemberApiFactory;
import tw.com.valrovio.di.NetworkServiceModule_ProvideMemberPromoApiFactory;
import tw.com.valrovio.di.NetworkServiceModule_ProvideMpHomeApiFactory;
import tw.com.valrovio.di.NetworkServiceModule_ProvideProductTraceApiFactory;
import tw.com.valrovio.di.NetworkServiceModule_ProvideTicketCartApiFactory;
import tw.com.valrovio.di.NetworkServiceModule_ProvideTourGroupHomeApiFactory;
import tw.com.valrovio.di.NetworkServiceModule_ProvideTripDomesticSearchHomeApiFactory;
import tw.com.valrovio.di.RepositoryModule_ProvideAppRepositoryFactory;
import tw.com.valrovio.di.RepositoryModule_ProvideCommonValidateFactory;
import tw.com.valrovio.di.RepositoryModule_ProvideCrashlyticsFactory;
import tw.com.valrovio.di.RepositoryModule_ProvideCrashlyticsLoggerFactory;
import tw.com.valrovio.di.RepositoryModule_ProvideFirebaseMessagingFactory;
import tw.com.valrovio.di.RepositoryModule_ProvideFirebaseTokenProviderFactory;
import tw.com.valrovio.di.RepositoryModule_ProvideNotificationRepositoryFactory;
import tw.com.valrovio.di.RepositoryModule_ProvidePreferenceManagerFactory;
import tw.com.valrovio.di.member.MemberRepositoryModule_ProvideMemberRepositoryFactory;
import tw.com.valrovio.firebase.FirebaseAnalyticsLogger;
import tw.com.valrovio.repository.AppRepository;
import tw.com.valrovio.repository.MemberPromoRepository;
import tw.com.valrovio.repository.MemberRepository;
import tw.com.valrovio.repository.NotificationRepository;
import tw.com.valrovio.repository.ProductTraceRepository;
import tw.com.valrovio.repository.home.ColaLongsRepository;
import tw.com.valrovio.repository.home.ColaShortsRepository;
import tw.com.valrovio.repository.home.FooterRepository;
import tw.com.valrovio.repository.home.HomeRepository;
import tw.com.valrovio.repository.home.HomeSiteSearchHistoryRepository;
import tw.com.valrovio.repository.home.HomeSiteSearchRepository;
import tw.com.valrovio.repository.home.HomeSiteSearchResultRepository;
import tw.com.valrovio.repository.hotel.HotelHistorySearchRepository;
import tw.com.valrovio.repository.hotel.HotelHomeRepository;
import tw.com.valrovio.repository.mp.MpHistorySearchRepository;
import tw.com.valrovio.repository.mp.MpHomeRepository;
import tw.com.valrovio.repository.mp.MpPreviousSearchRepository;
import tw.com.valrovio.repository.ticket.TicketCartCoroutinesRepository;
import tw.com.valrovio.repository.ticket.TicketRecentSearchRepository;
import tw.com.valrovio.repository.tour_group.TourGroupHomeRepository;
import tw.com.valrovio.repository.trip.domestic.TripDomesticHomeRepository;
import tw.com.valrovio.storage.preference.PreferenceManager;
import tw.com.valrovio.ui.MainActivity;
import tw.com.valrovio.ui.MainAnalyticsTracker;
import tw.com.valrovio.ui.MainViewModel;
import tw.com.valrovio.ui.MainViewModel_HiltModules;
import tw.com.valrovio.ui.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tw.com.valrovio.ui.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tw.com.valrovio.ui.component.promotion.AvailablePromotionViewModel;
import tw.com.valrovio.ui.component.promotion.AvailablePromotionViewModel_HiltModules;
import tw.com.valrovio.ui.component.promotion.AvailablePromotionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tw.com.valrovio.ui.component.promotion.AvailablePromotionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tw.com.valrovio.ui.home.HomeFragment;
import tw.com.valrovio.ui.home.HomeViewModel;
import tw.com.valrovio.ui.home.HomeViewModel_HiltModules;
import tw.com.valrovio.ui.home.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tw.com.valrovio.ui.home.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tw.com.valrovio.ui.home.site_search.HomeSiteSearchActivity;
import tw.com.valrovio.ui.home.site_search.HomeSiteSearchViewModel;
import tw.com.valrovio.ui.home.site_search.HomeSiteSearchViewModel_HiltModules;
import tw.com.valrovio.ui.home.site_search.HomeSiteSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tw.com.valrovio.ui.home.site_search.HomeSiteSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tw.com.valrovio.ui.home.site_search.result.HomeSiteSearchResultActivity;
import tw.com.valrovio.ui.home.site_search.result.HomeSiteSearchResultViewModel;
import tw.com.valrovio.ui.home.site_search.result.HomeSiteSearchResultViewModel_HiltModules;
import tw.com.valrovio.ui.home.site_search.result.HomeSiteSearchResultViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tw.com.valrovio.ui.home.site_search.result.HomeSiteSearchResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tw.com.valrovio.ui.home.video.longs.ColaLongsActivity;
import tw.com.valrovio.ui.home.video.longs.ColaLongsViewModel;
import tw.com.valrovio.ui.home.video.longs.ColaLongsViewModel_HiltModules;
import tw.com.valrovio.ui.home.video.longs.ColaLongsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tw.com.valrovio.ui.home.video.longs.ColaLongsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tw.com.valrovio.ui.home.video.shorts.ColaShortsActivity;
import tw.com.valrovio.ui.home.video.shorts.ColaShortsViewModel;
import tw.com.valrovio.ui.home.video.shorts.ColaShortsViewModel_HiltModules;
import tw.com.valrovio.ui.home.video.shorts.ColaShortsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tw.com.valrovio.ui.home.video.shorts.ColaShortsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tw.com.valrovio.ui.hotel.home.HotelHomeActivity;
import tw.com.valrovio.ui.hotel.home.HotelHomeViewModel;
import tw.com.valrovio.ui.hotel.home.HotelHomeViewModel_HiltModules;
import tw.com.valrovio.ui.hotel.home.HotelHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tw.com.valrovio.ui.hotel.home.HotelHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tw.com.valrovio.ui.member.action_success.MemberActionSuccessActivity;
import tw.com.valrovio.ui.member.action_success.MemberActionSuccessViewModel;
import tw.com.valrovio.ui.member.action_success.MemberActionSuccessViewModel_HiltModules;
import tw.com.valrovio.ui.member.action_success.MemberActionSuccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tw.com.valrovio.ui.member.action_success.MemberActionSuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tw.com.valrovio.ui.member.member_service_policy.MemberServicePolicyActivity;
import tw.com.valrovio.ui.member.member_service_policy.MemberServicePolicyViewModel;
import tw.com.valrovio.ui.member.member_service_policy.MemberServicePolicyViewModel_HiltModules;
import tw.com.valrovio.ui.member.member_service_policy.MemberServicePolicyViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tw.com.valrovio.ui.member.member_service_policy.MemberServicePolicyViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tw.com.valrovio.ui.mp.home.MpHomeActivity;
import tw.com.valrovio.ui.mp.home.MpHomeViewModel;
import tw.com.valrovio.ui.mp.home.MpHomeViewModel_HiltModules;
import tw.com.valrovio.ui.mp.home.MpHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tw.com.valrovio.ui.mp.home.MpHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tw.com.valrovio.ui.notification.NotificationFragment;
import tw.com.valrovio.ui.notification.NotificationViewModel;
import tw.com.valrovio.ui.notification.NotificationViewModel_HiltModules;
import tw.com.valrovio.ui.notification.NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tw.com.valrovio.ui.notification.NotificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tw.com.valrovio.ui.ticket.detail.TicketDetailActivity;
import tw.com.valrovio.ui.ticket.home.TicketHomeActivity;
import tw.com.valrovio.ui.ticket.home.TicketHomeViewModel;
import tw.com.valrovio.ui.ticket.home.TicketHomeViewModel_HiltModules;
import tw.com.valrovio.ui.ticket.home.TicketHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tw.com.valrovio.ui.ticket.home.TicketHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tw.com.valrovio.ui.ticket.home.history.TicketRecentSearchManager;
import tw.com.valrovio.ui.tour_group.home.TourGroupHomeActivity;
import tw.com.valrovio.ui.tour_group.home.TourGroupHomeViewModel;
import tw.com.valrovio.ui.tour_group.home.TourGroupHomeViewModel_HiltModules;
import tw.com.valrovio.ui.tour_group.home.TourGroupHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tw.com.valrovio.ui.tour_group.home.TourGroupHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tw.com.valrovio.ui.tour_group.schedule.TourGroupScheduleActivity;
import tw.com.valrovio.ui.trip.domestic.home.TripDomesticHomeActivity;
import tw.com.valrovio.ui.trip.domestic.home.TripDomesticHomeViewModel;
import tw.com.valrovio.ui.trip.domestic.home.TripDomesticHomeViewModel_HiltModules;
import tw.com.valrovio.ui.trip.domestic.home.TripDomesticHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import tw.com.valrovio.ui.trip.domestic.home.TripDomesticHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import tw.com.valrovio.util.Validation.CommonValidateWrapper;
import tw.com.valrovio.util.logging.CrashlyticsLogger;
import tw.com.valrovio.util.messaging.FirebaseTokenProvider;

@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerValrovio_HiltComponents_SingletonC {
  private DaggerValrovio_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Valrovio_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  private static final class ActivityRetainedCBuilder implements Valrovio_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public Valrovio_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  private static final class ActivityCBuilder implements Valrovio_HiltComponents.ActivityC.Builder {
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

    @Override
    public Valrovio_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  private static final class FragmentCBuilder implements Valrovio_HiltComponents.FragmentC.Builder {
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
    public Valrovio_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  private static final class ViewWithFragmentCBuilder implements Valrovio_HiltComponents.ViewWithFragmentC.Builder {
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

    @Override
    public Valrovio_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  private static final class ViewCBuilder implements Valrovio_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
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
    public Valrovio_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  private static final class ViewModelCBuilder implements Valrovio_HiltComponents.ViewModelC.Builder {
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

    @Override
    public Valrovio_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  private static final class ServiceCBuilder implements Valrovio_HiltComponents.ServiceC.Builder {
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
    public Valrovio_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  private static final class ViewWithFragmentCImpl extends Valrovio_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  private static final class FragmentCImpl extends Valrovio_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public void injectHomeFragment(HomeFragment arg0) {
    }

    @Override
    public void injectNotificationFragment(NotificationFragment arg0) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  private static final class ViewCImpl extends Valrovio_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  private static final class ActivityCImpl extends Valrovio_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity arg0) {
    }

    @Override
    public void injectHomeSiteSearchActivity(HomeSiteSearchActivity arg0) {
    }

    @Override
    public void injectHomeSiteSearchResultActivity(HomeSiteSearchResultActivity arg0) {
    }

    @Override
    public void injectColaLongsActivity(ColaLongsActivity arg0) {
    }

    @Override
    public void injectColaShortsActivity(ColaShortsActivity arg0) {
    }

    @Override
    public void injectHotelHomeActivity(HotelHomeActivity arg0) {
    }

    @Override
    public void injectMemberActionSuccessActivity(MemberActionSuccessActivity arg0) {
    }

    @Override
    public void injectMemberServicePolicyActivity(MemberServicePolicyActivity arg0) {
    }

    @Override
    public void injectMpHomeActivity(MpHomeActivity arg0) {
    }

    @Override
    public void injectTicketDetailActivity(TicketDetailActivity arg0) {
    }

    @Override
    public void injectTicketHomeActivity(TicketHomeActivity arg0) {
    }

    @Override
    public void injectTourGroupHomeActivity(TourGroupHomeActivity arg0) {
    }

    @Override
    public void injectTourGroupScheduleActivity(TourGroupScheduleActivity arg0) {
    }

    @Override
    public void injectTripDomesticHomeActivity(TripDomesticHomeActivity arg0) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(15).put(AvailablePromotionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AvailablePromotionViewModel_HiltModules.KeyModule.provide()).put(ColaLongsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ColaLongsViewModel_HiltModules.KeyModule.provide()).put(ColaShortsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ColaShortsViewModel_HiltModules.KeyModule.provide()).put(HomeSiteSearchResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeSiteSearchResultViewModel_HiltModules.KeyModule.provide()).put(HomeSiteSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeSiteSearchViewModel_HiltModules.KeyModule.provide()).put(HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeViewModel_HiltModules.KeyModule.provide()).put(HotelHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HotelHomeViewModel_HiltModules.KeyModule.provide()).put(MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainViewModel_HiltModules.KeyModule.provide()).put(MemberActionSuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MemberActionSuccessViewModel_HiltModules.KeyModule.provide()).put(MemberServicePolicyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MemberServicePolicyViewModel_HiltModules.KeyModule.provide()).put(MpHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MpHomeViewModel_HiltModules.KeyModule.provide()).put(NotificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NotificationViewModel_HiltModules.KeyModule.provide()).put(TicketHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TicketHomeViewModel_HiltModules.KeyModule.provide()).put(TourGroupHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TourGroupHomeViewModel_HiltModules.KeyModule.provide()).put(TripDomesticHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TripDomesticHomeViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  private static final class ViewModelCImpl extends Valrovio_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    Provider<AvailablePromotionViewModel> availablePromotionViewModelProvider;

    Provider<ColaLongsViewModel> colaLongsViewModelProvider;

    Provider<ColaShortsViewModel> colaShortsViewModelProvider;

    Provider<HomeSiteSearchResultViewModel> homeSiteSearchResultViewModelProvider;

    Provider<HomeSiteSearchViewModel> homeSiteSearchViewModelProvider;

    Provider<HomeViewModel> homeViewModelProvider;

    Provider<HotelHomeViewModel> hotelHomeViewModelProvider;

    Provider<MainViewModel> mainViewModelProvider;

    Provider<MemberActionSuccessViewModel> memberActionSuccessViewModelProvider;

    Provider<MemberServicePolicyViewModel> memberServicePolicyViewModelProvider;

    Provider<MpHomeViewModel> mpHomeViewModelProvider;

    Provider<NotificationViewModel> notificationViewModelProvider;

    Provider<TicketHomeViewModel> ticketHomeViewModelProvider;

    Provider<TourGroupHomeViewModel> tourGroupHomeViewModelProvider;

    Provider<TripDomesticHomeViewModel> tripDomesticHomeViewModelProvider;

    ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    HomeRepository homeRepository() {
      return new HomeRepository(singletonCImpl.provideHomeApiProvider.get(), singletonCImpl.provideMemberApiProvider.get());
    }

    MainAnalyticsTracker mainAnalyticsTracker() {
      return new MainAnalyticsTracker(singletonCImpl.firebaseAnalyticsLogger());
    }

    TicketCartCoroutinesRepository ticketCartCoroutinesRepository() {
      return new TicketCartCoroutinesRepository(singletonCImpl.provideTicketCartApiProvider.get());
    }

    TicketRecentSearchManager ticketRecentSearchManager() {
      return new TicketRecentSearchManager(new TicketRecentSearchRepository());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.availablePromotionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.colaLongsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.colaShortsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.homeSiteSearchResultViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.homeSiteSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.hotelHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.memberActionSuccessViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.memberServicePolicyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.mpHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.notificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.ticketHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.tourGroupHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.tripDomesticHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(15).put(AvailablePromotionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) (availablePromotionViewModelProvider))).put(ColaLongsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) (colaLongsViewModelProvider))).put(ColaShortsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) (colaShortsViewModelProvider))).put(HomeSiteSearchResultViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) (homeSiteSearchResultViewModelProvider))).put(HomeSiteSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) (homeSiteSearchViewModelProvider))).put(HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) (homeViewModelProvider))).put(HotelHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) (hotelHomeViewModelProvider))).put(MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) (mainViewModelProvider))).put(MemberActionSuccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) (memberActionSuccessViewModelProvider))).put(MemberServicePolicyViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) (memberServicePolicyViewModelProvider))).put(MpHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) (mpHomeViewModelProvider))).put(NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) (notificationViewModelProvider))).put(TicketHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) (ticketHomeViewModelProvider))).put(TourGroupHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) (tourGroupHomeViewModelProvider))).put(TripDomesticHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) (tripDomesticHomeViewModelProvider))).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }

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
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // tw.com.valrovio.ui.component.promotion.AvailablePromotionViewModel
          return (T) new AvailablePromotionViewModel(singletonCImpl.memberPromoRepository(), singletonCImpl.provideCommonValidateProvider.get());

          case 1: // tw.com.valrovio.ui.home.video.longs.ColaLongsViewModel
          return (T) new ColaLongsViewModel(singletonCImpl.colaLongsRepository(), singletonCImpl.productTraceRepository());

          case 2: // tw.com.valrovio.ui.home.video.shorts.ColaShortsViewModel
          return (T) new ColaShortsViewModel(singletonCImpl.colaShortsRepository(), singletonCImpl.productTraceRepository());

          case 3: // tw.com.valrovio.ui.home.site_search.result.HomeSiteSearchResultViewModel
          return (T) new HomeSiteSearchResultViewModel(singletonCImpl.homeSiteSearchResultRepository(), singletonCImpl.productTraceRepository(), new MpPreviousSearchRepository());

          case 4: // tw.com.valrovio.ui.home.site_search.HomeSiteSearchViewModel
          return (T) new HomeSiteSearchViewModel(singletonCImpl.homeSiteSearchRepository(), new HomeSiteSearchHistoryRepository());

          case 5: // tw.com.valrovio.ui.home.HomeViewModel
          return (T) new HomeViewModel(singletonCImpl.homeRepository(), singletonCImpl.footerRepository());

          case 6: // tw.com.valrovio.ui.hotel.home.HotelHomeViewModel
          return (T) new HotelHomeViewModel(singletonCImpl.homeRepository(), singletonCImpl.hotelHomeRepository(), singletonCImpl.footerRepository(), new HotelHistorySearchRepository());

          case 7: // tw.com.valrovio.ui.MainViewModel
          return (T) new MainViewModel(singletonCImpl.provideAppRepositoryProvider.get(), viewModelCImpl.homeRepository(), singletonCImpl.provideMemberRepositoryProvider.get(), singletonCImpl.provideNotificationRepositoryProvider.get(), singletonCImpl.providePreferenceManagerProvider.get(), singletonCImpl.provideCommonValidateProvider.get(), singletonCImpl.provideCrashlyticsLoggerProvider.get(), singletonCImpl.provideFirebaseTokenProvider.get(), viewModelCImpl.mainAnalyticsTracker());

          case 8: // tw.com.valrovio.ui.member.action_success.MemberActionSuccessViewModel
          return (T) new MemberActionSuccessViewModel();

          case 9: // tw.com.valrovio.ui.member.member_service_policy.MemberServicePolicyViewModel
          return (T) new MemberServicePolicyViewModel(singletonCImpl.provideMemberRepositoryProvider.get(), singletonCImpl.firebaseAnalyticsHelper());

          case 10: // tw.com.valrovio.ui.mp.home.MpHomeViewModel
          return (T) new MpHomeViewModel(singletonCImpl.homeRepository(), singletonCImpl.footerRepository(), singletonCImpl.mpHomeRepository(), new MpHistorySearchRepository(), new MpPreviousSearchRepository());

          case 11: // tw.com.valrovio.ui.notification.NotificationViewModel
          return (T) new NotificationViewModel(singletonCImpl.provideNotificationRepositoryProvider.get(), singletonCImpl.provideCommonValidateProvider.get());

          case 12: // tw.com.valrovio.ui.ticket.home.TicketHomeViewModel
          return (T) new TicketHomeViewModel(singletonCImpl.homeRepository(), singletonCImpl.footerRepository(), viewModelCImpl.ticketCartCoroutinesRepository(), viewModelCImpl.ticketRecentSearchManager());

          case 13: // tw.com.valrovio.ui.tour_group.home.TourGroupHomeViewModel
          return (T) new TourGroupHomeViewModel(singletonCImpl.homeRepository(), singletonCImpl.footerRepository(), singletonCImpl.tourGroupHomeRepository());

          case 14: // tw.com.valrovio.ui.trip.domestic.home.TripDomesticHomeViewModel
          return (T) new TripDomesticHomeViewModel(singletonCImpl.homeRepository(), singletonCImpl.footerRepository(), singletonCImpl.tripDomesticHomeRepository());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityRetainedCImpl extends Valrovio_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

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
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ServiceCImpl extends Valrovio_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  private static final class SingletonCImpl extends Valrovio_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    Provider<MemberPromoApi> provideMemberPromoApiProvider;

    Provider<CommonValidateWrapper> provideCommonValidateProvider;

    Provider<ColaLongsApi> provideColaLongsApiProvider;

    Provider<ProductTraceApi> provideProductTraceApiProvider;

    Provider<ColaShortsApi> provideColaShortsApiProvider;

    Provider<HomeSiteSearchResultApi> provideHomeSiteSearchResultApiProvider;

    Provider<HomeSiteSearchApi> provideHomeSiteSearchApiProvider;

    Provider<HomeApi> provideHomeApiProvider;

    Provider<MemberApi> provideMemberApiProvider;

    Provider<HotelHomeApi> provideHotelHomeApiProvider;

    Provider<AppRepository> provideAppRepositoryProvider;

    Provider<MemberRepository> provideMemberRepositoryProvider;

    Provider<NotificationRepository> provideNotificationRepositoryProvider;

    Provider<PreferenceManager> providePreferenceManagerProvider;

    Provider<FirebaseCrashlytics> provideCrashlyticsProvider;

    Provider<CrashlyticsLogger> provideCrashlyticsLoggerProvider;

    Provider<FirebaseMessaging> provideFirebaseMessagingProvider;

    Provider<FirebaseTokenProvider> provideFirebaseTokenProvider;

    Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    Provider<MpHomeApi> provideMpHomeApiProvider;

    Provider<TicketCartApi> provideTicketCartApiProvider;

    Provider<TourGroupHomeApi> provideTourGroupHomeApiProvider;

    Provider<TripDomesticHomeApi> provideTripDomesticSearchHomeApiProvider;

    SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    MemberPromoRepository memberPromoRepository() {
      return new MemberPromoRepository(provideMemberPromoApiProvider.get());
    }

    ColaLongsRepository colaLongsRepository() {
      return new ColaLongsRepository(provideColaLongsApiProvider.get());
    }

    ProductTraceRepository productTraceRepository() {
      return new ProductTraceRepository(provideProductTraceApiProvider.get());
    }

    ColaShortsRepository colaShortsRepository() {
      return new ColaShortsRepository(provideColaShortsApiProvider.get());
    }

    HomeSiteSearchResultRepository homeSiteSearchResultRepository() {
      return new HomeSiteSearchResultRepository(provideHomeSiteSearchResultApiProvider.get());
    }

    HomeSiteSearchRepository homeSiteSearchRepository() {
      return new HomeSiteSearchRepository(provideHomeSiteSearchApiProvider.get());
    }

    tw.com.valrovio.repository.HomeRepository homeRepository() {
      return new tw.com.valrovio.repository.HomeRepository(provideHomeApiProvider.get(), provideMemberApiProvider.get());
    }

    FooterRepository footerRepository() {
      return new FooterRepository(provideMemberApiProvider.get());
    }

    HotelHomeRepository hotelHomeRepository() {
      return new HotelHomeRepository(provideHotelHomeApiProvider.get());
    }

    FirebaseAnalyticsLogger firebaseAnalyticsLogger() {
      return new FirebaseAnalyticsLogger(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    FirebaseAnalyticsHelper firebaseAnalyticsHelper() {
      return new FirebaseAnalyticsHelper(provideFirebaseAnalyticsProvider.get());
    }

    MpHomeRepository mpHomeRepository() {
      return new MpHomeRepository(provideMpHomeApiProvider.get());
    }

    TourGroupHomeRepository tourGroupHomeRepository() {
      return new TourGroupHomeRepository(provideTourGroupHomeApiProvider.get());
    }

    TripDomesticHomeRepository tripDomesticHomeRepository() {
      return new TripDomesticHomeRepository(provideTripDomesticSearchHomeApiProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideMemberPromoApiProvider = DoubleCheck.provider(new SwitchingProvider<MemberPromoApi>(singletonCImpl, 0));
      this.provideCommonValidateProvider = DoubleCheck.provider(new SwitchingProvider<CommonValidateWrapper>(singletonCImpl, 1));
      this.provideColaLongsApiProvider = DoubleCheck.provider(new SwitchingProvider<ColaLongsApi>(singletonCImpl, 2));
      this.provideProductTraceApiProvider = DoubleCheck.provider(new SwitchingProvider<ProductTraceApi>(singletonCImpl, 3));
      this.provideColaShortsApiProvider = DoubleCheck.provider(new SwitchingProvider<ColaShortsApi>(singletonCImpl, 4));
      this.provideHomeSiteSearchResultApiProvider = DoubleCheck.provider(new SwitchingProvider<HomeSiteSearchResultApi>(singletonCImpl, 5));
      this.provideHomeSiteSearchApiProvider = DoubleCheck.provider(new SwitchingProvider<HomeSiteSearchApi>(singletonCImpl, 6));
      this.provideHomeApiProvider = DoubleCheck.provider(new SwitchingProvider<HomeApi>(singletonCImpl, 7));
      this.provideMemberApiProvider = DoubleCheck.provider(new SwitchingProvider<MemberApi>(singletonCImpl, 8));
      this.provideHotelHomeApiProvider = DoubleCheck.provider(new SwitchingProvider<HotelHomeApi>(singletonCImpl, 9));
      this.provideAppRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppRepository>(singletonCImpl, 10));
      this.provideMemberRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MemberRepository>(singletonCImpl, 11));
      this.provideNotificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NotificationRepository>(singletonCImpl, 12));
      this.providePreferenceManagerProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceManager>(singletonCImpl, 13));
      this.provideCrashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseCrashlytics>(singletonCImpl, 15));
      this.provideCrashlyticsLoggerProvider = DoubleCheck.provider(new SwitchingProvider<CrashlyticsLogger>(singletonCImpl, 14));
      this.provideFirebaseMessagingProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseMessaging>(singletonCImpl, 17));
      this.provideFirebaseTokenProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseTokenProvider>(singletonCImpl, 16));
      this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 18));
      this.provideMpHomeApiProvider = DoubleCheck.provider(new SwitchingProvider<MpHomeApi>(singletonCImpl, 19));
      this.provideTicketCartApiProvider = DoubleCheck.provider(new SwitchingProvider<TicketCartApi>(singletonCImpl, 20));
      this.provideTourGroupHomeApiProvider = DoubleCheck.provider(new SwitchingProvider<TourGroupHomeApi>(singletonCImpl, 21));
      this.provideTripDomesticSearchHomeApiProvider = DoubleCheck.provider(new SwitchingProvider<TripDomesticHomeApi>(singletonCImpl, 22));
    }

    @Override
    public void injectValrovio(Valrovio arg0) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // tw.com.valrovio.api.service.MemberPromoApi
          return (T) NetworkServiceModule_ProvideMemberPromoApiFactory.provideMemberPromoApi();

          case 1: // tw.com.valrovio.util.Validation.CommonValidateWrapper
          return (T) RepositoryModule_ProvideCommonValidateFactory.provideCommonValidate();

          case 2: // tw.com.valrovio.api.service.home.ColaLongsApi
          return (T) NetworkServiceModule_ProvideColaLongsApiFactory.provideColaLongsApi();

          case 3: // tw.com.valrovio.api.service.ProductTraceApi
          return (T) NetworkServiceModule_ProvideProductTraceApiFactory.provideProductTraceApi();

          case 4: // tw.com.valrovio.api.service.home.ColaShortsApi
          return (T) NetworkServiceModule_ProvideColaShortsApiFactory.provideColaShortsApi();

          case 5: // tw.com.valrovio.api.service.home.HomeSiteSearchResultApi
          return (T) NetworkServiceModule_ProvideHomeSiteSearchResultApiFactory.provideHomeSiteSearchResultApi();

          case 6: // tw.com.valrovio.api.service.home.HomeSiteSearchApi
          return (T) NetworkServiceModule_ProvideHomeSiteSearchApiFactory.provideHomeSiteSearchApi();

          case 7: // tw.com.valrovio.api.service.HomeApi
          return (T) NetworkServiceModule_ProvideHomeApiFactory.provideHomeApi();

          case 8: // tw.com.valrovio.api.service.MemberApi
          return (T) NetworkServiceModule_ProvideMemberApiFactory.provideMemberApi();

          case 9: // tw.com.valrovio.api.service.hotel.HotelHomeApi
          return (T) NetworkServiceModule_ProvideHotelHomeApiFactory.provideHotelHomeApi();

          case 10: // tw.com.valrovio.repository.AppRepository
          return (T) RepositoryModule_ProvideAppRepositoryFactory.provideAppRepository();

          case 11: // tw.com.valrovio.repository.MemberRepository
          return (T) MemberRepositoryModule_ProvideMemberRepositoryFactory.provideMemberRepository();

          case 12: // tw.com.valrovio.repository.NotificationRepository
          return (T) RepositoryModule_ProvideNotificationRepositoryFactory.provideNotificationRepository();

          case 13: // tw.com.valrovio.storage.preference.PreferenceManager
          return (T) RepositoryModule_ProvidePreferenceManagerFactory.providePreferenceManager();

          case 14: // tw.com.valrovio.util.logging.CrashlyticsLogger
          return (T) RepositoryModule_ProvideCrashlyticsLoggerFactory.provideCrashlyticsLogger(singletonCImpl.provideCrashlyticsProvider.get());

          case 15: // com.google.firebase.crashlytics.FirebaseCrashlytics
          return (T) RepositoryModule_ProvideCrashlyticsFactory.provideCrashlytics();

          case 16: // tw.com.valrovio.util.messaging.FirebaseTokenProvider
          return (T) RepositoryModule_ProvideFirebaseTokenProviderFactory.provideFirebaseTokenProvider(singletonCImpl.provideFirebaseMessagingProvider.get());

          case 17: // com.google.firebase.messaging.FirebaseMessaging
          return (T) RepositoryModule_ProvideFirebaseMessagingFactory.provideFirebaseMessaging();

          case 18: // com.google.firebase.analytics.FirebaseAnalytics
          return (T) AnalyticsModule_Companion_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics();

          case 19: // tw.com.valrovio.api.service.mp.MpHomeApi
          return (T) NetworkServiceModule_ProvideMpHomeApiFactory.provideMpHomeApi();

          case 20: // tw.com.valrovio.api.service.TicketCartApi
          return (T) NetworkServiceModule_ProvideTicketCartApiFactory.provideTicketCartApi();

          case 21: // tw.com.valrovio.api.service.tour_group.TourGroupHomeApi
          return (T) NetworkServiceModule_ProvideTourGroupHomeApiFactory.provideTourGroupHomeApi();

          case 22: // tw.com.valrovio.api.service.trip.domestic.TripDomesticHomeApi
          return (T) NetworkServiceModule_ProvideTripDomesticSearchHomeApiFactory.provideTripDomesticSearchHomeApi();

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
