/*
 * Implements IHsrListRepository over HsrListApi with two independent suspend calls, one for the
 * train list and one for fares. Each passes its request object straight to the API inside withIO
 * and returns isApiSuccess's result.
 */
package tw.com.valrovio.repository.hsr

import tw.com.valrovio.api.request.hsr.HsrSearchPriceRequest
import tw.com.valrovio.api.request.hsr.HsrTrainListRequest
import tw.com.valrovio.api.response.hsr.HsrSearchPriceResponse
import tw.com.valrovio.api.response.hsr.HsrTrainListResponse
import tw.com.valrovio.api.service.hsr.HsrListApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.hsr.IHsrListRepository

class HsrListRepository(
  private val hsrListApi: HsrListApi
  ) : BaseRepository(), IHsrListRepository{
  // 取得高鐵列表資料
  override suspend fun getHsrListData(request: HsrTrainListRequest): HsrTrainListResponse {
    return withIO {
      isApiSuccess(hsrListApi.getHsrListData(request))
    }
  }

  // 取得高鐵票價
  override suspend fun getHsrPriceData(request: HsrSearchPriceRequest): HsrSearchPriceResponse {
    return withIO {
      // No state is shared with getHsrListData, so callers may call either first.
      isApiSuccess(hsrListApi.getHsrPriceData(request))
    }
  }
}
