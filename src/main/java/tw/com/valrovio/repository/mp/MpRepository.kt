/*
 * Implements the IMpRepository contract by forwarding each call to one of three injected API
 * services: home, booking or search. Every method follows the same path: the service call runs
 * inside the inherited withIO block, its result goes to the inherited isApiSuccess, and whatever
 * that returns becomes the method's result. The class keeps no mutable state of its own; its only
 * fields are the three services. Only getMpBookingInit builds a request object itself rather than
 * passing the caller's through.
 */
package tw.com.valrovio.repository.mp

import tw.com.valrovio.api.request.mp.MpBookingCheckOrderDataRequest
import tw.com.valrovio.api.request.mp.MpBookingDetailRequest
import tw.com.valrovio.api.request.mp.MpBookingPlaceOrderRequest
import tw.com.valrovio.api.request.mp.MpBookingPromoRetailRequest
import tw.com.valrovio.api.request.mp.MpOrderDetailSendEmailRequest
import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.api.response.cola_coin.UseColaCoinsResponse
import tw.com.valrovio.api.response.home.HomeInitResponse
import tw.com.valrovio.api.response.mp.MpBookingCheckOrderDataResponse
import tw.com.valrovio.api.response.mp.MpBookingGetPromoCodeListResponse
import tw.com.valrovio.api.response.mp.MpBookingGetPromoCodeRetailResponse
import tw.com.valrovio.api.response.mp.MpBookingInitResponse
import tw.com.valrovio.api.response.mp.MpBookingMemberDetailResponse
import tw.com.valrovio.api.response.mp.MpBookingOrderDetailScheduleResponse
import tw.com.valrovio.api.response.mp.MpBookingPlaceOrderResponse
import tw.com.valrovio.api.response.mp.MpErrorMessageResponse
import tw.com.valrovio.api.response.mp.MpFlightDetailResponse
import tw.com.valrovio.api.response.mp.MpFlightFareRuleResponse
import tw.com.valrovio.api.response.mp.MpFlightPredictedFareResponse
import tw.com.valrovio.api.response.mp.MpHomeInitResponse
import tw.com.valrovio.api.response.mp.MpPredictedFareResponse
import tw.com.valrovio.api.response.mp.MpSearchResponse
import tw.com.valrovio.api.service.mp.MpBookingApi
import tw.com.valrovio.api.service.mp.MpBookingRequest
import tw.com.valrovio.api.service.mp.MpHomeApi
import tw.com.valrovio.api.service.mp.MpSearchApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.mp.IMpRepository

/**
 * The home service backs predicted fare, home init and search location init; the search service
 * backs fare rule, booking detail, search results and weekly predicted fare; the booking service
 * backs everything else.
 */
class MpRepository(
    private val mpHomeApi: MpHomeApi,
    private val mpBookingApi: MpBookingApi,
    private val mpSearchApi: MpSearchApi,
) : BaseRepository(), IMpRepository {

    /**
     * Uses the home service, while getPredictedFareWeekly sends the same MpSearchRequest type to
     * the search service.
     */
    override suspend fun getPredictedFare(request: MpSearchRequest): MpPredictedFareResponse = withIO {
        isApiSuccess(mpHomeApi.getPredictedFare(request))
    }

    override suspend fun checkOrderData(request: MpBookingCheckOrderDataRequest): MpBookingCheckOrderDataResponse = withIO {
        isApiSuccess(mpBookingApi.checkOrderData(request))
    }

    /**
     * This overload sends no paxToken; the caller picks between it and the token overload below.
     */
    override suspend fun sendEmail(request: MpOrderDetailSendEmailRequest): MpErrorMessageResponse = withIO {
        isApiSuccess(mpBookingApi.sendEmail(request))
    }

    /**
     * Passes paxToken straight through alongside the request, with no checks here.
     */
    override suspend fun sendEmail(request: MpOrderDetailSendEmailRequest, paxToken: String): MpErrorMessageResponse = withIO {
        isApiSuccess(mpBookingApi.sendEmail(request, paxToken))
    }

    /**
     * Token variant of getSchedule; the orderNo-only overload below calls the service without a
     * token.
     */
    override suspend fun getSchedule(orderNo: String, paxToken: String): MpBookingOrderDetailScheduleResponse = withIO {
        isApiSuccess(mpBookingApi.getSchedule(orderNo, paxToken))
    }

    override suspend fun getSchedule(orderNo: String): MpBookingOrderDetailScheduleResponse = withIO {
        isApiSuccess(mpBookingApi.getSchedule(orderNo))
    }

    override suspend fun placeOrder(request: MpBookingPlaceOrderRequest): MpBookingPlaceOrderResponse = withIO {
        isApiSuccess(mpBookingApi.placeOrder(request))
    }

    /**
     * Takes the same MpBookingRequest type that getMpBookingInit builds from a page ID and
     * breakdown number.
     */
    override suspend fun getReserveSeats(request: MpBookingRequest): MpErrorMessageResponse = withIO {
        isApiSuccess(mpBookingApi.getReserveSeats(request))
    }

    /**
     * Returns HomeInitResponse, a different type from the MpHomeInitResponse returned by
     * getSearchLocationInit.
     */
    override suspend fun getHomeInit(): HomeInitResponse = withIO {
        isApiSuccess(mpHomeApi.getHomeInit())
    }

    override suspend fun getFareRule(request: MpBookingDetailRequest): MpFlightFareRuleResponse = withIO {
        isApiSuccess(mpSearchApi.getFareRule(request))
    }

    override suspend fun getMpBookingDetail(request: MpBookingDetailRequest): MpFlightDetailResponse = withIO {
        isApiSuccess(mpSearchApi.getMpBookingDetail(request))
    }

    override suspend fun getMpSearchResult(searchRequest: MpSearchRequest): MpSearchResponse = withIO {
        isApiSuccess(mpSearchApi.getMpSearchResult(searchRequest))
    }

    override suspend fun getPromoCodeRetail(request: MpBookingPromoRetailRequest): MpBookingGetPromoCodeRetailResponse = withIO {
        isApiSuccess(mpBookingApi.getPromoCodeRetail(request))
    }

    override suspend fun getMpPromoCodeList(request: MpBookingRequest): MpBookingGetPromoCodeListResponse = withIO {
        isApiSuccess(mpBookingApi.getMpPromoCodeList(request))
    }

    /**
     * Shares MpBookingPromoRetailRequest with getPromoCodeRetail but calls the service's cola coin
     * endpoint instead.
     */
    override suspend fun useColaCoins(request: MpBookingPromoRetailRequest): UseColaCoinsResponse = withIO {
        isApiSuccess(mpBookingApi.useColaCoins(request))
    }

    /**
     * The startDate string is forwarded as given, with no parsing or format check in this class.
     */
    override suspend fun getMpBookingMemberDetail(startDate: String): MpBookingMemberDetailResponse = withIO {
        isApiSuccess(mpBookingApi.getMpBookingMemberDetail(startDate))
    }

    override suspend fun getMpBookingInit(
        pageID: String,
        breakdownNo: String,
    ): MpBookingInitResponse = withIO {
        // The repository method is named getMpBookingInit but calls the service's getBookingInit.
        // Arguments go to MpBookingRequest by position, so pageID must come first and breakdownNo
        // second.
        isApiSuccess(mpBookingApi.getBookingInit(MpBookingRequest(pageID, breakdownNo)))
    }

    override suspend fun getSearchLocationInit(): MpHomeInitResponse = withIO {
        isApiSuccess(mpHomeApi.getSearchLocationInit())
    }

    /**
     * Weekly counterpart of getPredictedFare, sent to the search service rather than the home
     * service.
     */
    override suspend fun getPredictedFareWeekly(request: MpSearchRequest): MpFlightPredictedFareResponse = withIO {
        isApiSuccess(mpSearchApi.getPredictedFareWeekly(request))
    }
}
