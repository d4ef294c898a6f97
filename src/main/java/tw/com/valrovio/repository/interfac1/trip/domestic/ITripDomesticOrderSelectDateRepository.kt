package tw.com.valrovio.repository.interfac1.trip.domestic

import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectDateCalendarInfoRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectDatePriceByDateRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectDateCalendarInfoResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectDatePriceDetailResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectDateResponse

/**
 * 國內旅遊訂單填寫-日期選擇
 */
interface ITripDomesticOrderSelectDateRepository {
    /**
     * 取得日期選擇init data
     */
    suspend fun getOrderSelectDate(tourNo: Int): TripDomesticOrderSelectDateResponse

    /**
     * 提供業務修改用-取得日期選擇 init data
     */
    suspend fun getCalendarInfo(
        request: TripDomesticOrderSelectDateCalendarInfoRequest
    ): TripDomesticOrderSelectDateCalendarInfoResponse


    /**
     * 取得旅遊日期價格詳細
     */
    suspend fun getPriceByDate(
        request: TripDomesticOrderSelectDatePriceByDateRequest
    ): TripDomesticOrderSelectDatePriceDetailResponse
}
