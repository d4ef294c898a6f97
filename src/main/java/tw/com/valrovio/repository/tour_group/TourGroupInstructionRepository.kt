/*
 * Gives callers of ITourGroupInstructionRepository two suspending calls on
 * TourGroupInstructionApi, each wrapped in BaseRepository's withIO: instruction details for one
 * tour and a file download by URL.
 */
package tw.com.valrovio.repository.tour_group

import okhttp3.ResponseBody
import tw.com.valrovio.api.response.tour_group.TourGroupInstructionResponse
import tw.com.valrovio.api.service.tour_group.TourGroupInstructionApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.tour_group.ITourGroupInstructionRepository

class TourGroupInstructionRepository(private val tourGroupInstructionApi: TourGroupInstructionApi) :
    BaseRepository(),
    ITourGroupInstructionRepository {

    /**
     * 取得行程指示詳細資料
     */
    override suspend fun getTourGroupInstructionDetail(
        tourCode: String?,
        tourDate: String?,
        orderNo: Int,
    ): TourGroupInstructionResponse {
        return withIO {
            // The three arguments go to the API unchanged and in this order, and a null tourCode
            // or tourDate is passed on as null.
            tourGroupInstructionApi.getTourInstructionData(
                tourCode,
                tourDate,
                orderNo
            ).isApiSuccess()
        }
    }

    override suspend fun downloadFile(url: String): ResponseBody {
        return withIO {
            // Unlike the detail call, this returns the raw OkHttp ResponseBody without
            // isApiSuccess, so the caller owns the body and must close it after reading.
            tourGroupInstructionApi.downloadFile(url)
        }
    }
}
