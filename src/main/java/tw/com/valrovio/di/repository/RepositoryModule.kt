/*
 * Maps every repository interface to a concrete repository built from API objects held on
 * NetworkService. No provider is scoped, so Dagger creates a new repository each time one is
 * injected. Each fragment subcomponent installs this module, so each gets its own copies of these
 * bindings. Most repositories wrap one API, but a few combine several, and some APIs feed more
 * than one repository.
 */
package tw.com.valrovio.di.repository

import android.content.Context

import dagger.Module
import dagger.Provides

import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.repository.CityRepository
import tw.com.valrovio.repository.DmRepository
import tw.com.valrovio.repository.GoogleApiRepository
import tw.com.valrovio.repository.MemberEPaperRepository
import tw.com.valrovio.repository.MemberOrderDetailRepository
import tw.com.valrovio.repository.MemberOrderRepository
import tw.com.valrovio.repository.MemberPasswordRepository
import tw.com.valrovio.repository.MemberPaxRepository
import tw.com.valrovio.repository.MemberPromoRepository
import tw.com.valrovio.repository.MemberRepository
import tw.com.valrovio.repository.NotificationBulletinRepository
import tw.com.valrovio.repository.NotificationRepository
import tw.com.valrovio.repository.PaymentRepository
import tw.com.valrovio.repository.ProductTraceRepository
import tw.com.valrovio.repository.QrCodeRepository
import tw.com.valrovio.repository.ScheduleInsertRepository
import tw.com.valrovio.repository.ScheduleModifyRepository
import tw.com.valrovio.repository.ScheduleRepository
import tw.com.valrovio.repository.ScheduleShareRepository
import tw.com.valrovio.repository.SearchRepository
import tw.com.valrovio.repository.TicketCartRepository
import tw.com.valrovio.repository.TicketOrderRepository
import tw.com.valrovio.repository.TicketRepository
import tw.com.valrovio.repository.TourPartnerRepository
import tw.com.valrovio.repository.hotel.HotelSearchRepository
import tw.com.valrovio.repository.interfac1.ICityRepository
import tw.com.valrovio.repository.interfac1.IDmRepository
import tw.com.valrovio.repository.interfac1.IGoogleApiRepository
import tw.com.valrovio.repository.interfac1.IMemberEPaperRepository
import tw.com.valrovio.repository.interfac1.IMemberOrderDetailRepository
import tw.com.valrovio.repository.interfac1.IMemberOrderRepository
import tw.com.valrovio.repository.interfac1.IMemberPasswordRepository
import tw.com.valrovio.repository.interfac1.IMemberPaxRepository
import tw.com.valrovio.repository.interfac1.IMemberPromoRepository
import tw.com.valrovio.repository.interfac1.IMemberRepository
import tw.com.valrovio.repository.interfac1.INotificationBulletinRepository
import tw.com.valrovio.repository.interfac1.INotificationRepository
import tw.com.valrovio.repository.interfac1.IPaymentRepository
import tw.com.valrovio.repository.interfac1.IProductTraceRepository
import tw.com.valrovio.repository.interfac1.IQrCodeRepository
import tw.com.valrovio.repository.interfac1.IScheduleInsertRepository
import tw.com.valrovio.repository.interfac1.IScheduleModifyRepository
import tw.com.valrovio.repository.interfac1.IScheduleRepository
import tw.com.valrovio.repository.interfac1.IScheduleShareRepository
import tw.com.valrovio.repository.interfac1.ISearchRepository
import tw.com.valrovio.repository.interfac1.ITicketCartRepository
import tw.com.valrovio.repository.interfac1.ITicketOrderRepository
import tw.com.valrovio.repository.interfac1.ITicketRepository
import tw.com.valrovio.repository.interfac1.ITourPartnerRepository
import tw.com.valrovio.repository.interfac1.hotel.IHotelSearchRepository

/**
 * Holds no state, and every method builds its result from NetworkService properties, so Dagger can
 * create the module with no arguments.
 */
@Module
class RepositoryModule {

    /**
     * Asks Dagger for a Context, so a Context binding must be reachable wherever
     * ITicketCartRepository is injected. The repository itself is built only from ticketCartApi.
     */
    @Provides
    fun ticketCartRepositoryProvider(context: Context): ITicketCartRepository {
        return TicketCartRepository(NetworkService.ticketCartApi)
    }

    /**
     * CityRepository takes two APIs, the city API and then the home API. homeApi is also passed to
     * SearchRepository.
     */
    @Provides
    fun cityRepositoryProvider(): ICityRepository {
        return CityRepository(NetworkService.cityApi, NetworkService.homeApi)
    }

    /**
     * The four APIs are passed in this order: ticket, item detail, catalog, cart. The last one is
     * the same ticketCartApi property that TicketCartRepository receives.
     */
    @Provides
    fun ticketRepositoryProvider(): ITicketRepository {
        return TicketRepository(
                NetworkService.ticketApi,
                NetworkService.ticketItemDetailApi,
                NetworkService.ticketCatalogApi,
                NetworkService.ticketCartApi
        )
    }

    @Provides
    fun searchRepositoryProvider(): ISearchRepository {
        // Combines searchApi with homeApi, in that order.
        return SearchRepository(
                NetworkService.searchApi,
                NetworkService.homeApi
        )
    }

    @Provides
    fun memberPromoRepositoryProvider(): IMemberPromoRepository {
        return MemberPromoRepository(NetworkService.memberPromoApi)
    }

    @Provides
    fun memberEPaperRepositoryProvider(): IMemberEPaperRepository {
        return MemberEPaperRepository(NetworkService.memberEPaperApi)
    }

    /**
     * The ticket order repository uses its own ticketOrderApi, separate from the cart API used by
     * the two ticket repositories above.
     */
    @Provides
    fun ticketOrderRepositoryProvider(): ITicketOrderRepository {
        return TicketOrderRepository(NetworkService.ticketOrderApi)
    }

    /**
     * This is the IMemberRepository that MemberPresenterModule passes into MemberPresenter.
     */
    @Provides
    fun memberRepositoryProvider(): IMemberRepository {
        return MemberRepository(NetworkService.memberApi)
    }

    @Provides
    fun productTraceRepositoryProvider(): IProductTraceRepository {
        return ProductTraceRepository(NetworkService.productTraceApi)
    }

    @Provides
    fun memberPaxRepositoryProvider(): IMemberPaxRepository {
        return MemberPaxRepository(NetworkService.memberPaxApi)
    }

    @Provides
    fun memberPasswordRepositoryProvider(): IMemberPasswordRepository {
        return MemberPasswordRepository(NetworkService.memberPasswordApi)
    }

    /**
     * Member orders and order details are served by two separate APIs, memberOrderApi here and
     * memberOrderDetailApi below, each wrapped in its own repository.
     */
    @Provides
    fun memberOrderRepositoryProvider(): IMemberOrderRepository {
        return MemberOrderRepository(NetworkService.memberOrderApi)
    }

    @Provides
    fun memberOrderDetailRepositoryProvider(): IMemberOrderDetailRepository {
        return MemberOrderDetailRepository(NetworkService.memberOrderDetailApi)
    }

    @Provides
    fun paymentRepositoryProvider(): IPaymentRepository {
        return PaymentRepository(NetworkService.paymentApi)
    }

    @Provides
    fun dmRepositoryProvider(): IDmRepository {
        return DmRepository(NetworkService.dmApi)
    }

    /**
     * This binding reaches SchedulePresenter through SchedulePresenterModule.
     */
    @Provides
    fun scheduleRepositoryProvider(): IScheduleRepository {
        return ScheduleRepository(NetworkService.scheduleApi)
    }

    @Provides
    fun scheduleShareRepositoryProvider(): IScheduleShareRepository {
        return ScheduleShareRepository(NetworkService.scheduleShareApi)
    }

    /**
     * Takes scheduleModifyApi first and scheduleApi second. scheduleApi is the same property given
     * to ScheduleRepository, so both repositories use the same NetworkService field.
     */
    @Provides
    fun scheduleModifyRepositoryProvider(): IScheduleModifyRepository {
        return ScheduleModifyRepository(
                NetworkService.scheduleModifyApi,
                NetworkService.scheduleApi
        )
    }

    @Provides
    fun scheduleInsertRepositoryProvider(): IScheduleInsertRepository {
        return ScheduleInsertRepository(NetworkService.scheduleInsertApi)
    }

    @Provides
    fun tourPartnerRepositoryProvider(): ITourPartnerRepository {
        return TourPartnerRepository(NetworkService.tourPartnerApi)
    }

    /**
     * Resolves the INotificationRepository that NotificationPresenterModule hands to
     * NotificationPresenter.
     */
    @Provides
    fun notificationRepositoryProvider(): INotificationRepository {
        return NotificationRepository(NetworkService.notificationApi)
    }

    /**
     * Notification bulletins use a separate API and repository, apart from the notification
     * binding above.
     */
    @Provides
    fun notificationBulletinRepositoryProvider(): INotificationBulletinRepository {
        return NotificationBulletinRepository(NetworkService.notificationBulletinApi)
    }

    @Provides
    fun googleApiRepositoryProvider(): IGoogleApiRepository {
        return GoogleApiRepository(NetworkService.googleApi)
    }

    /**
     * The hotel repository and its interface come from hotel subpackages, unlike the other types
     * here.
     */
    @Provides
    fun hotelSearchRepositoryProvider(): IHotelSearchRepository {
        return HotelSearchRepository(NetworkService.hotelSearchApi)
    }

    @Provides
    fun qrCodeRepositoryProvider(): IQrCodeRepository {
        // Like the other single-API providers, this returns a fresh QrCodeRepository for each
        // injection.
        return QrCodeRepository(NetworkService.qrCodeApi)
    }
}
