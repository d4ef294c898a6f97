/*
 * Maps each listed screen class to the subcomponent builder that injects it, so one dispatching
 * injector can serve all of these activities. Each abstract method is a Dagger @Binds declaration
 * that adds one entry to a multibound map. The key is the activity class given in @ActivityKey,
 * and the value is that subcomponent's builder typed as AndroidInjector.Factory. When an activity
 * is injected through dagger.android, the dispatcher looks up the activity's runtime class in this
 * map, gets a fresh injector seeded with that instance and fills its fields. App code never calls
 * these methods; Dagger reads them at compile time, so their order and names play no part in
 * lookup.
 */
package tw.com.valrovio.di.activity

import android.app.Activity

import dagger.Binds
import dagger.Module
import dagger.android.ActivityKey
import dagger.android.AndroidInjector
import dagger.multibindings.IntoMap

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
import tw.com.valrovio.ui.MainActivity
import tw.com.valrovio.ui.dm.DmActivity
import tw.com.valrovio.ui.hotel.search_location.HotelSearchActivity
import tw.com.valrovio.ui.member.eTicket.ETicketListActivity
import tw.com.valrovio.ui.member.epaper.MemberEPaperActivity
import tw.com.valrovio.ui.member.login.LoginActivity
import tw.com.valrovio.ui.member.login.tourPartner.TourPartnerActivity
import tw.com.valrovio.ui.member.modify.MemberModifyDataActivity
import tw.com.valrovio.ui.member.order.MemberOrderActivity
import tw.com.valrovio.ui.member.order.detail.MemberOrderDetailActivity
import tw.com.valrovio.ui.member.password.modify.ModifyPasswordActivity
import tw.com.valrovio.ui.member.pax.MemberPaxActivity
import tw.com.valrovio.ui.member.pax.insert.MemberPaxInsertActivity
import tw.com.valrovio.ui.member.pax.modify.MemberPaxModifyActivity
import tw.com.valrovio.ui.member.promo.MemberPromoActivity
import tw.com.valrovio.ui.member.promo.order.OrderPromoActivity
import tw.com.valrovio.ui.member.promo.promo.AvailablePromoActivity
import tw.com.valrovio.ui.member.register.RegisterActivity
import tw.com.valrovio.ui.member.trace.ProductTraceActivity
import tw.com.valrovio.ui.notification.bulletin.BulletinActivity
import tw.com.valrovio.ui.payment.home.PaymentHomeActivity
import tw.com.valrovio.ui.payment.receipt.PaymentReceiptActivity
import tw.com.valrovio.ui.qrcode.QRCodeScanner
import tw.com.valrovio.ui.schedule.base.ScheduleBaseInformationActivity
import tw.com.valrovio.ui.schedule.custom.ScheduleCustomActivity
import tw.com.valrovio.ui.schedule.detail.ScheduleDetailActivity
import tw.com.valrovio.ui.schedule.modify.ScheduleTimeModifyActivity
import tw.com.valrovio.ui.schedule.share.ScheduleShareActivity
import tw.com.valrovio.ui.schedule.share.mail.ScheduleShareSendMailActivity
import tw.com.valrovio.ui.ticket.cart.TicketCartActivity
import tw.com.valrovio.ui.ticket.city.TicketCityActivity
import tw.com.valrovio.ui.ticket.detail.TicketDetailActivity
import tw.com.valrovio.ui.ticket.list.TicketListActivity
import tw.com.valrovio.ui.ticket.order.TicketOrderActivity
import tw.com.valrovio.ui.ticket.order.orderTerms.TicketOrderTermsActivity
import tw.com.valrovio.ui.ticket.search.TicketSearchActivity
import tw.com.valrovio.ui.ticket.selectNumber.TicketSelectNumberActivity
import tw.com.valrovio.ui.ticket.store.TicketStoreActivity
import tw.com.valrovio.ui.tour_group.schedule.TourGroupScheduleActivity
import tw.com.valrovio.ui.tour_group.schedule.TourGroupScheduleSubComponent

/**
 * Stays abstract with no method bodies because Dagger generates the wiring from these
 * declarations. Being internal keeps the module out of reach of other Kotlin modules, and any
 * component that installs it gets every entry below at once.
 */
@Module
internal abstract class ActivityModule {
    @Binds
    @IntoMap
    @ActivityKey(MainActivity::class)
    internal abstract fun bindMainActivity(builder: MainSubComponent.Builder): AndroidInjector.Factory<out Activity>

    /**
     * Keys must be unique across the whole map. A second method keyed with DmActivity::class, here
     * or in any other module feeding the same map, makes Dagger reject the graph at compile time
     * instead of letting one entry override the other.
     */
    @Binds
    @IntoMap
    @ActivityKey(DmActivity::class)
    internal abstract fun bindDmActivity(builder: DmSubComponent.Builder): AndroidInjector.Factory<out Activity>

    /**
     * Lookup uses the activity's exact runtime class, not its supertypes. A subclass of
     * TicketOrderActivity would find no entry here and injection would throw, even though its
     * parent is bound.
     */
    @Binds
    @IntoMap
    @ActivityKey(TicketOrderActivity::class)
    internal abstract fun bindTicketOrderActivity(builder: TicketOrderSubComponent.Builder): AndroidInjector.Factory<out Activity>

    /**
     * Only the key decides which screen this injector serves: BulletinActivity is matched, and
     * NotificationBulletinSubComponent merely supplies the injector, so the differing names do not
     * matter to the dispatcher.
     */
    @Binds
    @IntoMap
    @ActivityKey(BulletinActivity::class)
    internal abstract fun bindBulletinActivity(builder: NotificationBulletinSubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds
    @IntoMap
    @ActivityKey(ETicketListActivity::class)
    internal abstract fun bindETicketListActivity(builder: ETicketSubComponent.Builder): AndroidInjector.Factory<out Activity>

    /**
     * The dispatcher holds each value behind a Provider, so this builder is only created when a
     * MemberModifyDataActivity is actually injected, not when the app component is built.
     */
    @Binds
    @IntoMap
    @ActivityKey(MemberModifyDataActivity::class)
    internal abstract fun bindMemberModifyDataActivity(builder: MemberModifyDataSubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds
    @IntoMap
    @ActivityKey(MemberOrderDetailActivity::class)
    internal abstract fun bindMemberOrderDetailActivity(builder: MemberOrderDetailSubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds
    @IntoMap
    @ActivityKey(ModifyPasswordActivity::class)
    internal abstract fun bindModifyPasswordActivity(builder: ModifyPasswordSubComponent.Builder): AndroidInjector.Factory<out Activity>

    /**
     * The method name says MemberAvailablePromo, but the key is AvailablePromoActivity from the
     * member.promo.promo package. Renaming the method changes nothing at runtime, while changing
     * the key moves this injector to a different screen.
     */
    @Binds
    @IntoMap
    @ActivityKey(AvailablePromoActivity::class)
    internal abstract fun bindMemberAvailablePromoActivity(builder: AvailablePromoSubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds
    @IntoMap
    @ActivityKey(MemberEPaperActivity::class)
    internal abstract fun bindMemberEPaperActivity(builder: MemberEPaperSubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds
    @IntoMap
    @ActivityKey(MemberPaxActivity::class)
    internal abstract fun bindMemberPaxActivity(builder: MemberPaxSubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds
    @IntoMap
    @ActivityKey(MemberPaxInsertActivity::class)
    internal abstract fun bindMemberPaxInsertActivity(builder: MemberPaxInsertSubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds
    @IntoMap
    @ActivityKey(MemberPaxModifyActivity::class)
    internal abstract fun bindMemberPaxModifyActivity(builder: MemberPaxModifySubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds
    @IntoMap
    @ActivityKey(MemberOrderActivity::class)
    internal abstract fun bindMemberOrderActivity(builder: MemberOrderSubComponent.Builder): AndroidInjector.Factory<out Activity>

    /**
     * QRCodeScanner has no Activity suffix, but ActivityKey only accepts classes that extend
     * Activity, so this entry compiles only because QRCodeScanner is one.
     */
    @Binds
    @IntoMap
    @ActivityKey(QRCodeScanner::class)
    internal abstract fun bindQRCodeScanner(builder: QrcodeSubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds
    @IntoMap
    @ActivityKey(RegisterActivity::class)
    internal abstract fun bindRegisterActivity(builder: RegisterSubComponent.Builder): AndroidInjector.Factory<out Activity>

    /**
     * LoginActivity gets its own entry, separate from the TourPartner entry further down, even
     * though the two share a package prefix.
     */
    @Binds
    @IntoMap
    @ActivityKey(LoginActivity::class)
    internal abstract fun bindLoginActivity(builder: LoginSubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds
    @IntoMap
    @ActivityKey(TicketSelectNumberActivity::class)
    internal abstract fun bindTicketSelectNumberActivity(builder: TicketSelectNumberSubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds
    @IntoMap
    @ActivityKey(TicketOrderTermsActivity::class)
    internal abstract fun bindTicketOrderTermsActivity(builder: TicketOrderTermsSubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds
    @IntoMap
    @ActivityKey(TicketCartActivity::class)
    internal abstract fun bindTicketCartActivity(builder: TicketCartSubComponent.Builder): AndroidInjector.Factory<out Activity>

    /**
     * The key is OrderPromoActivity from the member.promo.order package, while the builder comes
     * from the ticket order promo package and the method is named after the ticket flow. The
     * dispatcher matches only the key, so injection of OrderPromoActivity is served by
     * TicketOrderPromoSubComponent.
     */
    @Binds
    @IntoMap
    @ActivityKey(OrderPromoActivity::class)
    internal abstract fun bindTicketOrderPromoActivity(builder: TicketOrderPromoSubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds
    @IntoMap
    @ActivityKey(TicketDetailActivity::class)
    internal abstract fun bindTicketDetailActivity(builder: TicketDetailSubComponent.Builder): AndroidInjector.Factory<out Activity>

    /**
     * The method name drops the Ticket prefix, but the key is TicketCityActivity. That class is
     * what has to match at runtime.
     */
    @Binds
    @IntoMap
    @ActivityKey(TicketCityActivity::class)
    internal abstract fun bindCityActivity(builder: CitySubComponent.Builder): AndroidInjector.Factory<out Activity>

    /**
     * Same as the city entry: the key is TicketSearchActivity, built by SearchSubComponent,
     * whatever the method is called.
     */
    @Binds
    @IntoMap
    @ActivityKey(TicketSearchActivity::class)
    internal abstract fun bindSearchActivity(builder: SearchSubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds
    @IntoMap
    @ActivityKey(TicketStoreActivity::class)
    internal abstract fun bindTicketStoreActivity(builder: TicketStoreSubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds
    @IntoMap
    @ActivityKey(TicketListActivity::class)
    internal abstract fun bindTicketListActivity(builder: TicketListSubComponent.Builder): AndroidInjector.Factory<out Activity>

    /**
     * Both the activity and its subcomponent are imported from the ui package rather than the di
     * packages the other builders come from. The binding works the same way wherever the types
     * live.
     */
    @Binds
    @IntoMap
    @ActivityKey(TourGroupScheduleActivity::class)
    internal abstract fun bindTourGroupScheduleActivity(builder: TourGroupScheduleSubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds
    @IntoMap
    @ActivityKey(MemberPromoActivity::class)
    internal abstract fun bindMemberPromoActivity(builder: MemberPromoActivitySubComponent.Builder): AndroidInjector.Factory<out Activity>

    /**
     * TourPartnerActivity has its own key and builder, so it gets nothing from the Login entry.
     * Whatever it needs must be provided through TourPartnerSubComponent.
     */
    @Binds
    @IntoMap
    @ActivityKey(TourPartnerActivity::class)
    internal abstract fun bindTourPartnerActivity(builder: TourPartnerSubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds
    @IntoMap
    @ActivityKey(ProductTraceActivity::class)
    internal abstract fun bindProductTraceActivity(builder: ProductTraceSubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds
    @IntoMap
    @ActivityKey(HotelSearchActivity::class)
    internal abstract fun bindHotelSearchActivity(builder: HotelSearchSubComponent.Builder): AndroidInjector.Factory<out Activity>

    /**
     * The builder type is written as ScheduleDetailSubcomponent with a lower-case c. The type
     * named here must match the declared class exactly or this file will not compile.
     */
    @Binds
    @IntoMap
    @ActivityKey(ScheduleDetailActivity::class)
    internal abstract fun bindScheduleDetailActivity(builder: ScheduleDetailSubcomponent.Builder): AndroidInjector.Factory<out Activity>

    /**
     * The key is ScheduleCustomActivity, while the builder and method names speak of modifying a
     * custom schedule. This entry is distinct from the time-modify entry below because the two
     * have different activity keys.
     */
    @Binds
    @IntoMap
    @ActivityKey(ScheduleCustomActivity::class)
    internal abstract fun bindScheduleModifyActivity(builder: CustomScheduleModifySubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds
    @IntoMap
    @ActivityKey(ScheduleShareActivity::class)
    internal abstract fun bindScheduleShareActivity(builder: ScheduleShareSubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds
    @IntoMap
    @ActivityKey(ScheduleShareSendMailActivity::class)
    internal abstract fun bindScheduleShareSendMailActivity(builder: ScheduleShareSendMailSubComponent.Builder): AndroidInjector.Factory<out Activity>

    /**
     * ScheduleTimeModifyActivity has its own builder, separate from the custom schedule entry, so
     * each of the two screens gets its own injector.
     */
    @Binds
    @IntoMap
    @ActivityKey(ScheduleTimeModifyActivity::class)
    internal abstract fun bindScheduleTimeModifyActivity(builder: ScheduleTimeModifySubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds
    @IntoMap
    @ActivityKey(ScheduleBaseInformationActivity::class)
    internal abstract fun bindScheduleBaseInformationActivity(builder: ScheduleBaseInformationSubComponent.Builder): AndroidInjector.Factory<out Activity>

    /**
     * Each injection asks the builder for a new subcomponent seeded with that activity instance.
     * Two PaymentReceiptActivity instances therefore get separate graphs, and anything scoped to
     * the subcomponent lives only as long as that activity's injector.
     */
    @Binds
    @IntoMap
    @ActivityKey(PaymentReceiptActivity::class)
    internal abstract fun bindPaymentReceiptActivity(builder: PaymentReceiptSubComponent.Builder): AndroidInjector.Factory<out Activity>

    /**
     * This is the last entry of the map. A new screen that requests injection through
     * dagger.android needs its own binding like this one with a unique key, or injection of that
     * activity fails at runtime because no factory is found for its class.
     */
    @Binds
    @IntoMap
    @ActivityKey(PaymentHomeActivity::class)
    internal abstract fun bindPaymentHomeActivity(builder: PaymentHomeSubComponent.Builder): AndroidInjector.Factory<out Activity>
}
