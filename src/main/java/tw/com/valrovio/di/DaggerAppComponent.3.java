/*
 * Wires a presenter into each of several screens. Each screen gets a nested builder that collects
 * the screen instance and its modules, and a matching implementation that turns them into a
 * presenter and hands it to the screen's members injector. A builder's build fills any module left
 * null with a new default, requires that seedInstance was called, and passes itself to the
 * implementation's constructor, which copies the three fields once. At inject time the
 * implementation asks the presenter module to expose the seeded screen as the contract's View,
 * gets one or two repositories from RepositoryModule, and has the presenter module combine them.
 * Every provider result passes through Preconditions.checkNotNull, so a null from any module
 * method fails injection with a NullPointerException.
 */
package tw.com.valrovio.di;

import dagger.internal.Preconditions;
import tw.com.valrovio.di.activity.hotel.HotelSearchPresenterModule;
import tw.com.valrovio.di.activity.hotel.HotelSearchSubComponent;
import tw.com.valrovio.di.activity.member.promo.MemberPromoFragmentPresenterModule;
import tw.com.valrovio.di.activity.member.promo.MemberPromoFragmentSubComponent;
import tw.com.valrovio.di.activity.qrcode.QrcodePresenterModule;
import tw.com.valrovio.di.activity.qrcode.QrcodeSubComponent;
import tw.com.valrovio.di.fragment.allPlace.AllPlacePresenterModule;
import tw.com.valrovio.di.fragment.allPlace.AllPlaceSubComponent;
import tw.com.valrovio.di.fragment.member.MemberPresenterModule;
import tw.com.valrovio.di.fragment.member.MemberSubComponent;
import tw.com.valrovio.di.fragment.notification.NotificationPresenterModule;
import tw.com.valrovio.di.fragment.notification.NotificationSubComponent;
import tw.com.valrovio.di.fragment.popularCity.PopularCityPresenterModule;
import tw.com.valrovio.di.fragment.popularCity.PopularCitySubComponent;
import tw.com.valrovio.di.fragment.schedule.SchedulePresenterModule;
import tw.com.valrovio.di.fragment.schedule.ScheduleSubComponent;
import tw.com.valrovio.di.repository.RepositoryModule;
import tw.com.valrovio.ui.hotel.search_location.HotelSearchActivity;
import tw.com.valrovio.ui.hotel.search_location.HotelSearchActivity_MembersInjector;
import tw.com.valrovio.ui.hotel.search_location.HotelSearchContract;
import tw.com.valrovio.ui.member.MemberContract;
import tw.com.valrovio.ui.member.MemberFragment;
import tw.com.valrovio.ui.member.MemberFragment_MembersInjector;
import tw.com.valrovio.ui.member.promo.MemberPromoFragment;
import tw.com.valrovio.ui.notification.NotificationContract;
import tw.com.valrovio.ui.notification.NotificationFragment;
import tw.com.valrovio.ui.notification.NotificationFragment_MembersInjector;
import tw.com.valrovio.ui.qrcode.QRCodeScanner;
import tw.com.valrovio.ui.qrcode.QRCodeScanner_MembersInjector;
import tw.com.valrovio.ui.qrcode.QrcodeContract;
import tw.com.valrovio.ui.schedule.ScheduleContract;
import tw.com.valrovio.ui.schedule.ScheduleFragment;
import tw.com.valrovio.ui.schedule.ScheduleFragment_MembersInjector;
import tw.com.valrovio.ui.ticket.city.all.TicketAllPlaceContract;
import tw.com.valrovio.ui.ticket.city.all.TicketAllPlaceFragment;
import tw.com.valrovio.ui.ticket.city.all.TicketAllPlaceFragment_MembersInjector;
import tw.com.valrovio.ui.ticket.city.popular.TicketPopularCityContract;
import tw.com.valrovio.ui.ticket.city.popular.TicketPopularCityFragment;
import tw.com.valrovio.ui.ticket.city.popular.TicketPopularCityFragment_MembersInjector;
import tw.com.valrovio.ui.tour_group.schedule.TourGroupScheduleActivity;
import tw.com.valrovio.ui.tour_group.schedule.TourGroupScheduleActivity_MembersInjector;
import tw.com.valrovio.ui.tour_group.schedule.TourGroupScheduleNormalPromoContract;
import tw.com.valrovio.ui.tour_group.schedule.TourGroupScheduleNormalPromoPresenterModule;
import tw.com.valrovio.ui.tour_group.schedule.TourGroupScheduleSubComponent;

/**
 * Implements AppComponent. The builders and implementations below are private non-static inner
 * classes, so each one is tied to an instance of this class and can only be created from inside
 * it.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Collects what a MemberPromoFragmentSubComponent needs. Both module fields may stay null until
   * build, but the fragment must be supplied through seedInstance.
   */
  private final class MemberPromoFragmentSubComponentBuilder
      extends MemberPromoFragmentSubComponent.Builder {
    private MemberPromoFragmentPresenterModule memberPromoFragmentPresenterModule;

    private RepositoryModule repositoryModule;

    private MemberPromoFragment seedInstance;

    @Override
    public MemberPromoFragmentSubComponent build() {
      // A missing module is replaced by a new default instance rather than rejected, so a caller
      // only has to supply the fragment.
      if (memberPromoFragmentPresenterModule == null) {
        this.memberPromoFragmentPresenterModule = new MemberPromoFragmentPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // The seed check runs after the defaults are filled. A failed build therefore still leaves
      // the builder holding default modules, and a later build after seedInstance reuses those
      // same objects.
      if (seedInstance == null) {
        throw new IllegalStateException(
            MemberPromoFragment.class.getCanonicalName() + " must be set");
      }
      // The implementation receives this builder. Calling build twice yields two components that
      // hold the same module references.
      return new MemberPromoFragmentSubComponentImpl(this);
    }

    @Override
    public void seedInstance(MemberPromoFragment instance) {
      // A null argument throws here at once, so the check in build only fires when seedInstance
      // was never called at all.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects HotelSearchActivity. This is the only implementation here whose presenter takes two
   * repositories: one from hotelSearchRepositoryProvider and one from googleApiRepositoryProvider.
   */
  private final class HotelSearchSubComponentImpl implements HotelSearchSubComponent {
    private HotelSearchPresenterModule hotelSearchPresenterModule;

    private RepositoryModule repositoryModule;

    /**
     * The activity given to the builder. getView wraps this instance, not the one later passed to
     * inject.
     */
    private HotelSearchActivity seedInstance;

    /**
     * All state comes from the builder. build has already replaced null modules and checked the
     * seed, so these fields are non-null once the constructor returns.
     */
    private HotelSearchSubComponentImpl(HotelSearchSubComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Asks the module to present the seeded activity as the contract's View. The null check turns
     * a null from the module into an exception carrying the shared message.
     */
    private HotelSearchContract.View getView() {
      return Preconditions.checkNotNull(
          hotelSearchPresenterModule.hotelSearchActivityProvider(seedInstance),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Nothing is cached. Each call runs getView and both repository providers again, then asks the
     * module for a presenter. Java evaluates arguments left to right, so a null view fails before
     * either repository provider is called.
     */
    private HotelSearchContract.Presenter getPresenter() {
      return Preconditions.checkNotNull(
          hotelSearchPresenterModule.hotelSearchPresenterProvider(
              getView(),
              Preconditions.checkNotNull(
                  repositoryModule.hotelSearchRepositoryProvider(),
                  "Cannot return null from a non-@Nullable @Provides method"),
              Preconditions.checkNotNull(
                  repositoryModule.googleApiRepositoryProvider(),
                  "Cannot return null from a non-@Nullable @Provides method")),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Copies references only. The builder's module objects are shared, not duplicated.
     */
    private void initialize(final HotelSearchSubComponentBuilder builder) {

      this.seedInstance = builder.seedInstance;

      this.hotelSearchPresenterModule = builder.hotelSearchPresenterModule;

      this.repositoryModule = builder.repositoryModule;
    }

    /**
     * Example: after seedInstance(a) and build, inject(a) gets view v from
     * hotelSearchActivityProvider(a), then repositories r1 and r2, builds presenter p from (v, r1,
     * r2), and stores p into a through the members injector.
     */
    @Override
    public void inject(HotelSearchActivity activity) {
      injectHotelSearchActivity(activity);
    }

    /**
     * Returns the same instance it was given; inject discards that return value.
     */
    private HotelSearchActivity injectHotelSearchActivity(HotelSearchActivity instance) {
      // The presenter is fully assembled before the injector runs, so a null from any provider
      // throws before the activity's field is written.
      HotelSearchActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Builder for QRCodeScanner. Defaults fill any missing module, and the scanner itself is
   * mandatory.
   */
  private final class QrcodeSubComponentBuilder extends QrcodeSubComponent.Builder {
    private QrcodePresenterModule qrcodePresenterModule;

    private RepositoryModule repositoryModule;

    private QRCodeScanner seedInstance;

    @Override
    public QrcodeSubComponent build() {
      if (qrcodePresenterModule == null) {
        this.qrcodePresenterModule = new QrcodePresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Fails with IllegalStateException when seedInstance was never called. The message is the
      // scanner's canonical class name followed by " must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(QRCodeScanner.class.getCanonicalName() + " must be set");
      }
      return new QrcodeSubComponentImpl(this);
    }

    @Override
    public void seedInstance(QRCodeScanner instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Gives QRCodeScanner a QrcodeContract presenter built from the scanner, seen as a View, and a
   * single QR code repository.
   */
  private final class QrcodeSubComponentImpl implements QrcodeSubComponent {
    private QrcodePresenterModule qrcodePresenterModule;

    private RepositoryModule repositoryModule;

    private QRCodeScanner seedInstance;

    private QrcodeSubComponentImpl(QrcodeSubComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * qrcodeActivityProvider receives the scanner passed to seedInstance; the argument of inject
     * plays no part in building the view.
     */
    private QrcodeContract.View getView() {
      return Preconditions.checkNotNull(
          qrcodePresenterModule.qrcodeActivityProvider(seedInstance),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Built on demand at each call. The repository from qrCodeRepositoryProvider is null-checked
     * before qrcodePresenterProvider runs, and the finished presenter is checked again afterwards.
     */
    private QrcodeContract.Presenter getPresenter() {
      return Preconditions.checkNotNull(
          qrcodePresenterModule.qrcodePresenterProvider(
              getView(),
              Preconditions.checkNotNull(
                  repositoryModule.qrCodeRepositoryProvider(),
                  "Cannot return null from a non-@Nullable @Provides method")),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    private void initialize(final QrcodeSubComponentBuilder builder) {

      this.seedInstance = builder.seedInstance;

      this.qrcodePresenterModule = builder.qrcodePresenterModule;

      this.repositoryModule = builder.repositoryModule;
    }

    /**
     * The seed and the injected object are separate inputs. If they differ, the scanner being
     * injected receives a presenter whose view is the seeded scanner.
     */
    @Override
    public void inject(QRCodeScanner qrCodeScanner) {
      injectQRCodeScanner(qrCodeScanner);
    }

    /**
     * Sets the presenter through QRCodeScanner_MembersInjector and returns its argument unchanged.
     */
    private QRCodeScanner injectQRCodeScanner(QRCodeScanner instance) {
      QRCodeScanner_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Builder for TicketPopularCityFragment. As with the other builders, only the fragment must be
   * provided.
   */
  private final class PopularCitySubComponentBuilder extends PopularCitySubComponent.Builder {
    private PopularCityPresenterModule popularCityPresenterModule;

    private RepositoryModule repositoryModule;

    private TicketPopularCityFragment seedInstance;

    @Override
    public PopularCitySubComponent build() {
      if (popularCityPresenterModule == null) {
        this.popularCityPresenterModule = new PopularCityPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            TicketPopularCityFragment.class.getCanonicalName() + " must be set");
      }
      // Reached only with both modules non-null and a seeded fragment, which is what the
      // implementation's getters rely on.
      return new PopularCitySubComponentImpl(this);
    }

    @Override
    public void seedInstance(TicketPopularCityFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Pairs TicketPopularCityFragment with a presenter fed by cityRepositoryProvider, the same
   * repository provider AllPlaceSubComponentImpl uses.
   */
  private final class PopularCitySubComponentImpl implements PopularCitySubComponent {
    private PopularCityPresenterModule popularCityPresenterModule;

    private RepositoryModule repositoryModule;

    private TicketPopularCityFragment seedInstance;

    private PopularCitySubComponentImpl(PopularCitySubComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * popularCityFragmentProvider exposes the seeded fragment as TicketPopularCityContract.View.
     */
    private TicketPopularCityContract.View getView() {
      return Preconditions.checkNotNull(
          popularCityPresenterModule.popularCityFragmentProvider(seedInstance),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * This class holds no presenter field. A second inject on the same component therefore runs
     * the whole provider chain through the module again.
     */
    private TicketPopularCityContract.Presenter getPresenter() {
      return Preconditions.checkNotNull(
          popularCityPresenterModule.popularCityPresenterProvider(
              getView(),
              Preconditions.checkNotNull(
                  repositoryModule.cityRepositoryProvider(),
                  "Cannot return null from a non-@Nullable @Provides method")),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    private void initialize(final PopularCitySubComponentBuilder builder) {

      this.seedInstance = builder.seedInstance;

      this.popularCityPresenterModule = builder.popularCityPresenterModule;

      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(TicketPopularCityFragment fragment) {
      injectTicketPopularCityFragment(fragment);
    }

    /**
     * Returns its argument after TicketPopularCityFragment_MembersInjector has written the
     * presenter into it.
     */
    private TicketPopularCityFragment injectTicketPopularCityFragment(
        TicketPopularCityFragment instance) {
      TicketPopularCityFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Builder for TicketAllPlaceFragment. AllPlacePresenterModule and RepositoryModule default to
   * new instances when absent.
   */
  private final class AllPlaceSubComponentBuilder extends AllPlaceSubComponent.Builder {
    private AllPlacePresenterModule allPlacePresenterModule;

    private RepositoryModule repositoryModule;

    private TicketAllPlaceFragment seedInstance;

    @Override
    public AllPlaceSubComponent build() {
      if (allPlacePresenterModule == null) {
        this.allPlacePresenterModule = new AllPlacePresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Throws IllegalStateException naming TicketAllPlaceFragment when no fragment was seeded,
      // before any implementation object exists.
      if (seedInstance == null) {
        throw new IllegalStateException(
            TicketAllPlaceFragment.class.getCanonicalName() + " must be set");
      }
      return new AllPlaceSubComponentImpl(this);
    }

    @Override
    public void seedInstance(TicketAllPlaceFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same structure as PopularCitySubComponentImpl, but it goes through AllPlacePresenterModule and
   * the TicketAllPlaceContract types.
   */
  private final class AllPlaceSubComponentImpl implements AllPlaceSubComponent {
    private AllPlacePresenterModule allPlacePresenterModule;

    private RepositoryModule repositoryModule;

    private TicketAllPlaceFragment seedInstance;

    private AllPlaceSubComponentImpl(AllPlaceSubComponentBuilder builder) {
      initialize(builder);
    }

    private TicketAllPlaceContract.View getView() {
      return Preconditions.checkNotNull(
          allPlacePresenterModule.allPlaceFragmentProvider(seedInstance),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The view is computed first, then cityRepositoryProvider, then allPlacePresenterProvider
     * combines them. A null at any step throws a NullPointerException with the shared message.
     */
    private TicketAllPlaceContract.Presenter getPresenter() {
      return Preconditions.checkNotNull(
          allPlacePresenterModule.allPlacePresenterProvider(
              getView(),
              Preconditions.checkNotNull(
                  repositoryModule.cityRepositoryProvider(),
                  "Cannot return null from a non-@Nullable @Provides method")),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    private void initialize(final AllPlaceSubComponentBuilder builder) {

      this.seedInstance = builder.seedInstance;

      this.allPlacePresenterModule = builder.allPlacePresenterModule;

      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(TicketAllPlaceFragment fragment) {
      injectTicketAllPlaceFragment(fragment);
    }

    /**
     * Hands the fresh presenter to TicketAllPlaceFragment_MembersInjector and returns the same
     * fragment.
     */
    private TicketAllPlaceFragment injectTicketAllPlaceFragment(TicketAllPlaceFragment instance) {
      TicketAllPlaceFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Builder for MemberFragment. It defaults MemberPresenterModule and RepositoryModule and
   * requires the fragment.
   */
  private final class MemberSubComponentBuilder extends MemberSubComponent.Builder {
    private MemberPresenterModule memberPresenterModule;

    private RepositoryModule repositoryModule;

    private MemberFragment seedInstance;

    @Override
    public MemberSubComponent build() {
      if (memberPresenterModule == null) {
        this.memberPresenterModule = new MemberPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(MemberFragment.class.getCanonicalName() + " must be set");
      }
      return new MemberSubComponentImpl(this);
    }

    @Override
    public void seedInstance(MemberFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects MemberFragment with a MemberContract presenter backed by memberRepositoryProvider.
   */
  private final class MemberSubComponentImpl implements MemberSubComponent {
    private MemberPresenterModule memberPresenterModule;

    private RepositoryModule repositoryModule;

    private MemberFragment seedInstance;

    private MemberSubComponentImpl(MemberSubComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * memberFragmentProvider turns the seeded fragment into the MemberContract.View handed to the
     * presenter.
     */
    private MemberContract.View getView() {
      return Preconditions.checkNotNull(
          memberPresenterModule.memberFragmentProvider(seedInstance),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * memberPresenterProvide receives the view and memberRepositoryProvider's result. Both are
     * null-checked, as is the presenter it returns.
     */
    private MemberContract.Presenter getPresenter() {
      return Preconditions.checkNotNull(
          memberPresenterModule.memberPresenterProvide(
              getView(),
              Preconditions.checkNotNull(
                  repositoryModule.memberRepositoryProvider(),
                  "Cannot return null from a non-@Nullable @Provides method")),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    private void initialize(final MemberSubComponentBuilder builder) {

      this.seedInstance = builder.seedInstance;

      this.memberPresenterModule = builder.memberPresenterModule;

      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(MemberFragment fragment) {
      injectMemberFragment(fragment);
    }

    /**
     * The field write happens through MemberFragment_MembersInjector after the presenter is built.
     */
    private MemberFragment injectMemberFragment(MemberFragment instance) {
      MemberFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Builder for ScheduleFragment. The seed check comes last, after the module defaults are in
   * place.
   */
  private final class ScheduleSubComponentBuilder extends ScheduleSubComponent.Builder {
    private SchedulePresenterModule schedulePresenterModule;

    private RepositoryModule repositoryModule;

    private ScheduleFragment seedInstance;

    @Override
    public ScheduleSubComponent build() {
      if (schedulePresenterModule == null) {
        this.schedulePresenterModule = new SchedulePresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ScheduleFragment.class.getCanonicalName() + " must be set");
      }
      return new ScheduleSubComponentImpl(this);
    }

    @Override
    public void seedInstance(ScheduleFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects ScheduleFragment with a ScheduleContract presenter backed by
   * scheduleRepositoryProvider.
   */
  private final class ScheduleSubComponentImpl implements ScheduleSubComponent {
    private SchedulePresenterModule schedulePresenterModule;

    private RepositoryModule repositoryModule;

    private ScheduleFragment seedInstance;

    private ScheduleSubComponentImpl(ScheduleSubComponentBuilder builder) {
      initialize(builder);
    }

    private ScheduleContract.View getView() {
      return Preconditions.checkNotNull(
          schedulePresenterModule.scheduleFragmentProvider(seedInstance),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * schedulePresenterProvide combines the view from getView with the schedule repository. Each
     * call of this method yields whatever those providers return afresh.
     */
    private ScheduleContract.Presenter getPresenter() {
      return Preconditions.checkNotNull(
          schedulePresenterModule.schedulePresenterProvide(
              getView(),
              Preconditions.checkNotNull(
                  repositoryModule.scheduleRepositoryProvider(),
                  "Cannot return null from a non-@Nullable @Provides method")),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    private void initialize(final ScheduleSubComponentBuilder builder) {

      this.seedInstance = builder.seedInstance;

      this.schedulePresenterModule = builder.schedulePresenterModule;

      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(ScheduleFragment fragment) {
      injectScheduleFragment(fragment);
    }

    /**
     * Writes the presenter through ScheduleFragment_MembersInjector and returns the fragment it
     * received.
     */
    private ScheduleFragment injectScheduleFragment(ScheduleFragment instance) {
      ScheduleFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Builder for NotificationFragment. NotificationPresenterModule and RepositoryModule fall back
   * to new defaults.
   */
  private final class NotificationSubComponentBuilder extends NotificationSubComponent.Builder {
    private NotificationPresenterModule notificationPresenterModule;

    private RepositoryModule repositoryModule;

    private NotificationFragment seedInstance;

    @Override
    public NotificationSubComponent build() {
      if (notificationPresenterModule == null) {
        this.notificationPresenterModule = new NotificationPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            NotificationFragment.class.getCanonicalName() + " must be set");
      }
      return new NotificationSubComponentImpl(this);
    }

    @Override
    public void seedInstance(NotificationFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects NotificationFragment with a NotificationContract presenter backed by
   * notificationRepositoryProvider.
   */
  private final class NotificationSubComponentImpl implements NotificationSubComponent {
    private NotificationPresenterModule notificationPresenterModule;

    private RepositoryModule repositoryModule;

    private NotificationFragment seedInstance;

    private NotificationSubComponentImpl(NotificationSubComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * notificationFragmentProvider adapts the seeded fragment to NotificationContract.View.
     */
    private NotificationContract.View getView() {
      return Preconditions.checkNotNull(
          notificationPresenterModule.notificationFragmentProvider(seedInstance),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Order of work: view, then notification repository, then notificationPresenterProvider. Each
     * result is null-checked before it is used.
     */
    private NotificationContract.Presenter getPresenter() {
      return Preconditions.checkNotNull(
          notificationPresenterModule.notificationPresenterProvider(
              getView(),
              Preconditions.checkNotNull(
                  repositoryModule.notificationRepositoryProvider(),
                  "Cannot return null from a non-@Nullable @Provides method")),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    private void initialize(final NotificationSubComponentBuilder builder) {

      this.seedInstance = builder.seedInstance;

      this.notificationPresenterModule = builder.notificationPresenterModule;

      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(NotificationFragment fragment) {
      injectNotificationFragment(fragment);
    }

    /**
     * The presenter goes into the fragment through NotificationFragment_MembersInjector; the
     * fragment is returned unchanged.
     */
    private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
      NotificationFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Builder for TourGroupScheduleActivity. It defaults TourGroupScheduleNormalPromoPresenterModule
   * and RepositoryModule and requires the activity.
   */
  private final class TourGroupScheduleSubComponentBuilder
      extends TourGroupScheduleSubComponent.Builder {
    private TourGroupScheduleNormalPromoPresenterModule tourGroupScheduleNormalPromoPresenterModule;

    private RepositoryModule repositoryModule;

    private TourGroupScheduleActivity seedInstance;

    @Override
    public TourGroupScheduleSubComponent build() {
      if (tourGroupScheduleNormalPromoPresenterModule == null) {
        this.tourGroupScheduleNormalPromoPresenterModule =
            new TourGroupScheduleNormalPromoPresenterModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            TourGroupScheduleActivity.class.getCanonicalName() + " must be set");
      }
      return new TourGroupScheduleSubComponentImpl(this);
    }

    @Override
    public void seedInstance(TourGroupScheduleActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects TourGroupScheduleActivity with a TourGroupScheduleNormalPromoContract presenter. Its
   * calls go to TourGroupScheduleNormalPromoPresenterModule even though those methods share names
   * with QrcodePresenterModule's providers.
   */
  private final class TourGroupScheduleSubComponentImpl implements TourGroupScheduleSubComponent {
    private TourGroupScheduleNormalPromoPresenterModule tourGroupScheduleNormalPromoPresenterModule;

    private RepositoryModule repositoryModule;

    private TourGroupScheduleActivity seedInstance;

    private TourGroupScheduleSubComponentImpl(TourGroupScheduleSubComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * qrcodeActivityProvider here belongs to TourGroupScheduleNormalPromoPresenterModule and
     * yields a TourGroupScheduleNormalPromoContract.View from the seeded activity.
     */
    private TourGroupScheduleNormalPromoContract.View getView() {
      return Preconditions.checkNotNull(
          tourGroupScheduleNormalPromoPresenterModule.qrcodeActivityProvider(seedInstance),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    private TourGroupScheduleNormalPromoContract.Presenter getPresenter() {
      // The repository comes from memberPromoRepositoryProvider, and the presenter from this
      // module's qrcodePresenterProvider.
      return Preconditions.checkNotNull(
          tourGroupScheduleNormalPromoPresenterModule.qrcodePresenterProvider(
              getView(),
              Preconditions.checkNotNull(
                  repositoryModule.memberPromoRepositoryProvider(),
                  "Cannot return null from a non-@Nullable @Provides method")),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    private void initialize(final TourGroupScheduleSubComponentBuilder builder) {

      this.seedInstance = builder.seedInstance;

      this.tourGroupScheduleNormalPromoPresenterModule =
          builder.tourGroupScheduleNormalPromoPresenterModule;

      this.repositoryModule = builder.repositoryModule;
    }

    @Override
    public void inject(TourGroupScheduleActivity activity) {
      injectTourGroupScheduleActivity(activity);
    }

    /**
     * Unlike the other injectors, this one writes the presenter through injectPromoPresenter
     * rather than injectPresenter.
     */
    private TourGroupScheduleActivity injectTourGroupScheduleActivity(
        TourGroupScheduleActivity instance) {
      TourGroupScheduleActivity_MembersInjector.injectPromoPresenter(instance, getPresenter());
      return instance;
    }
  }
}
