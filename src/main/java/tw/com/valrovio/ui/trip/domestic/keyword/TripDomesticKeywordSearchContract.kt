/*
 * Pairs the keyword search screen with its presenter. The presenter fetches data when asked, then
 * binds the response or toggles the category selector.
 */
package tw.com.valrovio.ui.trip.domestic.keyword

import tw.com.valrovio.api.response.domestic.TripDomesticKeywordSearchResponse
import tw.com.valrovio.base.BaseView

interface TripDomesticKeywordSearchContract {
    interface View : BaseView {
        fun onBindKeywordSearchData(response: TripDomesticKeywordSearchResponse)
        fun onCategorySelectorStatusChanged(isEnabled: Boolean)
    }

    interface Presenter {
        fun getKeywordSearchData()
    }
}
