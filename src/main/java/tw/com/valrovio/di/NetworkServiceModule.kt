/*
 * Puts each API service object held by NetworkService into the Dagger graph, with one @Provides
 * method per service type, so classes can inject an API instead of reaching into NetworkService
 * directly. Every method is scoped @Singleton, so within a component each property is read once
 * and that same object goes to every consumer.
 */
package tw.com.valrovio.di

import dagger.Module
import dagger.Provides
import jakarta.inject.Singleton
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.service.HomeApi
import tw.com.valrovio.api.service.MemberApi
import tw.com.valrovio.api.service.MemberPromoApi
import tw.com.valrovio.api.service.ProductTraceApi
import tw.com.valrovio.api.service.TicketCartApi
import tw.com.valrovio.api.service.home.ColaLongsApi
import tw.com.valrovio.api.service.home.ColaShortsApi
import tw.com.valrovio.api.service.home.HomeSiteSearchApi
import tw.com.valrovio.api.service.home.HomeSiteSearchResultApi
import tw.com.valrovio.api.service.hotel.HotelHomeApi
import tw.com.valrovio.api.service.mp.MpHomeApi
import tw.com.valrovio.api.service.tour_group.TourGroupHomeApi
import tw.com.valrovio.api.service.trip.domestic.TripDomesticHomeApi

@Module
object NetworkServiceModule {

    @Provides
    @Singleton
    fun provideHomeApi(): HomeApi = NetworkService.homeApi

    @Provides
    @Singleton
    fun provideColaShortsApi(): ColaShortsApi = NetworkService.colaShortsApi

    @Provides
    @Singleton
    fun provideColaLongsApi(): ColaLongsApi = NetworkService.colaLongsApi

    @Provides
    @Singleton
    fun provideHomeSiteSearchApi(): HomeSiteSearchApi = NetworkService.homeSiteSearchApi

    @Provides
    @Singleton
    fun provideHomeSiteSearchResultApi(): HomeSiteSearchResultApi = NetworkService.homeSiteSearchResultApi

    @Provides
    @Singleton
    fun provideTourGroupHomeApi(): TourGroupHomeApi = NetworkService.tourGroupHomeApi

    /**
     * The method name differs from the type it provides, but Dagger matches on the return type
     * TripDomesticHomeApi, so injecting that type resolves here.
     */
    @Provides
    @Singleton
    fun provideTripDomesticSearchHomeApi(): TripDomesticHomeApi = NetworkService.tripDomesticHomeApi

    @Provides
    @Singleton
    fun provideMpHomeApi(): MpHomeApi = NetworkService.mpHomeApi

    @Provides
    @Singleton
    fun provideHotelHomeApi(): HotelHomeApi = NetworkService.hotelHomeApi

    @Provides
    @Singleton
    fun provideTicketCartApi(): TicketCartApi = NetworkService.ticketCartApi

    @Provides
    @Singleton
    fun provideMemberApi(): MemberApi = NetworkService.memberApi

    @Provides
    @Singleton
    fun provideMemberPromoApi(): MemberPromoApi = NetworkService.memberPromoApi

    @Provides
    @Singleton
    fun provideProductTraceApi(): ProductTraceApi = NetworkService.productTraceApi

}
