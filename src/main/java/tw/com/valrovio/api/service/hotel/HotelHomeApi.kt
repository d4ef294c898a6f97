/*
 * Declares the hotel home calls: initial home data plus the room type rules. The rules call hits
 * the same GET as the identically named methods in HotelDetailApi and HotelListApi.
 */
package tw.com.valrovio.api.service.hotel

import retrofit2.Response
import retrofit2.http.GET

import tw.com.valrovio.api.response.home.HomeInitResponse
import tw.com.valrovio.api.response.hotel.HotelSearchViewRoomTypeRuleResponse

/**
 * 飯店首頁的 API
 */
interface HotelHomeApi {
    /**
     * 從 Server 取得飯店首頁初始資料
     */
    @GET("https://portal.tourapi.example/Portal/Hotel/首頁1")
    suspend fun getHotelHomeInit(): Response<HomeInitResponse>

    @GET("https://hotel.tourapi.example/Hotel/Search/SelectInit")
    suspend fun getHotelHomeRoomTypeRule(): Response<HotelSearchViewRoomTypeRuleResponse>

}
