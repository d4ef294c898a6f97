/*
 * Pairs a view that receives a loaded DmResponse with a presenter fetching DM data by mode.
 */
package tw.com.valrovio.ui.dm

import tw.com.valrovio.api.response.DmResponse
import tw.com.valrovio.base.BaseView

interface DmContract {
    interface View : BaseView {
        fun onBindDm(dmResponse: DmResponse)
    }

    interface Presenter {
        fun getDmData(mode: String)
    }
}
