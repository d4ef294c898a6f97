/*
 * Contract for loading one domestic trip product's detail by its tour number string.
 */
package tw.com.valrovio.repository.interfac1.trip.domestic

import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailResponse

interface ITripDomesticDetailRepository {

    /**
     * 取得國內旅遊商品單點詳細
     */
    suspend fun getTripDomesticDetailData(tourNo: String): TripDomesticDetailResponse
}
