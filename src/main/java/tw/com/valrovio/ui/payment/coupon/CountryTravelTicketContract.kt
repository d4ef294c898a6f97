/*
 * Defines the two-way contract for the ticket screen. The presenter loads the note and ticket
 * list, checks a new code and id, and uses the selected tickets. The view renders the results and
 * shows progress and error feedback.
 */
package tw.com.valrovio.ui.payment.coupon

import tw.com.valrovio.api.response.CountryTravelTicketDetail
import tw.com.valrovio.base.BaseView

interface CountryTravelTicketContract {
    interface View : BaseView {
        //update UI
        fun setNote(note: String)

        fun updateCouponList(couponList: List<CountryTravelTicketDetail>)

        fun useCouponSuccess()

        fun showProgressDialog(message: String)

        fun hideProgressDialog()

        fun showErrorMsg(errorMsg: String)
    }

    interface Presenter {
        //activity lifecycle
        fun getInitial(orderNo: String, couponType: String, payItemList: List<String>)

        //action
        fun checkCoupon(
            orderNo: String,
            couponType: String,
            code: String,
            id: String,
            countryTravelTicketList: List<CountryTravelTicketDetail>,
        )

        //action
        fun useCoupon(
            orderNo: String,
            couponType: String,
            countryTravelTicketList: List<CountryTravelTicketDetail>,
            payItemList: List<String>,
        )
    }
}
