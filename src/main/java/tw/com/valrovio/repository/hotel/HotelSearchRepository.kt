/*
 * Implements IHotelSearchRepository by calling HotelSearchApi for keyword suggestions and for the
 * initial search screen's data. Each method makes its API call inside the inherited withIO block
 * and returns what isApiSuccess makes of the result.
 */
package tw.com.valrovio.repository.hotel

import tw.com.valrovio.api.response.hotel.HotelSearchInitialResponse
import tw.com.valrovio.api.response.hotel.HotelSearchResponse
import tw.com.valrovio.api.service.hotel.HotelSearchApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.hotel.IHotelSearchRepository

class HotelSearchRepository(
    private val hotelSearchApi: HotelSearchApi
) : BaseRepository(), IHotelSearchRepository {
    // 關鍵字推薦資料
    override suspend fun getHotelSearch(keyword: String): HotelSearchResponse {
        return withIO {
            // The keyword goes to the API unchanged, even when it is empty.
            isApiSuccess(hotelSearchApi.getHotelSearch(keyword))
        }
    }

    // 初始化資料
    override suspend fun getHotelSearchInitial(): HotelSearchInitialResponse {
        return withIO {
            isApiSuccess(hotelSearchApi.getHotelSearchInitial())
        }
    }
}
