/*
 * Connects each activity to its presenter through a pair of nested classes per screen: a builder
 * that fills in default modules and requires the activity as a seed, and an implementation that
 * copies the builder's fields and performs injection. On inject, the implementation asks its
 * presenter module for a view wrapping the seed, asks RepositoryModule for the repository or
 * repositories that presenter needs, builds the presenter from both and writes it into the
 * activity. Every module result passes through a null check that throws NullPointerException with
 * a fixed message. The main-screen implementation also builds a fragment injector from six
 * fragment classes mapped to builder providers held on the enclosing component, the only state
 * shared across the nested classes.
 */
package tw.com.valrovio.di;
import android.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;
import tw.com.valrovio.di.activity.main.MainPresenterModule;
import tw.com.valrovio.di.activity.main.MainSubComponent;
import tw.com.valrovio.di.activity.member.login.LoginPresenterModule;
import tw.com.valrovio.di.activity.member.login.LoginSubComponent;
import tw.com.valrovio.di.activity.member.order.MemberOrderPresenterModule;
import tw.com.valrovio.di.activity.member.order.MemberOrderSubComponent;
import tw.com.valrovio.di.activity.member.order.detail.MemberOrderDetailPresenterModule;
import tw.com.valrovio.di.activity.member.order.detail.MemberOrderDetailSubComponent;
import tw.com.valrovio.di.activity.member.promo.AvailablePromoPresenterModule;
import tw.com.valrovio.di.activity.member.promo.AvailablePromoSubComponent;
import tw.com.valrovio.di.activity.member.promo.MemberPromoActivityPresenterModule;
import tw.com.valrovio.di.activity.member.promo.MemberPromoActivitySubComponent;
import tw.com.valrovio.di.activity.member.promo.MemberPromoFragmentSubComponent;
import tw.com.valrovio.di.activity.member.register.RegisterPresenterModule;
import tw.com.valrovio.di.activity.member.register.RegisterSubComponent;
import tw.com.valrovio.di.activity.ticket.store.TicketStorePresenterModule;
import tw.com.valrovio.di.activity.ticket.store.TicketStoreSubComponent;
import tw.com.valrovio.di.fragment.allPlace.AllPlaceSubComponent;
import tw.com.valrovio.di.fragment.member.MemberSubComponent;
import tw.com.valrovio.di.fragment.notification.NotificationSubComponent;
import tw.com.valrovio.di.fragment.popularCity.PopularCitySubComponent;
import tw.com.valrovio.di.fragment.schedule.ScheduleSubComponent;
import tw.com.valrovio.di.repository.RepositoryModule;
import tw.com.valrovio.ui.MainActivity;
import tw.com.valrovio.ui.MainActivity_MembersInjector;
import tw.com.valrovio.ui.MainContract;
import tw.com.valrovio.ui.member.MemberFragment;
import tw.com.valrovio.ui.member.login.LoginActivity;
import tw.com.valrovio.ui.member.login.LoginActivity_MembersInjector;
import tw.com.valrovio.ui.member.login.LoginContract;
import tw.com.valrovio.ui.member.order.MemberOrderActivity;
import tw.com.valrovio.ui.member.order.MemberOrderActivity_MembersInjector;
import tw.com.valrovio.ui.member.order.MemberOrderContract;
import tw.com.valrovio.ui.member.order.detail.MemberOrderDetailActivity;
import tw.com.valrovio.ui.member.order.detail.MemberOrderDetailActivity_MembersInjector;
import tw.com.valrovio.ui.member.order.detail.MemberOrderDetailContract;
import tw.com.valrovio.ui.member.promo.MemberPromoActivity;
import tw.com.valrovio.ui.member.promo.MemberPromoActivity_MembersInjector;
import tw.com.valrovio.ui.member.promo.MemberPromoContract;
import tw.com.valrovio.ui.member.promo.MemberPromoFragment;
import tw.com.valrovio.ui.member.promo.promo.AvailablePromoActivity;
import tw.com.valrovio.ui.member.register.RegisterActivity;
import tw.com.valrovio.ui.member.register.RegisterActivity_MembersInjector;
import tw.com.valrovio.ui.member.register.RegisterContract;
import tw.com.valrovio.ui.notification.NotificationFragment;
import tw.com.valrovio.ui.schedule.ScheduleFragment;
import tw.com.valrovio.ui.ticket.city.all.TicketAllPlaceFragment;
import tw.com.valrovio.ui.ticket.city.popular.TicketPopularCityFragment;
import tw.com.valrovio.ui.ticket.store.TicketStoreActivity;
import tw.com.valrovio.ui.ticket.store.TicketStoreActivity_MembersInjector;
import tw.com.valrovio.ui.ticket.store.TicketStoreContract;

/**
 * Root component; its builders and implementations are inner, non-static classes, so each can
 * reach the enclosing instance, as the main-screen fragment map does through
 * DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Provider of the all-place fragment builder; read only by the main-screen fragment map, under
   * the TicketAllPlaceFragment key.
   */
  private Provider<AllPlaceSubComponent.Builder> allPlaceSubComponentBuilderProvider;

  /**
   * Read only by the main-screen fragment map, under the MemberPromoFragment key.
   */
  private Provider<MemberPromoFragmentSubComponent.Builder> memberPromoFragmentSubComponentBuilderProvider;

  /**
   * Read only by the main-screen fragment map, under the MemberFragment key.
   */
  private Provider<MemberSubComponent.Builder> memberSubComponentBuilderProvider;

  /**
   * Read only by the main-screen fragment map, under the NotificationFragment key.
   */
  private Provider<NotificationSubComponent.Builder> notificationSubComponentBuilderProvider;

  /**
   * Read only by the main-screen fragment map, under the TicketPopularCityFragment key.
   */
  private Provider<PopularCitySubComponent.Builder> popularCitySubComponentBuilderProvider;

  /**
   * Read only by the main-screen fragment map, under the ScheduleFragment key.
   */
  private Provider<ScheduleSubComponent.Builder> scheduleSubComponentBuilderProvider;

  /**
   * Collects the modules and seed activity for the promo-list screen; seedInstance must be called
   * before build, or build throws.
   */
  private final class AvailablePromoSubComponentBuilder extends AvailablePromoSubComponent.Builder {
    /**
     * Both modules stay null until build supplies a default; nothing in this builder assigns them
     * otherwise.
     */
    private RepositoryModule repositoryModule;

    private AvailablePromoPresenterModule availablePromoPresenterModule;

    /**
     * Null until seedInstance is called, which is the exact condition build checks.
     */
    private AvailablePromoActivity seedInstance;

    @Override
    public AvailablePromoSubComponent build() {
      // Defaults are created only while the field is still null, so a second build on the same
      // builder reuses the module instances made by the first.
      if (availablePromoPresenterModule == null) {
        this.availablePromoPresenterModule = new AvailablePromoPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // The seed is checked after the module defaults, so a failed build still leaves the
      // defaulted modules on the builder. The message names the activity class, e.g.
      // "tw.com.valrovio.ui.member.promo.promo.AvailablePromoActivity must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(AvailablePromoActivity.class.getCanonicalName()
            + " must be set");
      }
      // Passes the whole builder to the implementation, which reads the modules and seed from it.
      return new AvailablePromoSubComponentImpl(this);
    }

    @Override
    public void seedInstance(AvailablePromoActivity instance) {
      // A null argument is rejected here with NullPointerException, so build's
      // IllegalStateException can only come from never calling this method.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same shape as the promo-list builder, for the order-detail screen: default both modules, then
   * require the seed.
   */
  private final class MemberOrderDetailSubComponentBuilder extends MemberOrderDetailSubComponent.Builder {
    private RepositoryModule repositoryModule;

    private MemberOrderDetailPresenterModule memberOrderDetailPresenterModule;

    private MemberOrderDetailActivity seedInstance;

    @Override
    public MemberOrderDetailSubComponent build() {
      if (memberOrderDetailPresenterModule == null) {
        this.memberOrderDetailPresenterModule = new MemberOrderDetailPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Throws before the implementation is created, so an implementation built here never holds a
      // null seed.
      if (seedInstance == null) {
        throw new IllegalStateException(MemberOrderDetailActivity.class.getCanonicalName()
            + " must be set");
      }
      // The implementation's initialize copies the seed and module references once; reassigning a
      // builder field afterwards does not reach the implementation.
      return new MemberOrderDetailSubComponentImpl(this);
    }

    @Override
    public void seedInstance(MemberOrderDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the member-promo activity, consumed by MemberPromoActivitySubComponentImpl.
   */
  private final class MemberPromoActivitySubComponentBuilder extends MemberPromoActivitySubComponent.Builder {
    private RepositoryModule repositoryModule;

    private MemberPromoActivityPresenterModule memberPromoActivityPresenterModule;

    private MemberPromoActivity seedInstance;

    @Override
    public MemberPromoActivitySubComponent build() {
      if (memberPromoActivityPresenterModule == null) {
        this.memberPromoActivityPresenterModule = new MemberPromoActivityPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Calling build without seedInstance fails with the canonical name of MemberPromoActivity
      // followed by " must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(MemberPromoActivity.class.getCanonicalName()
            + " must be set");
      }
      return new MemberPromoActivitySubComponentImpl(this);
    }

    @Override
    public void seedInstance(MemberPromoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the main screen; its implementation is the only one here that also injects a
   * fragment dispatcher.
   */
  private final class MainSubComponentBuilder extends MainSubComponent.Builder {
    private RepositoryModule repositoryModule;

    private MainPresenterModule mainPresenterModule;

    private MainActivity seedInstance;

    @Override
    public MainSubComponent build() {
      if (mainPresenterModule == null) {
        this.mainPresenterModule = new MainPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Unlike the two modules, the seed has no default, because the view handed to the presenter
      // is derived from it.
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainSubComponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Order-list implementation; holds the seed and modules copied from its builder and builds the
   * presenter on demand during inject.
   */
  private final class MemberOrderSubComponentImpl implements MemberOrderSubComponent {
    private RepositoryModule repositoryModule;

    private MemberOrderPresenterModule memberOrderPresenterModule;

    private MemberOrderActivity seedInstance;

    /**
     * The constructor checks nothing itself; a null module here would surface as
     * NullPointerException at the first inject, when getPresenter dereferences it.
     */
    private MemberOrderSubComponentImpl(MemberOrderSubComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Java evaluates arguments left to right, so getView runs before the repository method; if the
     * view check throws, the repository is never requested. The module is asked again on every
     * call, with no caching in this class.
     */
    private MemberOrderContract.Presenter getPresenter() {
      return Preconditions.checkNotNull(memberOrderPresenterModule.memberOrderPresenterProvider(
              getView(), Preconditions.checkNotNull(repositoryModule.memberOrderRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Hands the seed to the module, which returns it as the view type the presenter expects; a
     * null result throws NullPointerException.
     */
    private MemberOrderContract.View getView() {
      return Preconditions.checkNotNull(memberOrderPresenterModule.memberOrderActivityProvider(seedInstance), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only copies references, so the implementation shares module instances with the builder it
     * came from.
     */
    private void initialize(final MemberOrderSubComponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
      this.repositoryModule = builder.repositoryModule;
      this.memberOrderPresenterModule = builder.memberOrderPresenterModule;
    }

    /**
     * The activity passed here is the one injected, but the view given to the presenter still
     * comes from the seed, not from this argument.
     */
    @Override
    public void inject(MemberOrderActivity instance) {
      injectMemberOrderActivity(instance);
    }

    /**
     * Returns the instance it was given; inject ignores the return value.
     */
    private MemberOrderActivity injectMemberOrderActivity(MemberOrderActivity instance) {
      MemberOrderActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Order-detail counterpart of the order-list implementation; it differs only in which module and
   * repository methods it calls.
   */
  private final class MemberOrderDetailSubComponentImpl implements MemberOrderDetailSubComponent {
    private RepositoryModule repositoryModule;

    private MemberOrderDetailPresenterModule memberOrderDetailPresenterModule;

    private MemberOrderDetailActivity seedInstance;

    private MemberOrderDetailSubComponentImpl(MemberOrderDetailSubComponentBuilder builder) {
      initialize(builder);
    }

    private MemberOrderDetailContract.Presenter getPresenter() {
      // Resolves the view first, as the earlier argument, then the order-detail repository, then
      // passes both to the presenter method.
      return Preconditions.checkNotNull(memberOrderDetailPresenterModule.memberOrderDetailPresenterProvider(
              getView(), Preconditions.checkNotNull(repositoryModule.memberOrderDetailRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    private MemberOrderDetailContract.View getView() {
      // A NullPointerException here reaches the caller of inject, since inject gets here through
      // getPresenter.
      return Preconditions.checkNotNull(memberOrderDetailPresenterModule.memberOrderDetailActivityProvider(seedInstance), "Cannot return null from a non-@Nullable @Provides method");
    }

    private void initialize(final MemberOrderDetailSubComponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
      this.repositoryModule = builder.repositoryModule;
      this.memberOrderDetailPresenterModule = builder.memberOrderDetailPresenterModule;
    }

    @Override
    public void inject(MemberOrderDetailActivity instance) {
      injectMemberOrderDetailActivity(instance);
    }

    /**
     * One presenter is resolved per inject call and written through the members injector.
     */
    private MemberOrderDetailActivity injectMemberOrderDetailActivity(MemberOrderDetailActivity instance) {
      MemberOrderDetailActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Member-promo implementation; its presenter module supplies the view and, with the member-promo
   * repository, the presenter.
   */
  private final class MemberPromoActivitySubComponentImpl implements MemberPromoActivitySubComponent {
    private RepositoryModule repositoryModule;

    private MemberPromoActivityPresenterModule memberPromoActivityPresenterModule;

    private MemberPromoActivity seedInstance;

    private MemberPromoActivitySubComponentImpl(MemberPromoActivitySubComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Same evaluation order as the other presenters: view, then repository, then the presenter
     * method, each null-checked.
     */
    private MemberPromoContract.Presenter getPresenter() {
      return Preconditions.checkNotNull(memberPromoActivityPresenterModule.memberPromoPresenterProvider(
              getView(), Preconditions.checkNotNull(repositoryModule.memberPromoRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    private MemberPromoContract.View getView() {
      return Preconditions.checkNotNull(memberPromoActivityPresenterModule.memberPromoActivityProvider(seedInstance), "Cannot return null from a non-@Nullable @Provides method");
    }

    private void initialize(final MemberPromoActivitySubComponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
      this.repositoryModule = builder.repositoryModule;
      this.memberPromoActivityPresenterModule = builder.memberPromoActivityPresenterModule;
    }

    @Override
    public void inject(MemberPromoActivity instance) {
      injectMemberPromoActivity(instance);
    }

    private MemberPromoActivity injectMemberPromoActivity(MemberPromoActivity instance) {
      // Each inject call resolves view, repository and presenter again before writing.
      MemberPromoActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Main-screen implementation; besides the presenter it gives MainActivity a dispatcher that
   * routes fragment injection to the six fragment builder providers.
   */
  private final class MainSubComponentImpl implements MainSubComponent {
    private RepositoryModule repositoryModule;

    private MainPresenterModule mainPresenterModule;

    private MainActivity seedInstance;

    private MainSubComponentImpl(MainSubComponentBuilder builder) {
      initialize(builder);
    }

    private MainContract.Presenter getPresenter() {
      // The main presenter takes two repositories, member then notification, both from the same
      // RepositoryModule instance; evaluation order is view, member repository, notification
      // repository.
      return Preconditions.checkNotNull(mainPresenterModule.mainPresenterProvider(
              getView(), Preconditions.checkNotNull(repositoryModule.memberRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(repositoryModule.notificationRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds a new dispatcher from a freshly built map on every call; nothing is stored on this
     * implementation.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    // Maps each support fragment class to the builder provider of its sub-component.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Sized for six entries, matching the six put calls; each raw Provider cast lets a specific
      // builder provider fit the map's wildcard value type, which the unchecked and rawtypes
      // suppression covers. Provider fields are read from the enclosing component when this runs,
      // not when the implementation is created.
      return MapBuilder.<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>newMapBuilder(6).put(TicketPopularCityFragment.class, (Provider) DaggerAppComponent.this.popularCitySubComponentBuilderProvider).put(TicketAllPlaceFragment.class, (Provider) DaggerAppComponent.this.allPlaceSubComponentBuilderProvider).put(MemberFragment.class, (Provider) DaggerAppComponent.this.memberSubComponentBuilderProvider).put(ScheduleFragment.class, (Provider) DaggerAppComponent.this.scheduleSubComponentBuilderProvider).put(NotificationFragment.class, (Provider) DaggerAppComponent.this.notificationSubComponentBuilderProvider).put(MemberPromoFragment.class, (Provider) DaggerAppComponent.this.memberPromoFragmentSubComponentBuilderProvider).build();
    }

    private MainContract.View getView() {
      return Preconditions.checkNotNull(mainPresenterModule.mainActivityProvider(seedInstance), "Cannot return null from a non-@Nullable @Provides method");
    }

    private void initialize(final MainSubComponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
      this.repositoryModule = builder.repositoryModule;
      this.mainPresenterModule = builder.mainPresenterModule;
    }

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }

    /**
     * The presenter is injected before the fragment dispatcher, and the dispatcher's map reflects
     * the enclosing component's provider fields at this moment.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectPresenter(instance, getPresenter());
      MainActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Ticket-store builder; same default-then-seed rule as the other activity builders.
   */
  private final class TicketStoreSubComponentBuilder extends TicketStoreSubComponent.Builder {
    private RepositoryModule repositoryModule;

    private TicketStorePresenterModule ticketStorePresenterModule;

    private TicketStoreActivity seedInstance;

    @Override
    public TicketStoreSubComponent build() {
      if (ticketStorePresenterModule == null) {
        this.ticketStorePresenterModule = new TicketStorePresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // A builder used without seedInstance still has both modules defaulted when this throws, and
      // no implementation is created.
      if (seedInstance == null) {
        throw new IllegalStateException(TicketStoreActivity.class.getCanonicalName()
            + " must be set");
      }
      return new TicketStoreSubComponentImpl(this);
    }

    @Override
    public void seedInstance(TicketStoreActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Register builder; the presenter module defaulted here later supplies both the view and the
   * presenter in RegisterSubComponentImpl.
   */
  private final class RegisterSubComponentBuilder extends RegisterSubComponent.Builder {
    private RepositoryModule repositoryModule;

    private RegisterPresenterModule registerPresenterModule;

    private RegisterActivity seedInstance;

    @Override
    public RegisterSubComponent build() {
      if (registerPresenterModule == null) {
        this.registerPresenterModule = new RegisterPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(RegisterActivity.class.getCanonicalName() + " must be set");
      }
      return new RegisterSubComponentImpl(this);
    }

    @Override
    public void seedInstance(RegisterActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Login builder; like the register builder, its implementation asks RepositoryModule for the
   * member repository.
   */
  private final class LoginSubComponentBuilder extends LoginSubComponent.Builder {
    private RepositoryModule repositoryModule;

    private LoginPresenterModule loginPresenterModule;

    private LoginActivity seedInstance;

    @Override
    public LoginSubComponent build() {
      if (loginPresenterModule == null) {
        this.loginPresenterModule = new LoginPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginSubComponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Register implementation; uses the RegisterPresenter and RegisterView contract types, with
   * getters named to match.
   */
  private final class RegisterSubComponentImpl implements RegisterSubComponent {
    private RepositoryModule repositoryModule;

    private RegisterPresenterModule registerPresenterModule;

    private RegisterActivity seedInstance;

    private RegisterSubComponentImpl(RegisterSubComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Shares the member repository method with the login and main implementations; each call asks
     * RepositoryModule again.
     */
    private RegisterContract.RegisterPresenter getRegisterPresenter() {
      return Preconditions.checkNotNull(registerPresenterModule.registerPresenterProvider(
              getRegisterView(), Preconditions.checkNotNull(repositoryModule.memberRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    private RegisterContract.RegisterView getRegisterView() {
      return Preconditions.checkNotNull(registerPresenterModule.registerActivityProvider(seedInstance), "Cannot return null from a non-@Nullable @Provides method");
    }

    private void initialize(final RegisterSubComponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
      this.repositoryModule = builder.repositoryModule;
      this.registerPresenterModule = builder.registerPresenterModule;
    }

    @Override
    public void inject(RegisterActivity instance) {
      injectRegisterActivity(instance);
    }

    /**
     * The presenter is fully resolved before the members injector writes it into the activity.
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      RegisterActivity_MembersInjector.injectPresenter(instance, getRegisterPresenter());
      return instance;
    }
  }

  /**
   * Login implementation, built like the register one: a seed-based view plus the member
   * repository yields the presenter.
   */
  private final class LoginSubComponentImpl implements LoginSubComponent {
    private RepositoryModule repositoryModule;

    private LoginPresenterModule loginPresenterModule;

    private LoginActivity seedInstance;

    private LoginSubComponentImpl(LoginSubComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Resolves the view first, then the member repository, then hands both to the login presenter
     * method, null-checking each result.
     */
    private LoginContract.LoginPresenter getLoginPresenter() {
      return Preconditions.checkNotNull(loginPresenterModule.loginPresenterProvider(
              getLoginView(), Preconditions.checkNotNull(repositoryModule.memberRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    private LoginContract.LoginView getLoginView() {
      return Preconditions.checkNotNull(loginPresenterModule.loginActivityProvider(seedInstance), "Cannot return null from a non-@Nullable @Provides method");
    }

    private void initialize(final LoginSubComponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
      this.repositoryModule = builder.repositoryModule;
      this.loginPresenterModule = builder.loginPresenterModule;
    }

    @Override
    public void inject(LoginActivity instance) {
      injectLoginActivity(instance);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectPresenter(instance, getLoginPresenter());
      return instance;
    }
  }

  /**
   * Ticket-store implementation; its presenter needs only the ticket repository.
   */
  private final class TicketStoreSubComponentImpl implements TicketStoreSubComponent {
    private RepositoryModule repositoryModule;

    private TicketStorePresenterModule ticketStorePresenterModule;

    private TicketStoreActivity seedInstance;

    private TicketStoreSubComponentImpl(TicketStoreSubComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * View from the seed and ticket repository from RepositoryModule are combined into the
     * presenter; a null among them throws before the activity is touched.
     */
    private TicketStoreContract.Presenter getPresenter() {
      return Preconditions.checkNotNull(ticketStorePresenterModule.ticketStorePresenterProvider(
              getView(), Preconditions.checkNotNull(repositoryModule.ticketRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    private TicketStoreContract.View getView() {
      return Preconditions.checkNotNull(ticketStorePresenterModule.ticketStoreActivityProvider(seedInstance), "Cannot return null from a non-@Nullable @Provides method");
    }

    private void initialize(final TicketStoreSubComponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
      this.repositoryModule = builder.repositoryModule;
      this.ticketStorePresenterModule = builder.ticketStorePresenterModule;
    }

    @Override
    public void inject(TicketStoreActivity instance) {
      injectTicketStoreActivity(instance);
    }

    /**
     * Because the presenter is built first, a failed null check leaves the activity untouched by
     * this call.
     */
    private TicketStoreActivity injectTicketStoreActivity(TicketStoreActivity instance) {
      TicketStoreActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }
}
