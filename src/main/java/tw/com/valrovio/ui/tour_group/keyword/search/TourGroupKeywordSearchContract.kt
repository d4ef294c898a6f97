/*
 * Pairs a presenter that starts the keyword search load with a view that shows or hides progress
 * and receives the loaded response.
 */
package tw.com.valrovio.ui.tour_group.keyword.search

import tw.com.valrovio.api.response.tour_group.TourGroupKeywordSearchResponse
import tw.com.valrovio.base.BaseView

interface TourGroupKeywordSearchContract {

    interface Presenter {
        fun getTourGroupKeywordSearch()
    }

    interface View : BaseView {

        fun showProgressBar()

        fun hideProgressBar()

        fun onBindKeywordSearchTourData(data: TourGroupKeywordSearchResponse)
    }
}
