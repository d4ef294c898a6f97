/*
 * Exposes the tour-group ordering endpoints of TourGroupOrderApi as the suspend functions of
 * ITourGroupOrderRepository, one method per endpoint. Every method passes its arguments unchanged
 * to the matching TourGroupOrderApi call inside withIO and returns what isApiSuccess yields for
 * that call's result. Any unwrapping or failure handling therefore lives in those helpers, not
 * here. The injected API is the only state, and the class enforces no order between calls.
 */
package tw.com.valrovio.repository.tour_group

import tw.com.valrovio.api.request.tour_group.TourGroupOrderHotelRequest
import tw.com.valrovio.api.request.tour_group.TourGroupOrderPriceDetailRequest
import tw.com.valrovio.api.request.tour_group.TourGroupOrderPromoRequest
import tw.com.valrovio.api.request.tour_group.TourGroupOrderRoomTypeRequest
import tw.com.valrovio.api.request.tour_group.TourGroupUseColaCoinsRequest
import tw.com.valrovio.api.response.ConsultSalesResponse
import tw.com.valrovio.api.response.cola_coin.UseColaCoinsResponse
import tw.com.valrovio.api.response.tour_group.CruiseShipDataResponse
import tw.com.valrovio.api.response.tour_group.PriceDetail
import tw.com.valrovio.api.response.tour_group.PromoListData
import tw.com.valrovio.api.response.tour_group.TourGroupCompanyListResponse
import tw.com.valrovio.api.response.tour_group.TourGroupOrderConfirmDetailResponse
import tw.com.valrovio.api.response.tour_group.TourGroupOrderHotelResponse
import tw.com.valrovio.api.response.tour_group.TourGroupOrderPassengerResponse
import tw.com.valrovio.api.response.tour_group.TourGroupOrderPromoResponse
import tw.com.valrovio.api.response.tour_group.TourGroupOrderRoomTypeResponse
import tw.com.valrovio.api.service.tour_group.TourGroupOrderApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.tour_group.ITourGroupOrderRepository

class TourGroupOrderRepository(
    private val tourGroupOrderApi: TourGroupOrderApi
): BaseRepository(), ITourGroupOrderRepository {

    /**
     * tourCode and tourDate are nullable here and are forwarded as they are, so a null reaches the
     * API call without being rejected first.
     */
    override suspend fun getOrderConfirmDetail(
        tourCode: String?,
        tourDate: String?
    ): TourGroupOrderConfirmDetailResponse = withIO {
        tourGroupOrderApi.getOrderConfirmDetail(
            tourCode, tourDate
        ).isApiSuccess()
    }

    override suspend fun getPassengerData(
        tourCode: String?,
        tourDate: String?
    ): TourGroupOrderPassengerResponse = withIO {
        tourGroupOrderApi.getPassengerData(
            tourCode, tourDate
        ).isApiSuccess()
    }

    /**
     * Unlike getPassengerData, this takes non-null tourCode and tourDate, so callers must have
     * both values before asking for ship passenger data.
     */
    override suspend fun getShipPassengerData(
        tourCode: String,
        tourDate: String
    ): CruiseShipDataResponse = withIO {
        tourGroupOrderApi.getShipPassengerData(
            tourCode, tourDate
        ).isApiSuccess()
    }

    override suspend fun getHotelData(
        request: TourGroupOrderHotelRequest
    ): TourGroupOrderHotelResponse = withIO {
        tourGroupOrderApi.getHotelData(
            request
        ).isApiSuccess()
    }

    override suspend fun getRoomType(
        request: TourGroupOrderRoomTypeRequest
    ): TourGroupOrderRoomTypeResponse = withIO {
        tourGroupOrderApi.getRoomType(
            request
        ).isApiSuccess()
    }

    override suspend fun getPriceDetail(
        request: TourGroupOrderPriceDetailRequest
    ): PriceDetail = withIO {
        tourGroupOrderApi.getPriceDetail(
            request
        ).isApiSuccess()
    }

    override suspend fun getPromoCodeList(
        request: TourGroupOrderPromoRequest
    ): PromoListData = withIO {
        tourGroupOrderApi.getPromoCodeList(
            request
        ).isApiSuccess()
    }

    /**
     * Delegates to getCompanyListData, whose name differs from this method's. Both arguments are
     * Strings passed by position, so swapping consultValue and tourCode would compile and silently
     * send the wrong values.
     */
    override suspend fun getCompanyList(
        consultValue: String,
        tourCode: String
    ): TourGroupCompanyListResponse = withIO {
        tourGroupOrderApi.getCompanyListData(
            consultValue, tourCode
        ).isApiSuccess()
    }

    /**
     * consultValue goes first and groupCode second, as in the API call; the compiler cannot catch
     * a swap because both are Strings.
     */
    override suspend fun getSalesListData(
        consultValue: String,
        groupCode: String
    ): ConsultSalesResponse = withIO {
        tourGroupOrderApi.getSalesListData(
            consultValue, groupCode
        ).isApiSuccess()
    }

    /**
     * The coin-use request is forwarded as given; this method does no balance or amount check of
     * its own.
     */
    override suspend fun useColaCoins(
        request: TourGroupUseColaCoinsRequest
    ): UseColaCoinsResponse = withIO {
        tourGroupOrderApi.useColaCoins(
            request
        ).isApiSuccess()
    }

    /**
     * Takes the same TourGroupOrderPromoRequest type as getPromoCodeList; the two differ only in
     * the endpoint called and the response type returned.
     */
    override suspend fun checkPromoCode(
        request: TourGroupOrderPromoRequest
    ): TourGroupOrderPromoResponse = withIO {
        tourGroupOrderApi.checkPromoCode(
            request
        ).isApiSuccess()
    }
}
