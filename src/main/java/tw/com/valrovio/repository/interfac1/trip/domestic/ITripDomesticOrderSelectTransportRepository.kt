package tw.com.valrovio.repository.interfac1.trip.domestic

import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTransportRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTransportUpdateTrainRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportUpdateTrainResponse

/**
 * 國內旅遊訂單填寫-選擇交通
 */
interface ITripDomesticOrderSelectTransportRepository {

    /**
     * 取得交通 init data
     */
    suspend fun getTransportData(
        request: TripDomesticOrderSelectTransportRequest
    ): TripDomesticOrderSelectTransportResponse

    /**
     * 更新高鐵資訊 Data
     */
    suspend fun updateTrain(
        request: TripDomesticOrderSelectTransportUpdateTrainRequest
    ): TripDomesticOrderSelectTransportUpdateTrainResponse
}
