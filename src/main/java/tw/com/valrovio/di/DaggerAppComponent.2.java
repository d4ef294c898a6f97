/*
 * Builds the application's object graph. A Builder checks that an application instance was
 * supplied, fills in a default AppModule, and hands itself to the component. The component's
 * initialize step creates the subcomponent builder providers and copies the application and module
 * out of the builder. inject(Valrovio) then assigns the dispatching injectors for activities,
 * broadcast receivers, fragments, services and content providers onto the application and flags it
 * as injected. The inner MemberPromoFragment subcomponent gives a fragment its presenter, built
 * from a view derived from its seed fragment and a repository from RepositoryModule.
 */
package tw.com.valrovio.di;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.Valrovio;
import tw.com.valrovio.di.activity.bulletin.NotificationBulletinSubComponent;
import tw.com.valrovio.di.activity.city.CitySubComponent;
import tw.com.valrovio.di.activity.hotel.HotelSearchSubComponent;
import tw.com.valrovio.di.activity.main.MainSubComponent;
import tw.com.valrovio.di.activity.member.epaper.MemberEPaperSubComponent;
import tw.com.valrovio.di.activity.member.eticket.ETicketSubComponent;
import tw.com.valrovio.di.activity.member.login.LoginSubComponent;
import tw.com.valrovio.di.activity.member.login.tourPartner.TourPartnerSubComponent;
import tw.com.valrovio.di.activity.member.modify.MemberModifyDataSubComponent;
import tw.com.valrovio.di.activity.member.order.MemberOrderSubComponent;
import tw.com.valrovio.di.activity.member.order.detail.MemberOrderDetailSubComponent;
import tw.com.valrovio.di.activity.member.password.modify.ModifyPasswordSubComponent;
import tw.com.valrovio.di.activity.member.pax.MemberPaxSubComponent;
import tw.com.valrovio.di.activity.member.pax.insert.MemberPaxInsertSubComponent;
import tw.com.valrovio.di.activity.member.pax.modify.MemberPaxModifySubComponent;
import tw.com.valrovio.di.activity.member.promo.AvailablePromoSubComponent;
import tw.com.valrovio.di.activity.member.promo.MemberPromoActivitySubComponent;
import tw.com.valrovio.di.activity.member.promo.MemberPromoFragmentPresenterModule;
import tw.com.valrovio.di.activity.member.promo.MemberPromoFragmentSubComponent;
import tw.com.valrovio.di.activity.member.register.RegisterSubComponent;
import tw.com.valrovio.di.activity.member.trace.ProductTraceSubComponent;
import tw.com.valrovio.di.activity.payment.PaymentHomeSubComponent;
import tw.com.valrovio.di.activity.payment.receipt.PaymentReceiptSubComponent;
import tw.com.valrovio.di.activity.qrcode.QrcodeSubComponent;
import tw.com.valrovio.di.activity.schedule.ScheduleShareSendMailSubComponent;
import tw.com.valrovio.di.activity.schedule.base.ScheduleBaseInformationSubComponent;
import tw.com.valrovio.di.activity.schedule.detail.ScheduleDetailSubcomponent;
import tw.com.valrovio.di.activity.schedule.modify.custom.CustomScheduleModifySubComponent;
import tw.com.valrovio.di.activity.schedule.modify.time.ScheduleTimeModifySubComponent;
import tw.com.valrovio.di.activity.schedule.share.ScheduleShareSubComponent;
import tw.com.valrovio.di.activity.search.SearchSubComponent;
import tw.com.valrovio.di.activity.ticket.cart.TicketCartSubComponent;
import tw.com.valrovio.di.activity.ticket.dm.DmSubComponent;
import tw.com.valrovio.di.activity.ticket.order.TicketOrderSubComponent;
import tw.com.valrovio.di.activity.ticket.order.orderTerms.TicketOrderTermsSubComponent;
import tw.com.valrovio.di.activity.ticket.order.promo.TicketOrderPromoSubComponent;
import tw.com.valrovio.di.activity.ticket.store.TicketStoreSubComponent;
import tw.com.valrovio.di.activity.ticket.ticketDetail.TicketDetailSubComponent;
import tw.com.valrovio.di.activity.ticket.ticketList.TicketListSubComponent;
import tw.com.valrovio.di.activity.ticket.ticketSelectNumber.TicketSelectNumberSubComponent;
import tw.com.valrovio.di.fragment.allPlace.AllPlaceSubComponent;
import tw.com.valrovio.di.fragment.member.MemberSubComponent;
import tw.com.valrovio.di.fragment.notification.NotificationSubComponent;
import tw.com.valrovio.di.fragment.popularCity.PopularCitySubComponent;
import tw.com.valrovio.di.fragment.schedule.ScheduleSubComponent;
import tw.com.valrovio.di.repository.RepositoryModule;
import tw.com.valrovio.ui.member.promo.MemberPromoContract;
import tw.com.valrovio.ui.member.promo.MemberPromoFragment;
import tw.com.valrovio.ui.member.promo.MemberPromoFragment_MembersInjector;
import tw.com.valrovio.ui.tour_group.schedule.TourGroupScheduleSubComponent;

/**
 * Root component for the Valrovio application. It holds one provider per subcomponent builder,
 * plus the application instance and the AppModule taken from its Builder.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * None of the provider fields has an initializer, so each stays null until initialize assigns
   * it; calling get() on one before that would throw NullPointerException.
   */
  private Provider<LoginSubComponent.Builder> loginSubComponentBuilderProvider;

  /**
   * Holding a Provider instead of a builder object means no builder exists until something calls
   * get(), and the component itself never keeps a builder around.
   */
  private Provider<RegisterSubComponent.Builder> registerSubComponentBuilderProvider;

  private Provider<MemberPaxSubComponent.Builder> memberPaxSubComponentBuilderProvider;

  private Provider<MemberPaxInsertSubComponent.Builder>
      memberPaxInsertSubComponentBuilderProvider;

  private Provider<MemberPaxModifySubComponent.Builder>
      memberPaxModifySubComponentBuilderProvider;

  private Provider<MemberModifyDataSubComponent.Builder>
      memberModifyDataSubComponentBuilderProvider;

  private Provider<TicketDetailSubComponent.Builder> ticketDetailSubComponentBuilderProvider;

  private Provider<TicketListSubComponent.Builder> ticketListSubComponentBuilderProvider;

  private Provider<TicketSelectNumberSubComponent.Builder>
      ticketSelectNumberSubComponentBuilderProvider;

  private Provider<SearchSubComponent.Builder> searchSubComponentBuilderProvider;

  private Provider<CitySubComponent.Builder> citySubComponentBuilderProvider;

  private Provider<PopularCitySubComponent.Builder> popularCitySubComponentBuilderProvider;

  private Provider<AllPlaceSubComponent.Builder> allPlaceSubComponentBuilderProvider;

  private Provider<TicketOrderSubComponent.Builder> ticketOrderSubComponentBuilderProvider;

  private Provider<TicketCartSubComponent.Builder> ticketCartSubComponentBuilderProvider;

  private Provider<TicketOrderTermsSubComponent.Builder>
      ticketOrderTermsSubComponentBuilderProvider;

  private Provider<TicketOrderPromoSubComponent.Builder>
      ticketOrderPromoSubComponentBuilderProvider;

  /**
   * Builders whose types come from the di.fragment packages, such as this member one, sit beside
   * the di.activity ones, and the component stores and wires both kinds in the same way.
   */
  private Provider<MemberSubComponent.Builder> memberSubComponentBuilderProvider;

  private Provider<MemberOrderSubComponent.Builder> memberOrderSubComponentBuilderProvider;

  private Provider<MemberOrderDetailSubComponent.Builder>
      memberOrderDetailSubComponentBuilderProvider;

  private Provider<MemberPromoActivitySubComponent.Builder>
      memberPromoActivitySubComponentBuilderProvider;

  private Provider<AvailablePromoSubComponent.Builder> availablePromoSubComponentBuilderProvider;

  private Provider<MemberEPaperSubComponent.Builder> memberEPaperSubComponentBuilderProvider;

  private Provider<PaymentHomeSubComponent.Builder> paymentHomeSubComponentBuilderProvider;

  private Provider<PaymentReceiptSubComponent.Builder> paymentReceiptSubComponentBuilderProvider;

  private Provider<TicketStoreSubComponent.Builder> ticketStoreSubComponentBuilderProvider;

  private Provider<DmSubComponent.Builder> dmSubComponentBuilderProvider;

  private Provider<ProductTraceSubComponent.Builder> productTraceSubComponentBuilderProvider;

  private Provider<ModifyPasswordSubComponent.Builder> modifyPasswordSubComponentBuilderProvider;

  private Provider<NotificationSubComponent.Builder> notificationSubComponentBuilderProvider;

  private Provider<MainSubComponent.Builder> mainSubComponentBuilderProvider;

  private Provider<ScheduleSubComponent.Builder> scheduleSubComponentBuilderProvider;

  private Provider<ScheduleDetailSubcomponent.Builder> scheduleDetailSubcomponentBuilderProvider;

  private Provider<ScheduleShareSendMailSubComponent.Builder>
      scheduleShareSendMailSubComponentBuilderProvider;

  private Provider<ScheduleShareSubComponent.Builder> scheduleShareSubComponentBuilderProvider;

  private Provider<CustomScheduleModifySubComponent.Builder>
      customScheduleModifySubComponentBuilderProvider;

  private Provider<ScheduleBaseInformationSubComponent.Builder>
      scheduleBaseInformationSubComponentBuilderProvider;

  private Provider<ScheduleTimeModifySubComponent.Builder>
      scheduleTimeModifySubComponentBuilderProvider;

  private Provider<TourPartnerSubComponent.Builder> tourPartnerSubComponentBuilderProvider;

  private Provider<NotificationBulletinSubComponent.Builder>
      notificationBulletinSubComponentBuilderProvider;

  private Provider<ETicketSubComponent.Builder> eTicketSubComponentBuilderProvider;

  private Provider<HotelSearchSubComponent.Builder> hotelSearchSubComponentBuilderProvider;

  private Provider<QrcodeSubComponent.Builder> qrcodeSubComponentBuilderProvider;

  /**
   * This subcomponent type is imported from a ui package rather than a di package, but its
   * provider is declared and wired exactly like the rest.
   */
  private Provider<TourGroupScheduleSubComponent.Builder>
      tourGroupScheduleSubComponentBuilderProvider;

  private Provider<MemberPromoFragmentSubComponent.Builder>
      memberPromoFragmentSubComponentBuilderProvider;

  /**
   * For a component made through Builder.build() this is never null, because build() substitutes a
   * new AppModule when none was set.
   */
  private AppModule appModule;

  /**
   * For a component made through Builder.build() this is non-null, because build() throws before
   * construction when the application is missing.
   */
  private Valrovio application;

  /**
   * The anonymous providers created here never read the builder parameter, so the builder is not
   * kept alive by them once initialize returns.
   */
  private void initialize(final DaggerAppComponent.Builder builder) {
    // get() returns a newly constructed builder on every call, so two callers never receive the
    // same builder object; every provider below repeats this pattern.
    this.loginSubComponentBuilderProvider =
        new Provider<LoginSubComponent.Builder>() {
          @Override
          public LoginSubComponent.Builder get() {
            return new LoginSubComponentBuilder();
          }
        };
    this.registerSubComponentBuilderProvider =
        new Provider<RegisterSubComponent.Builder>() {
          @Override
          public RegisterSubComponent.Builder get() {
            return new RegisterSubComponentBuilder();
          }
        };
    this.memberPaxSubComponentBuilderProvider =
        new Provider<MemberPaxSubComponent.Builder>() {
          @Override
          public MemberPaxSubComponent.Builder get() {
            return new MemberPaxSubComponentBuilder();
          }
        };
    this.memberPaxInsertSubComponentBuilderProvider =
        new Provider<MemberPaxInsertSubComponent.Builder>() {
          @Override
          public MemberPaxInsertSubComponent.Builder get() {
            return new MemberPaxInsertSubComponentBuilder();
          }
        };
    this.memberPaxModifySubComponentBuilderProvider =
        new Provider<MemberPaxModifySubComponent.Builder>() {
          @Override
          public MemberPaxModifySubComponent.Builder get() {
            return new MemberPaxModifySubComponentBuilder();
          }
        };
    this.memberModifyDataSubComponentBuilderProvider =
        new Provider<MemberModifyDataSubComponent.Builder>() {
          @Override
          public MemberModifyDataSubComponent.Builder get() {
            return new MemberModifyDataSubComponentBuilder();
          }
        };
    this.ticketDetailSubComponentBuilderProvider =
        new Provider<TicketDetailSubComponent.Builder>() {
          @Override
          public TicketDetailSubComponent.Builder get() {
            return new TicketDetailSubComponentBuilder();
          }
        };
    this.ticketListSubComponentBuilderProvider =
        new Provider<TicketListSubComponent.Builder>() {
          @Override
          public TicketListSubComponent.Builder get() {
            return new TicketListSubComponentBuilder();
          }
        };
    this.ticketSelectNumberSubComponentBuilderProvider =
        new Provider<TicketSelectNumberSubComponent.Builder>() {
          @Override
          public TicketSelectNumberSubComponent.Builder get() {
            return new TicketSelectNumberSubComponentBuilder();
          }
        };
    this.searchSubComponentBuilderProvider =
        new Provider<SearchSubComponent.Builder>() {
          @Override
          public SearchSubComponent.Builder get() {
            return new SearchSubComponentBuilder();
          }
        };
    this.citySubComponentBuilderProvider =
        new Provider<CitySubComponent.Builder>() {
          @Override
          public CitySubComponent.Builder get() {
            return new CitySubComponentBuilder();
          }
        };
    this.popularCitySubComponentBuilderProvider =
        new Provider<PopularCitySubComponent.Builder>() {
          @Override
          public PopularCitySubComponent.Builder get() {
            return new PopularCitySubComponentBuilder();
          }
        };
    this.allPlaceSubComponentBuilderProvider =
        new Provider<AllPlaceSubComponent.Builder>() {
          @Override
          public AllPlaceSubComponent.Builder get() {
            return new AllPlaceSubComponentBuilder();
          }
        };
    this.ticketOrderSubComponentBuilderProvider =
        new Provider<TicketOrderSubComponent.Builder>() {
          @Override
          public TicketOrderSubComponent.Builder get() {
            return new TicketOrderSubComponentBuilder();
          }
        };
    this.ticketCartSubComponentBuilderProvider =
        new Provider<TicketCartSubComponent.Builder>() {
          @Override
          public TicketCartSubComponent.Builder get() {
            return new TicketCartSubComponentBuilder();
          }
        };
    this.ticketOrderTermsSubComponentBuilderProvider =
        new Provider<TicketOrderTermsSubComponent.Builder>() {
          @Override
          public TicketOrderTermsSubComponent.Builder get() {
            return new TicketOrderTermsSubComponentBuilder();
          }
        };
    this.ticketOrderPromoSubComponentBuilderProvider =
        new Provider<TicketOrderPromoSubComponent.Builder>() {
          @Override
          public TicketOrderPromoSubComponent.Builder get() {
            return new TicketOrderPromoSubComponentBuilder();
          }
        };
    this.memberSubComponentBuilderProvider =
        new Provider<MemberSubComponent.Builder>() {
          @Override
          public MemberSubComponent.Builder get() {
            return new MemberSubComponentBuilder();
          }
        };
    this.memberOrderSubComponentBuilderProvider =
        new Provider<MemberOrderSubComponent.Builder>() {
          @Override
          public MemberOrderSubComponent.Builder get() {
            return new MemberOrderSubComponentBuilder();
          }
        };
    this.memberOrderDetailSubComponentBuilderProvider =
        new Provider<MemberOrderDetailSubComponent.Builder>() {
          @Override
          public MemberOrderDetailSubComponent.Builder get() {
            return new MemberOrderDetailSubComponentBuilder();
          }
        };
    this.memberPromoActivitySubComponentBuilderProvider =
        new Provider<MemberPromoActivitySubComponent.Builder>() {
          @Override
          public MemberPromoActivitySubComponent.Builder get() {
            return new MemberPromoActivitySubComponentBuilder();
          }
        };
    this.availablePromoSubComponentBuilderProvider =
        new Provider<AvailablePromoSubComponent.Builder>() {
          @Override
          public AvailablePromoSubComponent.Builder get() {
            return new AvailablePromoSubComponentBuilder();
          }
        };
    this.memberEPaperSubComponentBuilderProvider =
        new Provider<MemberEPaperSubComponent.Builder>() {
          @Override
          public MemberEPaperSubComponent.Builder get() {
            return new MemberEPaperSubComponentBuilder();
          }
        };
    this.paymentHomeSubComponentBuilderProvider =
        new Provider<PaymentHomeSubComponent.Builder>() {
          @Override
          public PaymentHomeSubComponent.Builder get() {
            return new PaymentHomeSubComponentBuilder();
          }
        };
    this.paymentReceiptSubComponentBuilderProvider =
        new Provider<PaymentReceiptSubComponent.Builder>() {
          @Override
          public PaymentReceiptSubComponent.Builder get() {
            return new PaymentReceiptSubComponentBuilder();
          }
        };
    this.ticketStoreSubComponentBuilderProvider =
        new Provider<TicketStoreSubComponent.Builder>() {
          @Override
          public TicketStoreSubComponent.Builder get() {
            return new TicketStoreSubComponentBuilder();
          }
        };
    this.dmSubComponentBuilderProvider =
        new Provider<DmSubComponent.Builder>() {
          @Override
          public DmSubComponent.Builder get() {
            return new DmSubComponentBuilder();
          }
        };
    this.productTraceSubComponentBuilderProvider =
        new Provider<ProductTraceSubComponent.Builder>() {
          @Override
          public ProductTraceSubComponent.Builder get() {
            return new ProductTraceSubComponentBuilder();
          }
        };
    this.modifyPasswordSubComponentBuilderProvider =
        new Provider<ModifyPasswordSubComponent.Builder>() {
          @Override
          public ModifyPasswordSubComponent.Builder get() {
            return new ModifyPasswordSubComponentBuilder();
          }
        };
    this.notificationSubComponentBuilderProvider =
        new Provider<NotificationSubComponent.Builder>() {
          @Override
          public NotificationSubComponent.Builder get() {
            return new NotificationSubComponentBuilder();
          }
        };
    // As with its neighbours, this provider takes nothing from the builder, so the
    // MainSubComponentBuilder it returns starts out with no state from this method.
    this.mainSubComponentBuilderProvider =
        new Provider<MainSubComponent.Builder>() {
          @Override
          public MainSubComponent.Builder get() {
            return new MainSubComponentBuilder();
          }
        };
    this.scheduleSubComponentBuilderProvider =
        new Provider<ScheduleSubComponent.Builder>() {
          @Override
          public ScheduleSubComponent.Builder get() {
            return new ScheduleSubComponentBuilder();
          }
        };
    this.scheduleDetailSubcomponentBuilderProvider =
        new Provider<ScheduleDetailSubcomponent.Builder>() {
          @Override
          public ScheduleDetailSubcomponent.Builder get() {
            return new ScheduleDetailSubcomponentBuilder();
          }
        };
    this.scheduleShareSendMailSubComponentBuilderProvider =
        new Provider<ScheduleShareSendMailSubComponent.Builder>() {
          @Override
          public ScheduleShareSendMailSubComponent.Builder get() {
            return new ScheduleShareSendMailSubComponentBuilder();
          }
        };
    this.scheduleShareSubComponentBuilderProvider =
        new Provider<ScheduleShareSubComponent.Builder>() {
          @Override
          public ScheduleShareSubComponent.Builder get() {
            return new ScheduleShareSubComponentBuilder();
          }
        };
    this.customScheduleModifySubComponentBuilderProvider =
        new Provider<CustomScheduleModifySubComponent.Builder>() {
          @Override
          public CustomScheduleModifySubComponent.Builder get() {
            return new CustomScheduleModifySubComponentBuilder();
          }
        };
    this.scheduleBaseInformationSubComponentBuilderProvider =
        new Provider<ScheduleBaseInformationSubComponent.Builder>() {
          @Override
          public ScheduleBaseInformationSubComponent.Builder get() {
            return new ScheduleBaseInformationSubComponentBuilder();
          }
        };
    this.scheduleTimeModifySubComponentBuilderProvider =
        new Provider<ScheduleTimeModifySubComponent.Builder>() {
          @Override
          public ScheduleTimeModifySubComponent.Builder get() {
            return new ScheduleTimeModifySubComponentBuilder();
          }
        };
    this.tourPartnerSubComponentBuilderProvider =
        new Provider<TourPartnerSubComponent.Builder>() {
          @Override
          public TourPartnerSubComponent.Builder get() {
            return new TourPartnerSubComponentBuilder();
          }
        };
    this.notificationBulletinSubComponentBuilderProvider =
        new Provider<NotificationBulletinSubComponent.Builder>() {
          @Override
          public NotificationBulletinSubComponent.Builder get() {
            return new NotificationBulletinSubComponentBuilder();
          }
        };
    this.eTicketSubComponentBuilderProvider =
        new Provider<ETicketSubComponent.Builder>() {
          @Override
          public ETicketSubComponent.Builder get() {
            return new ETicketSubComponentBuilder();
          }
        };
    this.hotelSearchSubComponentBuilderProvider =
        new Provider<HotelSearchSubComponent.Builder>() {
          @Override
          public HotelSearchSubComponent.Builder get() {
            return new HotelSearchSubComponentBuilder();
          }
        };
    this.qrcodeSubComponentBuilderProvider =
        new Provider<QrcodeSubComponent.Builder>() {
          @Override
          public QrcodeSubComponent.Builder get() {
            return new QrcodeSubComponentBuilder();
          }
        };
    this.tourGroupScheduleSubComponentBuilderProvider =
        new Provider<TourGroupScheduleSubComponent.Builder>() {
          @Override
          public TourGroupScheduleSubComponent.Builder get() {
            return new TourGroupScheduleSubComponentBuilder();
          }
        };
    // The MemberPromoFragmentSubComponentBuilder made here is the type whose seedInstance,
    // memberPromoFragmentPresenterModule and repositoryModule fields
    // MemberPromoFragmentSubComponentImpl copies in its own initialize.
    this.memberPromoFragmentSubComponentBuilderProvider =
        new Provider<MemberPromoFragmentSubComponent.Builder>() {
          @Override
          public MemberPromoFragmentSubComponent.Builder get() {
            return new MemberPromoFragmentSubComponentBuilder();
          }
        };
    // These two copies are the only state read from the builder; they copy references, so
    // reassigning the builder's fields afterwards does not change this component.
    this.application = builder.application;
    this.appModule = builder.appModule;
  }

  /**
   * The instance returned by injectValrovio is dropped here. Only the side effects on valrovio
   * matter.
   */
  @Override
  public void inject(Valrovio valrovio) {
    injectValrovio(valrovio);
  }

  /**
   * Each injector value comes from a method call made at the moment inject runs, not from a field
   * stored on this component. The same instance it was given is returned.
   */
  private Valrovio injectValrovio(Valrovio instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
    // Runs after the five injector assignments; moving it earlier would flag the application as
    // injected while some of its injector fields were still unassigned.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * Filled through application(...) and consumed by build(). If build() is called twice, the first
   * call stores a new AppModule on the builder and the second reuses it. Both components then
   * share that module while each is a separate DaggerAppComponent.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until build() runs, which replaces a null with a new AppModule.
     */
    private AppModule appModule;

    /**
     * There is no default for this value, so application(...) has to be called before build()
     * succeeds.
     */
    private Valrovio application;

    @Override
    public AppComponent build() {
      // Example: a builder on which only application(app) was called reaches this point with
      // appModule null, gets a new AppModule, passes the application check and builds a component.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Because the module default is applied first, a build() call that throws here has still
      // stored a new AppModule on this builder.
      if (application == null) {
        // The message names the class by its canonical name, for example "tw.com.valrovio.Valrovio
        // must be set", and not by the field.
        throw new IllegalStateException(Valrovio.class.getCanonicalName() + " must be set");
      }
      // The builder itself is passed on, and the component's initialize copies application and
      // appModule out of it.
      return new DaggerAppComponent(this);
    }

    /**
     * Returns this builder so the call can be chained straight into build().
     */
    @Override
    public Builder application(Valrovio app) {
      // A null argument is rejected at once with NullPointerException, so the missing-application
      // case in build() arises only when application(...) was never called.
      this.application = Preconditions.checkNotNull(app);
      return this;
    }
  }

  /**
   * Keeps the fragment it was built for plus two modules, and builds a fresh presenter for the
   * fragment passed to each inject call.
   */
  private final class MemberPromoFragmentSubComponentImpl implements MemberPromoFragmentSubComponent {
    /**
     * Used only as the argument to the presenter module's view provider, not as the injection
     * target.
     */
    private MemberPromoFragment seedInstance;

    /**
     * Copied from the builder without a null check; if it is null, the failure shows up only when
     * getView or getPresenter runs, as a NullPointerException.
     */
    private MemberPromoFragmentPresenterModule memberPromoFragmentPresenterModule;

    /**
     * Supplies the repository that getPresenter passes to the presenter provider, and is read
     * again on every getPresenter call.
     */
    private RepositoryModule repositoryModule;

    /**
     * All state comes from the builder through initialize, which only copies references.
     */
    private MemberPromoFragmentSubComponentImpl(MemberPromoFragmentSubComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Asks the presenter module to turn seedInstance into a MemberPromoContract.View. A null
     * result throws NullPointerException carrying the quoted message instead of passing null on.
     */
    private MemberPromoContract.View getView() {
      return Preconditions.checkNotNull(memberPromoFragmentPresenterModule.memberPromoFragmentProvider(seedInstance), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Evaluation order is getView() first, then the repository provider, then the presenter
     * provider with both results. A null from any of the three provider calls stops the chain with
     * NullPointerException. Nothing is cached, so each call runs all the module methods again.
     */
    private MemberPromoContract.Presenter getPresenter() {
      return Preconditions.checkNotNull(memberPromoFragmentPresenterModule.memberPromoPresenterProvider(getView(), Preconditions.checkNotNull(repositoryModule.memberPromoRepositoryProvider(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Field order here does not matter, since none of the three values is used until getView or
     * getPresenter is called.
     */
    private void initialize(MemberPromoFragmentSubComponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
      this.memberPromoFragmentPresenterModule = builder.memberPromoFragmentPresenterModule;
      this.repositoryModule = builder.repositoryModule;
    }

    /**
     * The fragment argument is the object that receives the presenter, while the presenter's view
     * comes from seedInstance; the two are separate parameters and nothing here checks that they
     * are the same fragment.
     */
    @Override
    public void inject(MemberPromoFragment fragment) {
      injectMemberPromoFragment(fragment);
    }

    /**
     * Builds a new presenter through getPresenter, stores it on the fragment through
     * MemberPromoFragment_MembersInjector, and returns the same fragment it was given.
     */
    private MemberPromoFragment injectMemberPromoFragment(MemberPromoFragment instance) {
      MemberPromoFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }
}
