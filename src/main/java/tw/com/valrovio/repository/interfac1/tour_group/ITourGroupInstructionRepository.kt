/*
 * Contract for loading a tour's pre-departure instruction data and downloading its file as a raw
 * body, both as suspend calls.
 */
package tw.com.valrovio.repository.interfac1.tour_group

import okhttp3.ResponseBody
import tw.com.valrovio.api.response.tour_group.TourGroupInstructionResponse

/**
 * The OkHttp ResponseBody returned by downloadFile must be closed by the caller after it is read.
 */
interface ITourGroupInstructionRepository {

    /**
     * 取得出遊行前說明書
     */
    suspend fun getTourGroupInstructionDetail(
        tourCode: String?,
        tourDate: String?,
        orderNo: Int
    ): TourGroupInstructionResponse

    /**
     * 下載出遊行前說明書
     */
    suspend fun downloadFile(url: String): ResponseBody
}
