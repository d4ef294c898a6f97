package tw.com.valrovio.repository.interfac1.tour_group

import tw.com.valrovio.api.response.tour_group.TourGroupSearchResponse

/**
 * 四大指標搜尋
 */
interface ITourGroupHomeRepository {

    /**
     * 取得四大指標搜尋資料
     */
    suspend fun getTourGroupSearchData(): TourGroupSearchResponse
}
