/*
 * Defines how the pax list screen and its presenter talk: the presenter loads items or deletes one
 * by dataNo, and the view receives the results and shows or hides progress.
 */
package tw.com.valrovio.ui.member.pax

import tw.com.valrovio.base.BaseView
import tw.com.valrovio.model.member.Pax.PaxListItem

interface MemberPaxContract {

    interface View : BaseView {
        fun onBindPaxList(response: List<PaxListItem>)
        fun onBindDeleteResult()
        fun showProgressBar()
        fun dismissProgressBar()

    }

    interface Presenter {
        fun getPaxList()
        fun deletePaxListItem(dataNo: String)
    }

}
