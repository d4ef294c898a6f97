/*
 * Pairs view and presenter for keyword search: the presenter takes a keyword, and the view
 * receives the matching locations together with that keyword.
 */
package tw.com.valrovio.ui.mp.search

import tw.com.valrovio.api.response.mp.UiLocation
import tw.com.valrovio.base.BaseView

interface MpSearchContract {
    interface View : BaseView {
        fun onBindSearchKeywordResult(
            locationList: List<UiLocation>,
            searchWord: String
        )
    }
    interface Presenter {
        fun searchKeyword(searchWord: String)
    }
}
