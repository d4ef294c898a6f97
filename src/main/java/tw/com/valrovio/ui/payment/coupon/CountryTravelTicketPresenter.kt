/*
 * Runs the three network steps of the country travel ticket coupon screen and reports each result
 * to the view. Each method shows a progress dialog, launches a repository call in the supplied
 * coroutine scope, then either passes data to the view or shows an error text. An empty error
 * field in the response means success. Thrown exceptions go to the inherited handleException, and
 * the finally block hides the dialog on every path.
 */
package tw.com.valrovio.ui.payment.coupon

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.response.CountryTravelTicketDetail
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.PaymentRepository

class CountryTravelTicketPresenter(
    private val lifecycleScope: CoroutineScope,
    private val context: Context,
    private val view: CountryTravelTicketContract.View
) : CountryTravelTicketContract.Presenter, BasePresenter() {

    /**
     * One repository over NetworkService.paymentApi, created with the presenter and shared by all
     * three methods.
     */
    private val paymentRepository: PaymentRepository =
        PaymentRepository(
            NetworkService.paymentApi
        )

    override fun getInitial(
        orderNo: String,
        couponType: String,
        payItemList: List<String>
    ) {
        // The dialog opens before the coroutine starts, so it stays visible for the whole request
        // until the finally block closes it.
        view.showProgressDialog(context.getString(R.string.data_check_msg14))
        lifecycleScope.launch {
            try {
                // Using run lets the block read the response fields (couponErrorMsg,
                // countryTravelTicketList, note) without a qualifier.
                paymentRepository.getCountryTravelTicketInitial(orderNo, couponType, payItemList).run {
                    // Success is judged by an empty couponErrorMsg: "" sends the list and the note
                    // to the view, while any non-empty text sends only that text.
                    if (couponErrorMsg.isEmpty()) {
                        view.updateCouponList(countryTravelTicketList)
                        view.setNote(note)
                    } else {
                        view.showErrorMsg(couponErrorMsg)
                    }
                }
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.hideProgressDialog()
            }
        }
    }

    override fun checkCoupon(
        orderNo: String,
        couponType: String,
        code: String,
        id: String,
        countryTravelTicketList: List<CountryTravelTicketDetail>
    ) {
        view.showProgressDialog(context.getString(R.string.data_check_msg13))
        lifecycleScope.launch {
            try {
                // The caller's current ticket list goes with the code and id, and the response
                // returns the list to display.
                paymentRepository.checkCountryTravelTicket(
                    orderNo,
                    couponType,
                    code,
                    id,
                    countryTravelTicketList
                ).run {
                    if (errorMessage.isEmpty()) {
                        // The response's list, not the parameter of the same name
                        view.updateCouponList(this.countryTravelTicketList)
                    } else {
                        view.showErrorMsg(errorMessage)
                    }
                }
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.hideProgressDialog()
            }
        }
    }

    override fun useCoupon(
        orderNo: String,
        couponType: String,
        countryTravelTicketList: List<CountryTravelTicketDetail>,
        payItemList: List<String>
    ) {
        view.showProgressDialog(context.getString(R.string.data_check_msg13))
        lifecycleScope.launch {
            try {
                // The selected tickets and pay items are sent together.
                paymentRepository.useCountryTravelTicket(
                    orderNo,
                    couponType,
                    countryTravelTicketList,
                    payItemList
                ).run {
                    if (errorMessage.isEmpty()) {
                        // No response data reaches the view on success.
                        view.useCouponSuccess()
                    } else {
                        view.showErrorMsg(errorMessage)
                    }
                }
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.hideProgressDialog()
            }
        }
    }
}
