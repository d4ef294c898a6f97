/*
 * Supplies app-wide bindings to the root graph by attaching the screen-level subcomponents as
 * children of any component that installs this module and by exposing Context taken from the bound
 * application. AppComponent installs this module and binds Valrovio through its builder. Each
 * listed subcomponent therefore inherits that Context binding from its parent and does not need
 * its own provider.
 */
package tw.com.valrovio.di

import android.content.Context

import dagger.Module
import dagger.Provides

import tw.com.valrovio.Valrovio
import tw.com.valrovio.di.activity.bulletin.NotificationBulletinSubComponent
import tw.com.valrovio.di.activity.city.CitySubComponent
import tw.com.valrovio.di.activity.hotel.HotelSearchSubComponent
import tw.com.valrovio.di.activity.main.MainSubComponent
import tw.com.valrovio.di.activity.member.epaper.MemberEPaperSubComponent
import tw.com.valrovio.di.activity.member.eticket.ETicketSubComponent
import tw.com.valrovio.di.activity.member.login.LoginSubComponent
import tw.com.valrovio.di.activity.member.login.tourPartner.TourPartnerSubComponent
import tw.com.valrovio.di.activity.member.modify.MemberModifyDataSubComponent
import tw.com.valrovio.di.activity.member.order.MemberOrderSubComponent
import tw.com.valrovio.di.activity.member.order.detail.MemberOrderDetailSubComponent
import tw.com.valrovio.di.activity.member.password.modify.ModifyPasswordSubComponent
import tw.com.valrovio.di.activity.member.pax.MemberPaxSubComponent
import tw.com.valrovio.di.activity.member.pax.insert.MemberPaxInsertSubComponent
import tw.com.valrovio.di.activity.member.pax.modify.MemberPaxModifySubComponent
import tw.com.valrovio.di.activity.member.promo.AvailablePromoSubComponent
import tw.com.valrovio.di.activity.member.promo.MemberPromoActivitySubComponent
import tw.com.valrovio.di.activity.member.promo.MemberPromoFragmentSubComponent
import tw.com.valrovio.di.activity.member.register.RegisterSubComponent
import tw.com.valrovio.di.activity.member.trace.ProductTraceSubComponent
import tw.com.valrovio.di.activity.payment.PaymentHomeSubComponent
import tw.com.valrovio.di.activity.payment.receipt.PaymentReceiptSubComponent
import tw.com.valrovio.di.activity.qrcode.QrcodeSubComponent
import tw.com.valrovio.di.activity.schedule.ScheduleShareSendMailSubComponent
import tw.com.valrovio.di.activity.schedule.base.ScheduleBaseInformationSubComponent
import tw.com.valrovio.di.activity.schedule.detail.ScheduleDetailSubcomponent
import tw.com.valrovio.di.activity.schedule.modify.custom.CustomScheduleModifySubComponent
import tw.com.valrovio.di.activity.schedule.modify.time.ScheduleTimeModifySubComponent
import tw.com.valrovio.di.activity.schedule.share.ScheduleShareSubComponent
import tw.com.valrovio.di.activity.search.SearchSubComponent
import tw.com.valrovio.di.activity.ticket.cart.TicketCartSubComponent
import tw.com.valrovio.di.activity.ticket.dm.DmSubComponent
import tw.com.valrovio.di.activity.ticket.order.TicketOrderSubComponent
import tw.com.valrovio.di.activity.ticket.order.orderTerms.TicketOrderTermsSubComponent
import tw.com.valrovio.di.activity.ticket.order.promo.TicketOrderPromoSubComponent
import tw.com.valrovio.di.activity.ticket.store.TicketStoreSubComponent
import tw.com.valrovio.di.activity.ticket.ticketDetail.TicketDetailSubComponent
import tw.com.valrovio.di.activity.ticket.ticketList.TicketListSubComponent
import tw.com.valrovio.di.activity.ticket.ticketSelectNumber.TicketSelectNumberSubComponent
import tw.com.valrovio.di.fragment.allPlace.AllPlaceSubComponent
import tw.com.valrovio.di.fragment.member.MemberSubComponent
import tw.com.valrovio.di.fragment.notification.NotificationSubComponent
import tw.com.valrovio.di.fragment.popularCity.PopularCitySubComponent
import tw.com.valrovio.di.fragment.schedule.ScheduleSubComponent
import tw.com.valrovio.ui.tour_group.schedule.TourGroupScheduleSubComponent

/**
 * Listing a subcomponent here makes it a child of the component that installs this module. Its
 * builder or factory can then be injected from that graph, and its own modules can use parent
 * bindings such as Context. A subcomponent left off this list cannot be reached this way. Any
 * activity or fragment binding that relies on it then fails to resolve when the graph is
 * generated.
 */
@Module(subcomponents = [
    TicketDetailSubComponent::class,
    TicketListSubComponent::class,
    TicketSelectNumberSubComponent::class,
    SearchSubComponent::class,
    PopularCitySubComponent::class,
    CitySubComponent::class,
    AllPlaceSubComponent::class,
    TicketOrderSubComponent::class,
    TicketOrderTermsSubComponent::class,
    TicketOrderPromoSubComponent::class,
    TicketCartSubComponent::class,
    ProductTraceSubComponent::class,
    MemberPaxSubComponent::class,
    MemberPaxInsertSubComponent::class,
    MemberPaxModifySubComponent::class,
    TicketStoreSubComponent::class,
    MainSubComponent::class,
    LoginSubComponent::class,
    RegisterSubComponent::class,
    MemberSubComponent::class,
    ModifyPasswordSubComponent::class,
    MemberOrderDetailSubComponent::class,
    MemberPromoActivitySubComponent::class,
    AvailablePromoSubComponent::class,
    MemberEPaperSubComponent::class,
    MemberOrderSubComponent::class,
    PaymentHomeSubComponent::class,
    PaymentReceiptSubComponent::class,
    MemberModifyDataSubComponent::class,
    DmSubComponent::class,
    ScheduleSubComponent::class,
    ScheduleShareSendMailSubComponent::class,
    ScheduleShareSubComponent::class,
    ScheduleDetailSubcomponent::class,
    ScheduleShareSendMailSubComponent::class,
    CustomScheduleModifySubComponent::class,
    ScheduleBaseInformationSubComponent::class,
    ScheduleTimeModifySubComponent::class,
    TourPartnerSubComponent::class,
    NotificationSubComponent::class,
    NotificationBulletinSubComponent::class,
    ETicketSubComponent::class,
    HotelSearchSubComponent::class,
    MemberPromoActivitySubComponent::class,
    MemberPromoFragmentSubComponent::class,
    QrcodeSubComponent::class,
    TourGroupScheduleSubComponent::class
])
/**
 * This stateless module has a no-arg constructor and holds no fields, so Dagger can create the
 * instance itself when the component is built.
 */
class AppModule {
    // Unscoped, so Dagger calls this on every Context request instead of caching the result; that
    // is cheap because it only reads a property of the application already bound. The Valrovio
    // parameter is satisfied only by AppComponent.Builder.application, and build fails if that
    // bound instance was never supplied.
    @Provides
    fun contextProvider(application: Valrovio): Context {
        // The application context lives as long as the process. Handing it to long-lived injected
        // objects therefore does not keep an Activity in memory, as an Activity context would.
        return application.applicationContext
    }
}
