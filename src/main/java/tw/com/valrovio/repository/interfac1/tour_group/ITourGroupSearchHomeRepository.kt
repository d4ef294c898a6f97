package tw.com.valrovio.repository.interfac1.tour_group

import tw.com.valrovio.api.response.home.HomeInitResponse
import tw.com.valrovio.api.response.tour_group.TourGroupSearchResponse

/**
 * 四大指標搜尋
 */
interface ITourGroupSearchHomeRepository {

    /**
     * 取得四大指標搜尋資料
     */
    suspend fun getTourGroupSearchData(): TourGroupSearchResponse

    /**
     * 取得國內地區資料
     */
    suspend fun getTourDomesticHomeInit(): HomeInitResponse

    /**
     * 取得國外地區資料
     */
    suspend fun getTourForeignHomeInit(): HomeInitResponse
}
