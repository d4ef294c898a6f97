/*
 * Builds the per-screen injectors that give each activity its presenter. Each builder collects an
 * activity through seedInstance, fills any module left null with a fresh default, refuses to build
 * without the activity, and passes itself to a matching component whose constructor copies the
 * three references. When inject runs, the component asks its presenter module to expose the stored
 * activity as the screen's View, fetches one or more repositories from RepositoryModule, has the
 * module combine them into a Presenter, and stores that on the activity through its members
 * injector. Every provider result is null-checked, and nothing is cached, so each inject goes back
 * to the modules.
 */
package tw.com.valrovio.di;

import dagger.internal.Preconditions;
import tw.com.valrovio.di.activity.bulletin.NotificationBulletinPresenterModule;
import tw.com.valrovio.di.activity.bulletin.NotificationBulletinSubComponent;
import tw.com.valrovio.di.activity.hotel.HotelSearchPresenterModule;
import tw.com.valrovio.di.activity.hotel.HotelSearchSubComponent;
import tw.com.valrovio.di.activity.member.eticket.ETicketPresenterModule;
import tw.com.valrovio.di.activity.member.eticket.ETicketSubComponent;
import tw.com.valrovio.di.activity.member.login.tourPartner.TourPartnerModule;
import tw.com.valrovio.di.activity.member.login.tourPartner.TourPartnerSubComponent;
import tw.com.valrovio.di.activity.schedule.base.ScheduleBaseInformationModule;
import tw.com.valrovio.di.activity.schedule.base.ScheduleBaseInformationSubComponent;
import tw.com.valrovio.di.activity.schedule.modify.custom.CustomScheduleModifyPresenterModule;
import tw.com.valrovio.di.activity.schedule.modify.custom.CustomScheduleModifySubComponent;
import tw.com.valrovio.di.activity.schedule.modify.time.ScheduleTimeModifyPresenterModule;
import tw.com.valrovio.di.activity.schedule.modify.time.ScheduleTimeModifySubComponent;
import tw.com.valrovio.di.activity.schedule.share.ScheduleSharePresenterModule;
import tw.com.valrovio.di.activity.schedule.share.ScheduleShareSubComponent;
import tw.com.valrovio.di.repository.RepositoryModule;
import tw.com.valrovio.ui.hotel.search_location.HotelSearchActivity;
import tw.com.valrovio.ui.member.eTicket.ETicketListActivity;
import tw.com.valrovio.ui.member.eTicket.ETicketListActivity_MembersInjector;
import tw.com.valrovio.ui.member.eTicket.ETicketListContract;
import tw.com.valrovio.ui.member.login.tourPartner.TourPartnerActivity;
import tw.com.valrovio.ui.member.login.tourPartner.TourPartnerActivity_MembersInjector;
import tw.com.valrovio.ui.member.login.tourPartner.TourPartnerContract;
import tw.com.valrovio.ui.notification.bulletin.BulletinActivity;
import tw.com.valrovio.ui.notification.bulletin.BulletinActivity_MembersInjector;
import tw.com.valrovio.ui.notification.bulletin.BulletinContract;
import tw.com.valrovio.ui.schedule.base.ScheduleBaseInformationActivity;
import tw.com.valrovio.ui.schedule.base.ScheduleBaseInformationActivity_MembersInjector;
import tw.com.valrovio.ui.schedule.base.ScheduleBaseInformationContract;
import tw.com.valrovio.ui.schedule.custom.ScheduleCustomActivity;
import tw.com.valrovio.ui.schedule.custom.ScheduleCustomActivity_MembersInjector;
import tw.com.valrovio.ui.schedule.custom.ScheduleCustomContract;
import tw.com.valrovio.ui.schedule.modify.ScheduleTimeModifyActivity;
import tw.com.valrovio.ui.schedule.modify.ScheduleTimeModifyActivity_MembersInjector;
import tw.com.valrovio.ui.schedule.modify.ScheduleTimeModifyContract;
import tw.com.valrovio.ui.schedule.share.ScheduleShareActivity;
import tw.com.valrovio.ui.schedule.share.ScheduleShareActivity_MembersInjector;
import tw.com.valrovio.ui.schedule.share.ScheduleShareContract;

/**
 * Outer type for the builders and components below; they are non-static inner classes, so each one
 * exists only through a DaggerAppComponent instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Collects the hotel search activity and the two modules that build() needs, then hands all
   * three to HotelSearchSubComponentImpl.
   */
  private final class HotelSearchSubComponentBuilder extends HotelSearchSubComponent.Builder {
    private HotelSearchPresenterModule hotelSearchPresenterModule;

    private RepositoryModule repositoryModule;

    /**
     * Set only through seedInstance(), which rejects null, so build() reads a still-null value as
     * "never seeded" rather than "seeded with null".
     */
    private HotelSearchActivity seedInstance;

    @Override
    public HotelSearchSubComponent build() {
      // A module left unset becomes a new default instance, and it is written back into the
      // builder, so a second build() reuses that module object instead of making another.
      if (hotelSearchPresenterModule == null) {
        this.hotelSearchPresenterModule = new HotelSearchPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // The activity has no default; building without it fails with IllegalStateException whose
      // message is the canonical class name plus the suffix, e.g.
      // "tw.com.valrovio.ui.hotel.search_location.HotelSearchActivity must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(HotelSearchActivity.class.getCanonicalName() + " must be set");
      }
      // The component reads the builder's fields in its constructor, so the defaults and the
      // activity check above must come first.
      return new HotelSearchSubComponentImpl(this);
    }

    @Override
    public void seedInstance(HotelSearchActivity instance) {
      // Null fails here at once with NullPointerException; a second call simply replaces the
      // activity stored by the first.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injector for the e-ticket list screen: holds the activity and modules taken from its builder
   * and makes a fresh presenter each time inject is called.
   */
  private final class ETicketSubComponentImpl implements ETicketSubComponent {
    private ETicketPresenterModule eTicketPresenterModule;

    private RepositoryModule repositoryModule;

    private ETicketListActivity seedInstance;

    /**
     * Private, so the only way in is ETicketSubComponentBuilder.build(), which has already made
     * all three builder fields non-null.
     */
    private ETicketSubComponentImpl(ETicketSubComponentBuilder builder) {
      initialize(builder);
    }

    private ETicketListContract.View getView() {
      // The module turns the seeded activity into the contract's View; a null result throws
      // NullPointerException with this message instead of reaching the presenter.
      return Preconditions.checkNotNull(eTicketPresenterModule.eTicketActivity(seedInstance), "Cannot return null from a non-@Nullable @Provides method");
    }

    private ETicketListContract.Presenter getPresenter() {
      // Java evaluates arguments left to right, so the view is obtained before
      // memberRepositoryProvider() runs; if the repository is null the view provider has already
      // been called. The presenter built from both is null-checked as well.
      return Preconditions.checkNotNull(eTicketPresenterModule.eTicketPresenterProvider(getView(), Preconditions.checkNotNull(repositoryModule.memberRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    private void initialize(ETicketSubComponentBuilder builder) {
      // Copies the references once; reassigning the builder's fields afterwards does not reach
      // this component.
      this.seedInstance = builder.seedInstance;
      this.eTicketPresenterModule = builder.eTicketPresenterModule;
      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(ETicketListActivity eTicketListActivity) {
      injectETicketListActivity(eTicketListActivity);
    }

    private ETicketListActivity injectETicketListActivity(ETicketListActivity instance) {
      // getPresenter() runs on every injection, so calling inject twice asks the modules for a
      // second view, repository and presenter.
      ETicketListActivity_MembersInjector.injectPresenter(instance, getPresenter());
      // inject() discards this return value.
      return instance;
    }
  }

  /**
   * Same collect, default and check sequence as the hotel search builder, but it produces the
   * e-ticket component.
   */
  private final class ETicketSubComponentBuilder extends ETicketSubComponent.Builder {
    private ETicketPresenterModule eTicketPresenterModule;

    private RepositoryModule repositoryModule;

    private ETicketListActivity seedInstance;

    @Override
    public ETicketSubComponent build() {
      // A missing module is created once and kept, so repeated build() calls share it.
      if (eTicketPresenterModule == null) {
        this.eTicketPresenterModule = new ETicketPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Example message: "tw.com.valrovio.ui.member.eTicket.ETicketListActivity must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(ETicketListActivity.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself; the component copies the activity and both modules from it.
      return new ETicketSubComponentImpl(this);
    }

    @Override
    public void seedInstance(ETicketListActivity instance) {
      // Rejects null immediately; the last call before build() decides which activity the
      // component keeps.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injector for the bulletin screen; it follows the same view, repository and presenter sequence
   * as the e-ticket component.
   */
  private final class NotificationBulletinSubComponentImpl implements NotificationBulletinSubComponent {
    private NotificationBulletinPresenterModule notificationBulletinPresenterModule;

    private RepositoryModule repositoryModule;

    private BulletinActivity seedInstance;

    private NotificationBulletinSubComponentImpl(NotificationBulletinSubComponentBuilder builder) {
      initialize(builder);
    }

    private BulletinContract.View getView() {
      // Exposes the seeded BulletinActivity as BulletinContract.View, failing with
      // NullPointerException if the module returns null.
      return Preconditions.checkNotNull(notificationBulletinPresenterModule.notificationBulletinActivityProvider(seedInstance), "Cannot return null from a non-@Nullable @Provides method");
    }

    private BulletinContract.Presenter getPresenter() {
      // The view is resolved before notificationBulletinRepositoryProvider() is called; the
      // presenter receives both, and a null from either provider or from the presenter provider
      // stops injection.
      return Preconditions.checkNotNull(notificationBulletinPresenterModule.notificationBulletinPresenterProvider(getView(), Preconditions.checkNotNull(repositoryModule.notificationBulletinRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    private void initialize(NotificationBulletinSubComponentBuilder builder) {
      // The three references are taken once, at construction.
      this.seedInstance = builder.seedInstance;
      this.notificationBulletinPresenterModule = builder.notificationBulletinPresenterModule;
      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(BulletinActivity bulletinActivity) {
      // As with the other screens, the presenter goes to the argument while its view was built
      // from the seeded activity.
      injectBulletinActivity(bulletinActivity);
    }

    private BulletinActivity injectBulletinActivity(BulletinActivity instance) {
      // A new presenter is obtained on each inject call; this component holds no presenter of its
      // own.
      BulletinActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Builder for the bulletin component: defaults the two modules and requires the activity.
   */
  private final class NotificationBulletinSubComponentBuilder extends NotificationBulletinSubComponent.Builder {
    private NotificationBulletinPresenterModule notificationBulletinPresenterModule;

    private RepositoryModule repositoryModule;

    private BulletinActivity seedInstance;

    @Override
    public NotificationBulletinSubComponent build() {
      if (notificationBulletinPresenterModule == null) {
        this.notificationBulletinPresenterModule = new NotificationBulletinPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Example message: "tw.com.valrovio.ui.notification.bulletin.BulletinActivity must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(BulletinActivity.class.getCanonicalName() + " must be set");
      }
      return new NotificationBulletinSubComponentImpl(this);
    }

    @Override
    public void seedInstance(BulletinActivity instance) {
      // Null is rejected here, so build() only ever sees either a real activity or nothing.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injector for the tour partner screen; its presenter depends on the seeded activity and the
   * tour partner repository.
   */
  private final class TourPartnerSubComponentImpl implements TourPartnerSubComponent {
    private TourPartnerModule tourPartnerModule;

    private RepositoryModule repositoryModule;

    private TourPartnerActivity seedInstance;

    private TourPartnerSubComponentImpl(TourPartnerSubComponentBuilder builder) {
      initialize(builder);
    }

    private TourPartnerContract.View getView() {
      // The tour partner module adapts the seeded activity to TourPartnerContract.View; a null
      // result throws rather than passing on.
      return Preconditions.checkNotNull(tourPartnerModule.tourPartnerActivityProvider(seedInstance), "Cannot return null from a non-@Nullable @Provides method");
    }

    private TourPartnerContract.Presenter getPresenter() {
      // View first, then tourPartnerRepositoryProvider(), then the presenter provider, each result
      // checked for null in that order.
      return Preconditions.checkNotNull(tourPartnerModule.tourPartnerPresenterProvider(getView(), Preconditions.checkNotNull(repositoryModule.tourPartnerRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    private void initialize(TourPartnerSubComponentBuilder builder) {
      // Copied from the builder after build() has filled the defaults, so none of these fields is
      // null.
      this.seedInstance = builder.seedInstance;
      this.tourPartnerModule = builder.tourPartnerModule;
      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(TourPartnerActivity tourPartnerActivity) {
      // Injects into the given activity; the view inside the presenter still comes from
      // seedInstance.
      injectTourPartnerActivity(tourPartnerActivity);
    }

    private TourPartnerActivity injectTourPartnerActivity(TourPartnerActivity instance) {
      // Stores a newly obtained presenter on the activity each time this runs.
      TourPartnerActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Builder for the tour partner component, with the same default-module and required-activity
   * rules.
   */
  private final class TourPartnerSubComponentBuilder extends TourPartnerSubComponent.Builder {
    private TourPartnerModule tourPartnerModule;

    private RepositoryModule repositoryModule;

    private TourPartnerActivity seedInstance;

    @Override
    public TourPartnerSubComponent build() {
      if (tourPartnerModule == null) {
        this.tourPartnerModule = new TourPartnerModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Example message: "tw.com.valrovio.ui.member.login.tourPartner.TourPartnerActivity must be
      // set".
      if (seedInstance == null) {
        throw new IllegalStateException(TourPartnerActivity.class.getCanonicalName() + " must be set");
      }
      return new TourPartnerSubComponentImpl(this);
    }

    @Override
    public void seedInstance(TourPartnerActivity instance) {
      // Null is refused immediately instead of surfacing later in build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injector for the schedule time edit screen; like the base information and share screens, it
   * takes its repository from scheduleRepositoryProvider().
   */
  private final class ScheduleTimeModifySubComponentImpl implements ScheduleTimeModifySubComponent {
    private ScheduleTimeModifyPresenterModule scheduleTimeModifyPresenterModule;

    private RepositoryModule repositoryModule;

    private ScheduleTimeModifyActivity seedInstance;

    private ScheduleTimeModifySubComponentImpl(ScheduleTimeModifySubComponentBuilder builder) {
      initialize(builder);
    }

    private ScheduleTimeModifyContract.View getView() {
      // Adapts the seeded activity to ScheduleTimeModifyContract.View and rejects a null result.
      return Preconditions.checkNotNull(scheduleTimeModifyPresenterModule.scheduleTimeModifyActivityProvider(seedInstance), "Cannot return null from a non-@Nullable @Provides method");
    }

    private ScheduleTimeModifyContract.Presenter getPresenter() {
      // The view is resolved before the schedule repository; a null from either provider aborts
      // before the presenter provider runs.
      return Preconditions.checkNotNull(scheduleTimeModifyPresenterModule.scheduleTimeModifyPresenterProvider(getView(), Preconditions.checkNotNull(repositoryModule.scheduleRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    private void initialize(ScheduleTimeModifySubComponentBuilder builder) {
      // The references are taken once, so this component keeps the activity seeded at build time.
      this.seedInstance = builder.seedInstance;
      this.scheduleTimeModifyPresenterModule = builder.scheduleTimeModifyPresenterModule;
      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(ScheduleTimeModifyActivity scheduleTimeModifyActivity) {
      injectScheduleTimeModifyActivity(scheduleTimeModifyActivity);
    }

    /**
     * Each call obtains a fresh presenter and sets it through the members injector; the returned
     * activity is the same one passed in.
     */
    private ScheduleTimeModifyActivity injectScheduleTimeModifyActivity(
        ScheduleTimeModifyActivity instance) {
      ScheduleTimeModifyActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Builder for the time edit component; the module and repository defaults are created on the
   * first build() and kept afterwards.
   */
  private final class ScheduleTimeModifySubComponentBuilder extends ScheduleTimeModifySubComponent.Builder {
    private ScheduleTimeModifyPresenterModule scheduleTimeModifyPresenterModule;

    private RepositoryModule repositoryModule;

    private ScheduleTimeModifyActivity seedInstance;

    @Override
    public ScheduleTimeModifySubComponent build() {
      if (scheduleTimeModifyPresenterModule == null) {
        this.scheduleTimeModifyPresenterModule = new ScheduleTimeModifyPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Example message: "tw.com.valrovio.ui.schedule.modify.ScheduleTimeModifyActivity must be
      // set".
      if (seedInstance == null) {
        throw new IllegalStateException(ScheduleTimeModifyActivity.class.getCanonicalName() + " must be set");
      }
      return new ScheduleTimeModifySubComponentImpl(this);
    }

    @Override
    public void seedInstance(ScheduleTimeModifyActivity instance) {
      // Fails at once on null, and later calls overwrite the stored activity.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injector for the schedule base information screen; same sequence, same schedule repository
   * provider as the time edit screen.
   */
  private final class ScheduleBaseInformationSubComponentImpl implements ScheduleBaseInformationSubComponent {
    private ScheduleBaseInformationModule scheduleBaseInformationModule;

    private RepositoryModule repositoryModule;

    private ScheduleBaseInformationActivity seedInstance;

    private ScheduleBaseInformationSubComponentImpl(ScheduleBaseInformationSubComponentBuilder builder) {
      initialize(builder);
    }

    private ScheduleBaseInformationContract.View getView() {
      // The module turns the seeded activity into ScheduleBaseInformationContract.View, and a null
      // result throws.
      return Preconditions.checkNotNull(scheduleBaseInformationModule.scheduleBaseInformationActivityProvider(seedInstance), "Cannot return null from a non-@Nullable @Provides method");
    }

    private ScheduleBaseInformationContract.Presenter getPresenter() {
      // The view comes first, then scheduleRepositoryProvider(); the presenter provider combines
      // them and its result is null-checked.
      return Preconditions.checkNotNull(scheduleBaseInformationModule.scheduleBaseInformationPresenterProvider(getView(), Preconditions.checkNotNull(repositoryModule.scheduleRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    private void initialize(ScheduleBaseInformationSubComponentBuilder builder) {
      // Field copies made once, after build() has ensured they are non-null.
      this.seedInstance = builder.seedInstance;
      this.scheduleBaseInformationModule = builder.scheduleBaseInformationModule;
      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(ScheduleBaseInformationActivity scheduleBaseInformationActivity) {
      // The presenter lands on the argument; its view was built from the seeded activity.
      injectScheduleBaseInformationActivity(scheduleBaseInformationActivity);
    }

    private ScheduleBaseInformationActivity injectScheduleBaseInformationActivity(
        ScheduleBaseInformationActivity instance) {
      // Runs the whole provider chain again on every injection.
      ScheduleBaseInformationActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Builder for the base information component; a module left unset is replaced by a new default
   * and stored.
   */
  private final class ScheduleBaseInformationSubComponentBuilder extends ScheduleBaseInformationSubComponent.Builder {
    private ScheduleBaseInformationModule scheduleBaseInformationModule;

    private RepositoryModule repositoryModule;

    private ScheduleBaseInformationActivity seedInstance;

    @Override
    public ScheduleBaseInformationSubComponent build() {
      if (scheduleBaseInformationModule == null) {
        this.scheduleBaseInformationModule = new ScheduleBaseInformationModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Example message: "tw.com.valrovio.ui.schedule.base.ScheduleBaseInformationActivity must be
      // set".
      if (seedInstance == null) {
        throw new IllegalStateException(ScheduleBaseInformationActivity.class.getCanonicalName() + " must be set");
      }
      return new ScheduleBaseInformationSubComponentImpl(this);
    }

    @Override
    public void seedInstance(ScheduleBaseInformationActivity instance) {
      // Null is rejected here, so build() only checks whether this was called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injector for the custom schedule screen; it is the one component here whose presenter needs
   * three repositories rather than one.
   */
  private final class CustomScheduleModifySubComponentImpl implements CustomScheduleModifySubComponent {
    private CustomScheduleModifyPresenterModule customScheduleModifyPresenterModule;

    private RepositoryModule repositoryModule;

    private ScheduleCustomActivity seedInstance;

    private CustomScheduleModifySubComponentImpl(CustomScheduleModifySubComponentBuilder builder) {
      initialize(builder);
    }

    private ScheduleCustomContract.View getView() {
      // Adapts the seeded ScheduleCustomActivity to ScheduleCustomContract.View and throws if the
      // module returns null.
      return Preconditions.checkNotNull(customScheduleModifyPresenterModule.customScheduleModifyActivityProvider(seedInstance), "Cannot return null from a non-@Nullable @Provides method");
    }

    private ScheduleCustomContract.Presenter getPresenter() {
      // Arguments are resolved left to right: view, then scheduleModifyRepositoryProvider(),
      // scheduleInsertRepositoryProvider() and googleApiRepositoryProvider(). The first null
      // throws, so providers after it are never called and no presenter is built.
      return Preconditions.checkNotNull(customScheduleModifyPresenterModule.customScheduleModifyPresenterProvider(getView(), Preconditions.checkNotNull(repositoryModule.scheduleModifyRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(repositoryModule.scheduleInsertRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(repositoryModule.googleApiRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    private void initialize(CustomScheduleModifySubComponentBuilder builder) {
      // All three references are copied once, at construction.
      this.seedInstance = builder.seedInstance;
      this.customScheduleModifyPresenterModule = builder.customScheduleModifyPresenterModule;
      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(ScheduleCustomActivity scheduleCustomActivity) {
      // The argument receives the presenter, whose view came from the seeded activity.
      injectScheduleCustomActivity(scheduleCustomActivity);
    }

    private ScheduleCustomActivity injectScheduleCustomActivity(ScheduleCustomActivity instance) {
      // A fresh view, three repositories and a presenter are obtained on each call.
      ScheduleCustomActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Builder for the custom schedule component: defaults both modules, requires the activity, and
   * keeps the defaults for later builds.
   */
  private final class CustomScheduleModifySubComponentBuilder extends CustomScheduleModifySubComponent.Builder {
    private CustomScheduleModifyPresenterModule customScheduleModifyPresenterModule;

    private RepositoryModule repositoryModule;

    private ScheduleCustomActivity seedInstance;

    @Override
    public CustomScheduleModifySubComponent build() {
      if (customScheduleModifyPresenterModule == null) {
        this.customScheduleModifyPresenterModule = new CustomScheduleModifyPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Example message: "tw.com.valrovio.ui.schedule.custom.ScheduleCustomActivity must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(ScheduleCustomActivity.class.getCanonicalName() + " must be set");
      }
      return new CustomScheduleModifySubComponentImpl(this);
    }

    @Override
    public void seedInstance(ScheduleCustomActivity instance) {
      // Null fails here with NullPointerException; otherwise the activity replaces any earlier
      // one.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injector for the schedule share screen; its presenter takes the view plus the schedule
   * repository.
   */
  private final class ScheduleShareSubComponentImpl implements ScheduleShareSubComponent {
    private ScheduleSharePresenterModule scheduleSharePresenterModule;

    private RepositoryModule repositoryModule;

    private ScheduleShareActivity seedInstance;

    private ScheduleShareSubComponentImpl(ScheduleShareSubComponentBuilder builder) {
      initialize(builder);
    }

    private ScheduleShareContract.View getView() {
      // The share module adapts the seeded activity to ScheduleShareContract.View, and a null
      // result throws.
      return Preconditions.checkNotNull(scheduleSharePresenterModule.scheduleShareActivityProvider(seedInstance), "Cannot return null from a non-@Nullable @Provides method");
    }

    private ScheduleShareContract.Presenter getPresenter() {
      // The view is resolved before scheduleRepositoryProvider(), and the presenter built from
      // both is null-checked.
      return Preconditions.checkNotNull(scheduleSharePresenterModule.scheduleSharePresenterProvider(getView(), Preconditions.checkNotNull(repositoryModule.scheduleRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    private void initialize(ScheduleShareSubComponentBuilder builder) {
      // The references are copied once, so later changes to the builder do not affect this
      // component.
      this.seedInstance = builder.seedInstance;
      this.scheduleSharePresenterModule = builder.scheduleSharePresenterModule;
      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(ScheduleShareActivity scheduleShareActivity) {
      // Injects the given activity; the presenter's view comes from seedInstance, not from this
      // argument.
      injectScheduleShareActivity(scheduleShareActivity);
    }

    private ScheduleShareActivity injectScheduleShareActivity(ScheduleShareActivity instance) {
      // Obtains a new presenter on every injection and sets it on the activity.
      ScheduleShareActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Builder for the share component: the same default-filling and required-activity rules as the
   * others.
   */
  private final class ScheduleShareSubComponentBuilder extends ScheduleShareSubComponent.Builder {
    private ScheduleSharePresenterModule scheduleSharePresenterModule;

    private RepositoryModule repositoryModule;

    private ScheduleShareActivity seedInstance;

    @Override
    public ScheduleShareSubComponent build() {
      if (scheduleSharePresenterModule == null) {
        this.scheduleSharePresenterModule = new ScheduleSharePresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (seedInstance == null) {
        // Example message: "tw.com.valrovio.ui.schedule.share.ScheduleShareActivity must be set".
        throw new IllegalStateException(ScheduleShareActivity.class.getCanonicalName() + " must be set");
      }
      return new ScheduleShareSubComponentImpl(this);
    }

    @Override
    public void seedInstance(ScheduleShareActivity instance) {
      // Null is refused at once; the most recent non-null activity is the one build() passes on.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
