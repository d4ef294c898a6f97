/*
 * Declares one suspending call that loads the flight home screen's initial MpHomeInitResponse.
 */
package tw.com.valrovio.repository.interfac1.mp

import tw.com.valrovio.api.response.mp.MpHomeInitResponse

interface IMpHomeRepository {
    // 取得 MP機票 首頁初始資訊資料
    suspend fun getSearchLocationInit(): MpHomeInitResponse
}
