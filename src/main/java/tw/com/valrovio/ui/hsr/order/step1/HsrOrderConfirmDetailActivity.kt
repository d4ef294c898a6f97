/*
 * Shows the confirmation step of an order: it reads the initial request and search detail from the
 * launching Intent, asks the presenter for the confirm detail, and fills the ticket, other-time,
 * price and delivery sections from the result. Choosing a delivery option or returning from the
 * promo screen with a code both request the final price again, and both send the shared
 * deliveryValue and promoCode. Pressing confirm sends the delivery form to be checked. The
 * callbacks showDeliveryModifyFail and goToHsrOrderFillDetailActivity then show field errors or
 * build the fill request from the same fields and open the next step.
 */
package tw.com.valrovio.ui.hsr.order.step1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.request.hsr.HsrOrderFillRequest
import tw.com.valrovio.api.request.hsr.HsrOrderFinalPriceRequest
import tw.com.valrovio.api.request.hsr.HsrOrderInitialRequest
import tw.com.valrovio.api.request.hsr.HsrOrderVerifyDeliveryRequest
import tw.com.valrovio.api.request.hsr.HsrTicketDetail
import tw.com.valrovio.api.request.hsr.SearchDetail
import tw.com.valrovio.api.response.Promo
import tw.com.valrovio.api.response.hsr.HsrOrderConfirmDetail
import tw.com.valrovio.api.response.hsr.HsrOrderDeliveryErrorType
import tw.com.valrovio.api.response.hsr.HsrOrderPostMailPrice
import tw.com.valrovio.api.response.hsr.HsrOrderPriceType
import tw.com.valrovio.api.response.hsr.HsrOrderTimeType
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityHsrOrderConfirmDetailBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.hsr.order.step2.HsrOrderFillDetailActivity
import tw.com.valrovio.ui.member.promo.order.OrderPromoActivity
import tw.com.valrovio.util.setupHideKeyboardListener

/**
 * Implements the contract view and the listeners of both custom views, so the presenter and the
 * child delivery and time views all report back to this activity.
 */
class HsrOrderConfirmDetailActivity : BaseActivity(), View.OnClickListener, HsrOrderConfirmDetailContract.View,
    HsrOrderChooseDeliveryCustomView.HsrOrderChooseDeliveryCustomViewListener,
    HsrOrderTimeListCustomView.HsrOrderTimeListCustomViewListener {

    private lateinit var presenter: HsrOrderConfirmDetailPresenter
    private lateinit var viewBinding : ActivityHsrOrderConfirmDetailBinding
    private lateinit var orderInitialRequest: HsrOrderInitialRequest
    private lateinit var searchDetail: SearchDetail
    private var promoList = listOf<Promo>()
    /**
     * Holds one slot per other-time row, in the same order as the rows. setOtherTimeLayout fills
     * it with placeholders, and onTimeCheckBoxClick replaces the slot at its mark. The whole list
     * goes into both the verify request and the fill request.
     */
    private val timeList = mutableListOf<HsrOrderTimeType>()

    /**
     * promoCode and deliveryValue stay empty until the promo result or a delivery click sets them.
     * Every final-price request sends both, so each request keeps the latest value of the other.
     */
    private var promoCode = ""
    private var deliveryValue =""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityHsrOrderConfirmDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The presenter gets the activity's lifecycleScope, which is cancelled when the activity
        // is destroyed.
        presenter = HsrOrderConfirmDetailPresenter(lifecycleScope, this)
        // The initial request was wrapped with Parceler in getIntent, so it must be unwrapped
        // here. searchDetail was stored as a plain Parcelable and is read directly. The !! throws
        // if the Intent was not built by getIntent.
        orderInitialRequest = Parcels.unwrap(intent.getParcelableExtra(HSR_ORDER_INITIAL_DETAIL))
        searchDetail = intent.getParcelableExtra(SEARCH_DETAIL)!!
        viewBinding.root.setupHideKeyboardListener(this)

        viewBinding.bar.setOnNavigationClickListener {
            finish()
        }

        viewBinding.promoLayout.setOnClickListener {
            // Opens the promo screen with empty strings for the last two arguments. Its answer
            // arrives in onActivityResult under request code 1.
            launchActivityForResult(
                OrderPromoActivity.getIntentFromHsr(context(), promoList, "", ""),
                HSR_ORDER_CONFIRM_DETAIL_ACTIVITY_REQUEST_CODE_TO_PROMO_ACTIVITY
            )
        }

        // This is the first load, and onReLoad repeats the same call after an error.
        presenter.getOrderConfirmDetailData(orderInitialRequest)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result code of exactly 1 is accepted. This is not RESULT_OK, which is -1, so the
        // promo screen has to return 1 for a code to apply.
        if (requestCode == HSR_ORDER_CONFIRM_DETAIL_ACTIVITY_REQUEST_CODE_TO_PROMO_ACTIVITY
            && resultCode == 1
            && data != null
        ) {
            viewBinding.promoCodeTextView.setText(data.getStringExtra("OrderPromoActivity_PROMOTION_CODE"))
            // Clears the hint so it does not show behind the chosen code. If the extra is missing,
            // the text is set to null and promoCode falls back to "".
            viewBinding.promoCodeTextView.setHint("")
            viewBinding.clearPromoCode.show()

            promoCode = data.getStringExtra("OrderPromoActivity_PROMOTION_CODE") ?: ""
            // The price is recomputed with the current deliveryValue, which is still "" if no
            // delivery option has been clicked yet.
            presenter.getOrderFinalPrice(
                HsrOrderFinalPriceRequest(
                    orderInitialRequest.source,
                    searchDetail,
                    deliveryValue,
                    promoCode
                )
            )
        }
    }

    override fun onApiFail(alertMsg: String) {
        viewBinding.errorView.show()
        // An empty click listener makes the error view consume taps, so they do not reach the
        // views under it. Retrying goes through the ErrorView listener instead.
        viewBinding.errorView.setOnClickListener {}
        viewBinding.errorView.setErrorMode(ErrorMode.API_FAIL)
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                this@HsrOrderConfirmDetailActivity.onReLoad()
            }
        })
    }

    override fun onReLoad() {
        presenter.getOrderConfirmDetailData(orderInitialRequest)
    }

    override fun onNetWorkError() {
        viewBinding.errorView.show()
        viewBinding.errorView.setOnClickListener {}
        viewBinding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                this@HsrOrderConfirmDetailActivity.onReLoad()
            }
        })
    }

    override fun onBindOrderConfirmDetailData(orderConfirmDetail: HsrOrderConfirmDetail) {
        viewBinding.seatNote.text = orderConfirmDetail.otherTimeNote
        // Both price fields start at the ticket total. Only finalPrice is overwritten later by
        // showFinalPrice.
        viewBinding.ticketTotalPrice.text = orderConfirmDetail.orderPriceDetail.totalPrice
        viewBinding.finalPrice.text = orderConfirmDetail.orderPriceDetail.totalPrice
        setTicketLayout(orderConfirmDetail.selectedTicketList)
        setOtherTimeLayout(orderConfirmDetail.otherTimeList)
        setPriceInfoLayout(orderConfirmDetail.orderPriceDetail.priceDetailList)
        viewBinding.deliveryCustomView.setData(orderConfirmDetail.deliveryList)
        // The delivery listener and the confirm action are wired only after data arrives, so
        // confirm does nothing before the first successful load.
        viewBinding.deliveryCustomView.setListener(this)
        viewBinding.confirm.setOnClickListener {
            checkDeliveryField()
        }
    }

    override fun showDeliveryModifyFail(errorList: List<HsrOrderDeliveryErrorType>) {
        viewBinding.deliveryCustomView.showError(errorList)
    }

    override fun showFinalPrice(orderConfirmDetail: HsrOrderPostMailPrice) {
        viewBinding.priceSeparateLine.show()
        viewBinding.priceProcessLayout.show()
        viewBinding.ticketPrice.text = orderConfirmDetail.ticketPrice
        viewBinding.couponPrice.text = orderConfirmDetail.couponDiscount
        viewBinding.finalPrice.text = orderConfirmDetail.totalPrice
        // The mail price is compared as text. Only exactly "$0" hides the row; a value such as
        // "$60" shows it with that amount.
        if (orderConfirmDetail.mailPrice == "$0") {
            viewBinding.postMailPriceLayout.gone()
        } else {
            viewBinding.postMailPriceLayout.show()
            viewBinding.postMailPrice.text = orderConfirmDetail.mailPrice
        }
    }

    override fun goToHsrOrderFillDetailActivity() {
        // Uses the same fields, in the same order, as the verify request in checkDeliveryField.
        // The !! on deliveryType and storeCode throws if the delivery view left either one null.
        val request = HsrOrderFillRequest(
            orderInitialRequest.source,
            orderInitialRequest.ticketNosList,
            orderInitialRequest.selectedTicketList,
            timeList,
            viewBinding.deliveryCustomView.deliveryType!!,
            deliveryValue,
            viewBinding.deliveryCustomView.storeCode!!,
            viewBinding.deliveryCustomView.getName(),
            viewBinding.deliveryCustomView.getPhoneNumber(),
            viewBinding.deliveryCustomView.zipCode,
            viewBinding.deliveryCustomView.zoneCode,
            viewBinding.deliveryCustomView.townCode,
            viewBinding.deliveryCustomView.getAddress()
        )
        startActivity(HsrOrderFillDetailActivity.getIntent(this, request))
    }

    override fun onClick(view: View?) {
        // Any view given this activity as its click listener closes the screen.
        finish()
    }

    override fun onTimeCheckBoxClick(selectedAllTime: HsrOrderTimeType, mark: Int) {
        // mark is the row index handed out in setOtherTimeLayout. A mark outside timeList's size
        // throws IndexOutOfBoundsException.
        timeList[mark] = selectedAllTime
    }

    override fun onDeliveryRadioButtonClick(value: String) {
        // The value is stored before the request so that a later promo result and the confirm
        // check reuse the same delivery choice.
        deliveryValue = value
        presenter.getOrderFinalPrice(
            HsrOrderFinalPriceRequest(
                orderInitialRequest.source,
                searchDetail,
                value,
                promoCode
            )
        )
    }

    override fun showProgressBar() {
        viewBinding.progressBar.show()
    }

    override fun dismissProgressBar() {
        viewBinding.progressBar.invisible()
    }

    private fun setPriceInfoLayout(priceDetailList: List<HsrOrderPriceType>) {
        // Removing old rows first keeps a reload from adding duplicates. An empty list hides the
        // whole price-detail block.
        viewBinding.priceLayout.removeAllViews()
        if (priceDetailList.isNotNullAndNotEmpty()) {
            viewBinding.priceDetailLayout.show()
            for (priceDetail in priceDetailList) {
                val customView = HsrOrderPriceListCustomView(this)
                customView.setData(priceDetail)
                viewBinding.priceLayout.addView(customView)
            }
        } else {
            viewBinding.priceDetailLayout.gone()
        }
    }

    private fun setOtherTimeLayout(otherTimeList: List<HsrOrderTimeType>) {
        viewBinding.timeListLayout.removeAllViews()
        // timeList is cleared and refilled one entry per row, so each row's mark matches its slot.
        // For example, three other times give marks 0, 1 and 2 and three empty placeholders. Any
        // row the user never touches is sent as an empty HsrOrderTimeType.
        timeList.clear()
        if (otherTimeList.isNotNullAndNotEmpty()) {
            viewBinding.otherTimeLayout.show()
            var mark = 0
            for (otherTime in otherTimeList) {
                val customView = HsrOrderTimeListCustomView(this)
                customView.setData(otherTime, mark)
                customView.setListener(this)
                mark++
                timeList.add(HsrOrderTimeType("", listOf()))
                viewBinding.timeListLayout.addView(customView)
            }
        } else {
            viewBinding.otherTimeLayout.gone()
        }
    }

    private fun setTicketLayout(selectedTicketList : List<HsrTicketDetail>) {
        // There is no empty check here; an empty list just leaves the ticket area blank.
        viewBinding.ticketLayout.removeAllViews()
        for (selectedTicket in selectedTicketList) {
            val customView = HsrOrderSelectedDetailCustomView(this)
            customView.setData(selectedTicket)
            viewBinding.ticketLayout.addView(customView)
        }
    }

    private fun checkDeliveryField() {
        // Verification is sent only once a delivery button has been clicked. Otherwise a toast
        // asks the user to choose a mode and nothing is sent.
        if (viewBinding.deliveryCustomView.isClickDeliveryButton) {
            presenter.checkDeliveryDetail(
                HsrOrderVerifyDeliveryRequest(
                    orderInitialRequest.source,
                    orderInitialRequest.ticketNosList,
                    orderInitialRequest.selectedTicketList,
                    timeList,
                    viewBinding.deliveryCustomView.deliveryType!!,
                    deliveryValue,
                    viewBinding.deliveryCustomView.storeCode!!,
                    viewBinding.deliveryCustomView.getName(),
                    viewBinding.deliveryCustomView.getPhoneNumber(),
                    viewBinding.deliveryCustomView.zipCode,
                    viewBinding.deliveryCustomView.zoneCode,
                    viewBinding.deliveryCustomView.townCode,
                    viewBinding.deliveryCustomView.getAddress()
                )
            )
        } else {
            Toast.makeText(this, getString(R.string.please_select_check_in_mode), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {

        /**
         * Matched in onActivityResult to recognise the promo screen's answer.
         */
        const val HSR_ORDER_CONFIRM_DETAIL_ACTIVITY_REQUEST_CODE_TO_PROMO_ACTIVITY = 1

        /**
         * Both extra keys include the class name, so they do not clash with extras from other
         * screens.
         */
        @JvmStatic private val HSR_ORDER_INITIAL_DETAIL = "hsrOrderInitialDetail_HsrOrderConfirmDetailActivity"

        @JvmStatic private val SEARCH_DETAIL = "searchDetail_HsrOrderConfirmDetailActivity"

        /**
         * Builds the only Intent layout that onCreate can read: the initial request is wrapped by
         * Parceler inside a Bundle, and searchDetail is added directly as a Parcelable. Starting
         * this activity any other way makes the unwrap or the !! in onCreate fail.
         */
        @JvmStatic fun getIntent(context: Context, hsrOrderInitialDetail: HsrOrderInitialRequest, searchDetail: SearchDetail) : Intent {
            val intent = Intent(context, HsrOrderConfirmDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(HSR_ORDER_INITIAL_DETAIL, Parcels.wrap(hsrOrderInitialDetail))
            intent.putExtra(SEARCH_DETAIL, searchDetail)
            intent.putExtras(bundle)
            return intent
        }

    }

}
