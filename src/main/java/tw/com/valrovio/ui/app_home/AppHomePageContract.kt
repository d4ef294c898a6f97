/*
 * Defines the home screen's view callbacks and the presenter requests whose results are delivered
 * to those callbacks, so each side depends only on these interfaces.
 */
package tw.com.valrovio.ui.app_home

import tw.com.valrovio.api.response.hotel.HomeInitResponse
import tw.com.valrovio.base.BaseView

interface AppHomePageContract {
    interface View : BaseView {
        fun onBindAppHomeInit(response: HomeInitResponse)
        fun onBindColaCompanyData(msg: String)
    }

    interface Presenter {
        fun getAppHomeInit()
        fun testCallUrl(url: String)
        fun getColaCompanyData(type: String)
    }
}
