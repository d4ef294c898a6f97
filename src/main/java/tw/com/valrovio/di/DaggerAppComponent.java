/*
 * Wires the application's dependency graph. A Builder collects the Valrovio application object and
 * an AppModule, then constructs the component, which holds one Provider field per sub-component
 * builder. The providers for activities are keyed by Activity class into a map, and that map is
 * wrapped in a DispatchingAndroidInjector so an activity is injected by looking up its own class.
 * Dispatching injectors for BroadcastReceiver, Fragment, Service and ContentProvider are built
 * over empty maps. Callers must call builder(), then application(...) with a non-null value, then
 * build().
 */
package tw.com.valrovio.di;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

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
import tw.com.valrovio.ui.MainActivity;
import tw.com.valrovio.ui.dm.DmActivity;
import tw.com.valrovio.ui.hotel.search_location.HotelSearchActivity;
import tw.com.valrovio.ui.member.eTicket.ETicketListActivity;
import tw.com.valrovio.ui.member.epaper.MemberEPaperActivity;
import tw.com.valrovio.ui.member.login.LoginActivity;
import tw.com.valrovio.ui.member.login.tourPartner.TourPartnerActivity;
import tw.com.valrovio.ui.member.modify.MemberModifyDataActivity;
import tw.com.valrovio.ui.member.order.MemberOrderActivity;
import tw.com.valrovio.ui.member.order.detail.MemberOrderDetailActivity;
import tw.com.valrovio.ui.member.password.modify.ModifyPasswordActivity;
import tw.com.valrovio.ui.member.pax.MemberPaxActivity;
import tw.com.valrovio.ui.member.pax.insert.MemberPaxInsertActivity;
import tw.com.valrovio.ui.member.pax.modify.MemberPaxModifyActivity;
import tw.com.valrovio.ui.member.promo.MemberPromoActivity;
import tw.com.valrovio.ui.member.promo.order.OrderPromoActivity;
import tw.com.valrovio.ui.member.promo.promo.AvailablePromoActivity;
import tw.com.valrovio.ui.member.register.RegisterActivity;
import tw.com.valrovio.ui.member.trace.ProductTraceActivity;
import tw.com.valrovio.ui.notification.bulletin.BulletinActivity;
import tw.com.valrovio.ui.payment.home.PaymentHomeActivity;
import tw.com.valrovio.ui.payment.receipt.PaymentReceiptActivity;
import tw.com.valrovio.ui.qrcode.QRCodeScanner;
import tw.com.valrovio.ui.schedule.base.ScheduleBaseInformationActivity;
import tw.com.valrovio.ui.schedule.custom.ScheduleCustomActivity;
import tw.com.valrovio.ui.schedule.detail.ScheduleDetailActivity;
import tw.com.valrovio.ui.schedule.modify.ScheduleTimeModifyActivity;
import tw.com.valrovio.ui.schedule.share.ScheduleShareActivity;
import tw.com.valrovio.ui.schedule.share.mail.ScheduleShareSendMailActivity;
import tw.com.valrovio.ui.ticket.cart.TicketCartActivity;
import tw.com.valrovio.ui.ticket.city.TicketCityActivity;
import tw.com.valrovio.ui.ticket.detail.TicketDetailActivity;
import tw.com.valrovio.ui.ticket.list.TicketListActivity;
import tw.com.valrovio.ui.ticket.order.TicketOrderActivity;
import tw.com.valrovio.ui.ticket.order.orderTerms.TicketOrderTermsActivity;
import tw.com.valrovio.ui.ticket.search.TicketSearchActivity;
import tw.com.valrovio.ui.ticket.selectNumber.TicketSelectNumberActivity;
import tw.com.valrovio.ui.ticket.store.TicketStoreActivity;
import tw.com.valrovio.ui.tour_group.schedule.TourGroupScheduleActivity;
import tw.com.valrovio.ui.tour_group.schedule.TourGroupScheduleSubComponent;

/*
 * Generated application component: holds the nested builder, the provider fields for each
 * sub-component builder, and the helpers that assemble the injector maps and context.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * getContext reads both this field and application, handing application to
   * appModule.contextProvider, so appModule must be set before any Context is requested or that
   * call fails on a null module.
   */
  private AppModule appModule;

  /**
   * Used only as the argument to AppModule.contextProvider in getContext; Builder.application
   * rejects null before a component can be built.
   */
  private Valrovio application;

  /**
   * Each Provider field below yields a sub-component builder. Those listed in
   * getMapOfClassOfAndProviderOfFactoryOf are exposed there under an Activity class, and the
   * dispatcher calls get() on the matching one each time an activity of that class is injected.
   */
  private Provider<TicketDetailSubComponent.Builder> ticketDetailSubComponentBuilderProvider;

  private Provider<TicketListSubComponent.Builder> ticketListSubComponentBuilderProvider;

  private Provider<TicketSelectNumberSubComponent.Builder>
      ticketSelectNumberSubComponentBuilderProvider;

  /**
   * Despite its name, this provider is keyed under TicketSearchActivity in the Activity map.
   */
  private Provider<SearchSubComponent.Builder> searchSubComponentBuilderProvider;

  /**
   * Keyed under TicketCityActivity in the Activity map.
   */
  private Provider<CitySubComponent.Builder> citySubComponentBuilderProvider;

  private Provider<TicketOrderSubComponent.Builder> ticketOrderSubComponentBuilderProvider;

  private Provider<TicketCartSubComponent.Builder> ticketCartSubComponentBuilderProvider;

  private Provider<TicketOrderTermsSubComponent.Builder>
      ticketOrderTermsSubComponentBuilderProvider;

  /**
   * Keyed under OrderPromoActivity, not a class named after ticket order promo.
   */
  private Provider<TicketOrderPromoSubComponent.Builder>
      ticketOrderPromoSubComponentBuilderProvider;

  private Provider<ProductTraceSubComponent.Builder> productTraceSubComponentBuilderProvider;

  private Provider<MemberPaxSubComponent.Builder> memberPaxSubComponentBuilderProvider;

  private Provider<MemberPaxInsertSubComponent.Builder> memberPaxInsertSubComponentBuilderProvider;

  private Provider<MemberPaxModifySubComponent.Builder> memberPaxModifySubComponentBuilderProvider;

  private Provider<ModifyPasswordSubComponent.Builder> modifyPasswordSubComponentBuilderProvider;

  private Provider<MemberOrderSubComponent.Builder> memberOrderSubComponentBuilderProvider;

  private Provider<TicketStoreSubComponent.Builder> ticketStoreSubComponentBuilderProvider;

  private Provider<MainSubComponent.Builder> mainSubComponentBuilderProvider;

  private Provider<LoginSubComponent.Builder> loginSubComponentBuilderProvider;

  private Provider<RegisterSubComponent.Builder> registerSubComponentBuilderProvider;

  private Provider<MemberOrderDetailSubComponent.Builder>
      memberOrderDetailSubComponentBuilderProvider;

  private Provider<MemberPromoActivitySubComponent.Builder>
      memberPromoActivitySubComponentBuilderProvider;

  /**
   * Unlike memberPromoActivitySubComponentBuilderProvider, this provider is not put into the
   * Activity map, and the Fragment map built here is empty.
   */
  private Provider<MemberPromoFragmentSubComponent.Builder>
      memberPromoFragmentSubComponentBuilderProvider;

  private Provider<AvailablePromoSubComponent.Builder> availablePromoSubComponentBuilderProvider;

  private Provider<MemberEPaperSubComponent.Builder> memberEPaperSubComponentBuilderProvider;

  private Provider<PaymentHomeSubComponent.Builder> paymentHomeSubComponentBuilderProvider;

  private Provider<PaymentReceiptSubComponent.Builder> paymentReceiptSubComponentBuilderProvider;

  private Provider<MemberModifyDataSubComponent.Builder>
      memberModifyDataSubComponentBuilderProvider;

  private Provider<DmSubComponent.Builder> dmSubComponentBuilderProvider;

  private Provider<ScheduleDetailSubcomponent.Builder> scheduleDetailSubcomponentBuilderProvider;

  private Provider<ScheduleShareSendMailSubComponent.Builder>
      scheduleShareSendMailSubComponentBuilderProvider;

  private Provider<ScheduleShareSubComponent.Builder> scheduleShareSubComponentBuilderProvider;

  /**
   * Keyed under ScheduleCustomActivity in the Activity map.
   */
  private Provider<CustomScheduleModifySubComponent.Builder>
      customScheduleModifySubComponentBuilderProvider;

  private Provider<ScheduleBaseInformationSubComponent.Builder>
      scheduleBaseInformationSubComponentBuilderProvider;

  private Provider<ScheduleTimeModifySubComponent.Builder>
      scheduleTimeModifySubComponentBuilderProvider;

  private Provider<TourPartnerSubComponent.Builder> tourPartnerSubComponentBuilderProvider;

  /**
   * Keyed under BulletinActivity in the Activity map.
   */
  private Provider<NotificationBulletinSubComponent.Builder>
      notificationBulletinSubComponentBuilderProvider;

  /**
   * Keyed under ETicketListActivity in the Activity map.
   */
  private Provider<ETicketSubComponent.Builder> eTicketSubComponentBuilderProvider;

  private Provider<HotelSearchSubComponent.Builder> hotelSearchSubComponentBuilderProvider;

  /**
   * Keyed under QRCodeScanner, the one Activity key whose class name does not end in Activity.
   */
  private Provider<QrcodeSubComponent.Builder> qrcodeSubComponentBuilderProvider;

  private Provider<TourGroupScheduleSubComponent.Builder> tourGroupScheduleSubComponentBuilderProvider;

  /**
   * The fragment sub-component builder providers from here to the end of the field list do not
   * appear in any map built in this class.
   */
  private Provider<AllPlaceSubComponent.Builder> allPlaceSubComponentBuilderProvider;

  private Provider<MemberSubComponent.Builder> memberSubComponentBuilderProvider;

  private Provider<NotificationSubComponent.Builder> notificationSubComponentBuilderProvider;

  private Provider<PopularCitySubComponent.Builder> popularCitySubComponentBuilderProvider;

  private Provider<ScheduleSubComponent.Builder> scheduleSubComponentBuilderProvider;

  /**
   * Private, so the only way to get an instance is Builder.build, which has already supplied an
   * AppModule and rejected a missing application by the time this runs.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder on each call; nothing is shared between builders, so two calls give
   * two independent components.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new map on every call rather than caching one, so each dispatching injector made from
   * it gets its own copy of the same 39 class-to-provider pairs.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The expected size of 39 matches the number of put calls below, so it should change whenever
    // an entry is added or removed. The raw Provider casts are needed because a Provider of a
    // specific sub-component Builder is not, by generics, a Provider of AndroidInjector.Factory<?
    // extends Activity>. The value type is only relied on when the dispatcher uses what get()
    // returns as a factory. For example, injecting a MainActivity looks up MainActivity.class,
    // calls get() on mainSubComponentBuilderProvider, and uses that builder to create the injector
    // for that instance.
    return MapBuilder.<Class<? extends Activity>,
            Provider<AndroidInjector.Factory<? extends Activity>>>
        newMapBuilder(39)
        .put(TicketDetailActivity.class, ((Provider) ticketDetailSubComponentBuilderProvider))
        .put(TicketListActivity.class, ((Provider) ticketListSubComponentBuilderProvider))
        .put(TicketSelectNumberActivity.class,
            ((Provider) ticketSelectNumberSubComponentBuilderProvider))
        .put(TicketSearchActivity.class, ((Provider) searchSubComponentBuilderProvider))
        .put(TicketCityActivity.class, ((Provider) citySubComponentBuilderProvider))
        .put(TicketOrderActivity.class, ((Provider) ticketOrderSubComponentBuilderProvider))
        .put(TicketCartActivity.class, ((Provider) ticketCartSubComponentBuilderProvider))
        .put(TicketOrderTermsActivity.class,
            ((Provider) ticketOrderTermsSubComponentBuilderProvider))
        .put(OrderPromoActivity.class, ((Provider) ticketOrderPromoSubComponentBuilderProvider))
        .put(ProductTraceActivity.class, ((Provider) productTraceSubComponentBuilderProvider))
        .put(MemberPaxActivity.class, ((Provider) memberPaxSubComponentBuilderProvider))
        .put(MemberPaxInsertActivity.class,
            ((Provider) memberPaxInsertSubComponentBuilderProvider))
        .put(MemberPaxModifyActivity.class,
            ((Provider) memberPaxModifySubComponentBuilderProvider))
        .put(ModifyPasswordActivity.class,
            ((Provider) modifyPasswordSubComponentBuilderProvider))
        .put(MemberOrderActivity.class, ((Provider) memberOrderSubComponentBuilderProvider))
        .put(TicketStoreActivity.class, ((Provider) ticketStoreSubComponentBuilderProvider))
        .put(MainActivity.class, ((Provider) mainSubComponentBuilderProvider))
        .put(LoginActivity.class, ((Provider) loginSubComponentBuilderProvider))
        .put(RegisterActivity.class, ((Provider) registerSubComponentBuilderProvider))
        .put(MemberOrderDetailActivity.class,
            ((Provider) memberOrderDetailSubComponentBuilderProvider))
        .put(MemberPromoActivity.class,
            ((Provider) memberPromoActivitySubComponentBuilderProvider))
        .put(AvailablePromoActivity.class,
            ((Provider) availablePromoSubComponentBuilderProvider))
        .put(MemberEPaperActivity.class,
            ((Provider) memberEPaperSubComponentBuilderProvider))
        .put(PaymentHomeActivity.class, ((Provider) paymentHomeSubComponentBuilderProvider))
        .put(PaymentReceiptActivity.class,
            ((Provider) paymentReceiptSubComponentBuilderProvider))
        .put(MemberModifyDataActivity.class,
            ((Provider) memberModifyDataSubComponentBuilderProvider))
        .put(DmActivity.class, ((Provider) dmSubComponentBuilderProvider))
        .put(ScheduleDetailActivity.class,
            ((Provider) scheduleDetailSubcomponentBuilderProvider))
        .put(ScheduleShareSendMailActivity.class,
            ((Provider) scheduleShareSendMailSubComponentBuilderProvider))
        .put(ScheduleShareActivity.class,
            ((Provider) scheduleShareSubComponentBuilderProvider))
        .put(ScheduleCustomActivity.class,
            ((Provider) customScheduleModifySubComponentBuilderProvider))
        .put(ScheduleBaseInformationActivity.class,
            ((Provider) scheduleBaseInformationSubComponentBuilderProvider))
        .put(ScheduleTimeModifyActivity.class,
            ((Provider) scheduleTimeModifySubComponentBuilderProvider))
        .put(TourPartnerActivity.class, ((Provider) tourPartnerSubComponentBuilderProvider))
        .put(BulletinActivity.class, ((Provider) notificationBulletinSubComponentBuilderProvider))
        .put(ETicketListActivity.class, ((Provider) eTicketSubComponentBuilderProvider))
        .put(HotelSearchActivity.class, ((Provider) hotelSearchSubComponentBuilderProvider))
        .put(QRCodeScanner.class, ((Provider) qrcodeSubComponentBuilderProvider))
        .put(TourGroupScheduleActivity.class,
                ((Provider) tourGroupScheduleSubComponentBuilderProvider))
        .build();
  }

  /**
   * Wraps the Activity map in a DispatchingAndroidInjector. The lookup uses the exact runtime
   * class of the instance being injected, so an Activity subclass needs its own entry in the map
   * even if its parent class has one.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory
        .newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Built from an empty map, so this dispatcher holds no factory for any BroadcastReceiver and
   * cannot inject one.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory
        .newDispatchingAndroidInjector(
            Collections.<Class<? extends BroadcastReceiver>,
                    Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
                emptyMap());
  }

  /**
   * Also built from an empty map. Fragment injection through this dispatcher finds no factory even
   * though fragment sub-component providers exist as fields.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory
        .newDispatchingAndroidInjector(
            Collections
                .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                    emptyMap());
  }

  /**
   * Empty map again: no Service class has a registered factory in this component.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory
        .newDispatchingAndroidInjector(
            Collections.<Class<? extends Service>,
                    Provider<AndroidInjector.Factory<? extends Service>>>
                emptyMap());
  }

  /**
   * Empty map: no ContentProvider class has a registered factory in this component.
   */
  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory
        .newDispatchingAndroidInjector(
            Collections.<Class<? extends ContentProvider>,
                    Provider<AndroidInjector.Factory<? extends ContentProvider>>>
                emptyMap());
  }

  /**
   * Asks AppModule for a Context built from the stored application. Preconditions.checkNotNull
   * turns a null result into a NullPointerException carrying the message below, so a caller of
   * getContext never receives null.
   */
  private Context getContext() {
    return Preconditions.checkNotNull(
        appModule.contextProvider(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Collects the component's two inputs before construction; build() is the only path to the
   * private DaggerAppComponent constructor.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Nothing in this builder assigns this field before build(), so build() always replaces it
     * with a new AppModule.
     */
    private AppModule appModule;

    /**
     * Stays null until application(...) succeeds; build() checks it to enforce that
     * application(...) was called.
     */
    private Valrovio application;

    @Override
    public AppComponent build() {
      // Falls back to a default-constructed module, so the component never runs with a null
      // AppModule.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // This check can only fire when application() was never called. Passing null to
      // application() already fails earlier with NullPointerException. For example, a missing
      // application gives the message "tw.com.valrovio.Valrovio must be set".
      if (application == null) {
        throw new IllegalStateException(Valrovio.class.getCanonicalName() + " must be set");
      }
      // The builder passes itself, so the component reads its module and application from these
      // two fields at construction time.
      return new DaggerAppComponent(this);
    }

    /**
     * Returns this same Builder so calls can be chained into build().
     */
    @Override
    public Builder application(Valrovio application) {
      // checkNotNull throws a NullPointerException at once for a null argument, so a null
      // application is reported here rather than later in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
