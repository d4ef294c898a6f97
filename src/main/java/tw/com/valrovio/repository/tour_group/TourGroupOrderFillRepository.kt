/*
 * Passes tour group order fill requests to TourGroupOrderFillApi, running each call inside withIO
 * and returning what isApiSuccess makes of the response.
 */
package tw.com.valrovio.repository.tour_group

import tw.com.valrovio.api.request.tour_group.TourGroupFillDetailRequest
import tw.com.valrovio.api.request.tour_group.TourGroupSendOrderRequest
import tw.com.valrovio.api.response.tour_group.TourGroupOrderFillDetailResponse
import tw.com.valrovio.api.response.tour_group.TourGroupSendOrderResponse
import tw.com.valrovio.api.service.tour_group.TourGroupOrderFillApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.tour_group.ITourGroupOrderFillRepository

/**
 * The API is injected through the constructor and is the only dependency this repository holds.
 */
class TourGroupOrderFillRepository(
    private val tourGroupOrderFillApi: TourGroupOrderFillApi
) : BaseRepository(),
    ITourGroupOrderFillRepository {
    override suspend fun getTourGroupOrderFillDetailData(request: TourGroupFillDetailRequest): TourGroupOrderFillDetailResponse =
        withIO {
            val response = tourGroupOrderFillApi.getOrderFillDetailInformation(request)
            // As the last expression of the withIO block, this becomes the function's return
            // value.
            isApiSuccess(response)
        }

    override suspend fun checkTourGroupOrderData(request: TourGroupSendOrderRequest): TourGroupSendOrderResponse =
        withIO {
            // Follows the same pattern as the detail lookup: one API call, then isApiSuccess
            // produces the result.
            val response = tourGroupOrderFillApi.checkTourGroupOrderData(request)
            isApiSuccess(response)
        }
}
