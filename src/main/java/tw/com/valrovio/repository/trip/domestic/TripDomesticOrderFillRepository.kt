/*
 * Forwards the domestic trip order-fill screen's requests to the injected
 * TripDomesticOrderFillApi, one repository method per endpoint. Every method runs its call inside
 * BaseRepository's withIO block and returns whatever isApiSuccess yields for the raw reply. This
 * class keeps no state and needs no call order, so any checking or error handling comes from those
 * inherited helpers.
 */
package tw.com.valrovio.repository.trip.domestic

import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderCreateRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillPriceDetailRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillTourContractRequest
import tw.com.valrovio.api.response.cola_coin.UseColaCoinsResponse
import tw.com.valrovio.api.response.promo.PromoCodeResponse
import tw.com.valrovio.api.response.tour_group.TourGroupCompanyListResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderCreateResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillBuyInfoResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillPriceDetailResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillSalesResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillTourContractResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticPromoCheckResponse
import tw.com.valrovio.api.service.trip.domestic.TripDomesticOrderFillApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.trip.domestic.ITripDomesticOrderFillRepository

/**
 * The API is supplied through the constructor, so tests can swap in a fake
 * TripDomesticOrderFillApi.
 */
class TripDomesticOrderFillRepository(
    private val tripDomesticOrderFillApi: TripDomesticOrderFillApi
) : BaseRepository(), ITripDomesticOrderFillRepository {

    /**
     * As a suspend function, this and every other method here must be called from a coroutine.
     */
    override suspend fun getBuyInfoInit(request: TripDomesticOrderFillRequest): TripDomesticOrderFillBuyInfoResponse =
        withIO {
            tripDomesticOrderFillApi.getBuyInfoInit(request).isApiSuccess()
        }

    /**
     * Both arguments are Strings and are passed on by position, so swapping consultValue and
     * tourCode would still compile but send the wrong values.
     */
    override suspend fun getCompanyListData(consultValue: String, tourCode: String): TourGroupCompanyListResponse =
        withIO {
            tripDomesticOrderFillApi.getCompanyListData(consultValue, tourCode).isApiSuccess()
        }

    override suspend fun getSalesList(groupCode: String): TripDomesticOrderFillSalesResponse = withIO {
        tripDomesticOrderFillApi.getSalesList(groupCode).isApiSuccess()
    }

    /**
     * This method shares TripDomesticOrderFillRequest with getBuyInfoInit, getPromoList and
     * checkPromoCode, so one built request can feed all four calls.
     */
    override suspend fun useColaCoins(request: TripDomesticOrderFillRequest): UseColaCoinsResponse = withIO {
        tripDomesticOrderFillApi.useColaCoins(request).isApiSuccess()
    }

    override suspend fun getPromoList(request: TripDomesticOrderFillRequest): PromoCodeResponse = withIO {
        tripDomesticOrderFillApi.getPromoList(request).isApiSuccess()
    }

    override suspend fun checkPromoCode(request: TripDomesticOrderFillRequest): TripDomesticPromoCheckResponse = withIO {
        tripDomesticOrderFillApi.checkPromoCode(request).isApiSuccess()
    }

    /**
     * The contract and price-detail lookups each take their own request type rather than the
     * shared fill request.
     */
    override suspend fun getTourContract(request: TripDomesticOrderFillTourContractRequest): TripDomesticOrderFillTourContractResponse =
        withIO {
            tripDomesticOrderFillApi.getTourContract(request).isApiSuccess()
        }

    override suspend fun getPriceDetail(request: TripDomesticOrderFillPriceDetailRequest): TripDomesticOrderFillPriceDetailResponse =
        withIO {
            tripDomesticOrderFillApi.getPriceDetail(request).isApiSuccess()
        }

    /**
     * This is the only method that takes TripDomesticOrderCreateRequest.
     */
    override suspend fun createOrder(request: TripDomesticOrderCreateRequest): TripDomesticOrderCreateResponse =
        withIO {
            tripDomesticOrderFillApi.createOrder(request).isApiSuccess()
        }
}
