/*
 * Pairs a View with a Presenter for the tour group list screen. Each Presenter fetch has a
 * matching View bind callback that receives its response.
 */
package tw.com.valrovio.ui.tour_group.list

import tw.com.valrovio.api.response.tour_group.TourGroupDepartureDateResponse
import tw.com.valrovio.api.response.tour_group.TourGroupFilterResponse
import tw.com.valrovio.api.response.tour_group.TourGroupListDetailResponse
import tw.com.valrovio.api.response.tour_group.TourGroupSearchResponse
import tw.com.valrovio.base.BaseView

interface TourGroupListContract {
    interface View : BaseView {
        fun showProgressBar()
        fun hideProgressBar()
        fun onBindFilterData(filterResponse: TourGroupFilterResponse)
        /**
         * Also gets the tour code, so the view knows which tour the detail belongs to.
         */
        fun onBindListDetail(tourCode: String, detailData: TourGroupListDetailResponse)
        fun onBindDepartureDateData(departureDateResponse: TourGroupDepartureDateResponse)
        /**
         * hotSearchText is the text given to getTourSearchData, handed back unchanged.
         */
        fun onBindTourGroupSearchData(response: TourGroupSearchResponse,
                                      hotSearchText: String)
    }

    interface Presenter {
        fun getFilterData(destinationCode: String)
        fun getTourGroupListDetail(tourCode: String, tourDate: String)
        fun getDepartureDateData(patternNo: String)
        fun getTourSearchData(hotSearchText: String)
    }
}
