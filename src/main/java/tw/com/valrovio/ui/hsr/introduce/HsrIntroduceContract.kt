/*
 * Defines the view and presenter contract: the presenter loads introduction data for a source
 * string, and the view binds it.
 */
package tw.com.valrovio.ui.hsr.introduce

import tw.com.valrovio.api.response.hsr.HsrIntroduceResponse
import tw.com.valrovio.base.BaseView

interface HsrIntroduceContract {

    interface View : BaseView {
        fun onBindHsrIntroduceData(response: HsrIntroduceResponse)
        fun showProgressBar()
        fun dismissProgressBar()
    }

    interface Presenter {
        fun getHsrIntroduceData(source: String)
    }

}
