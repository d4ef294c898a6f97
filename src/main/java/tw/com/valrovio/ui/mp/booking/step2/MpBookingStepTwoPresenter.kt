/*
 * Drives the second step of a booking flow. Each presenter method starts a coroutine in the given
 * lifecycle scope, calls one MpRepository method, and turns the reply or the thrown exception into
 * view callbacks. Order replies carry a status code string that selects which optional field must
 * be present, and a missing field falls back to onApiFail with an empty message. The only state
 * kept between calls is the start time that holds back check-order results for at least one
 * second.
 */
package tw.com.valrovio.ui.mp.booking.step2

import java.net.SocketTimeoutException
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.exception.ApiForbiddenException
import tw.com.valrovio.api.exception.ValroVioException
import tw.com.valrovio.api.request.mp.MpBookingCheckOrderDataRequest
import tw.com.valrovio.api.request.mp.MpBookingPlaceOrderRequest
import tw.com.valrovio.api.request.mp.MpBookingPromoRetailRequest
import tw.com.valrovio.api.response.mp.MpBookingCheckOrderDataResponse
import tw.com.valrovio.api.service.mp.MpBookingRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.repository.mp.MpRepository

/**
 * All work is launched in lifecycleScope, so cancelling that scope also cancels any request still
 * in flight.
 */
class MpBookingStepTwoPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: MpBookingStepTwoContract.View
) : BasePresenter(), MpBookingStepTwoContract.Presenter {

    /**
     * Start time, in epoch milliseconds, of the latest checkOrderData call. The launched coroutine
     * reads it after the reply arrives to work out how long the request took.
     */
    private var time = 0L
    /**
     * Built once per presenter from the three NetworkService APIs and shared by every request
     * method below.
     */
    private val mpRepository = MpRepository(
        NetworkService.mpHomeApi,
        NetworkService.mpBookingApi,
        NetworkService.mpSearchApi
    )

    override fun checkOrderData(request: MpBookingCheckOrderDataRequest) {
        // Taken before the launch so that the measured time covers the whole request, including
        // coroutine start-up.
        time = Date().time
        lifecycleScope.launch {
            try {
                val response = mpRepository.checkOrderData(request)
                // Milliseconds from the start of the request to the arrival of the reply.
                val subTime = Date().time - time
                // Deliver the result no sooner than one second after the request started
                if (subTime > 1000) {
                    processCheckOrderDataResponse(response)
                } else {
                    // Example: a reply after 300 ms waits 700 ms more, so the view sees the
                    // result 1000 ms after the request started.
                    delay(1000 - subTime)
                    processCheckOrderDataResponse(response)
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine ends as cancelled, instead of
                // reporting a failure to a view whose scope has already gone.
                if (e is CancellationException) throw e
                view.onApiFail("")
            }
        }
    }

    override  fun placeOrder(request: MpBookingPlaceOrderRequest) {
        lifecycleScope.launch {
            try {
                val response = mpRepository.placeOrder(request)
                // The status string picks the branch. Each branch needs its own detail field to be
                // non-null, and an unknown status also ends in onApiFail.
                when (response.statusCode) {
                    // success
                    "\u6210\u529f" -> {
                        // isPayment chooses between the payment path and the manual-pricing path.
                        // Both need an order number, and a missing title or message is passed on
                        // as an empty string.
                        if (response.isPayment) {
                            if (response.orderNo != null) {
                                view.onPlaceOrderSuccess(response.orderNo, response.statusCode, response.mpGA4Param)
                            } else {
                                view.onApiFail("")
                            }
                        } else {
                            if (response.orderNo != null) {
                                view.onPlaceOrderManualPricing(response.orderNo, response.orderTitle ?: "", response.orderMessage ?: "", response.statusCode, response.mpGA4Param)
                            } else {
                                view.onApiFail("")
                            }
                        }
                    }
                    // failure
                    "\u5931\u6557" -> {
                        if (response.errorOrderDetail != null) {
                            view.onPlaceOrderFail(response.errorOrderDetail, response.statusCode)
                        } else {
                            view.onApiFail("")
                        }
                    }
                    // timed out
                    "\u903e\u6642" -> {
                        if (response.errorMessage != null) {
                            view.onPlaceOrderOverTime(response.errorMessage, response.statusCode)
                        } else {
                            view.onApiFail("")
                        }
                    }
                    // duplicate
                    "\u91cd\u8907" -> {
                        if (response.duplicateDetail != null) {
                            // isRedundancy picks one of two duplicate callbacks, and both receive
                            // the same message.
                            if (response.duplicateDetail.isRedundancy) {
                                view.onPlaceOrderRedundancyOrder(response.duplicateDetail.message, response.statusCode)
                            } else {
                                view.onPlaceOrderRepeatOrder(response.duplicateDetail.message, response.statusCode)
                            }
                        } else {
                            view.onApiFail("")
                        }
                    }
                    // price difference
                    "\u50f9\u5dee" -> {
                        if (response.priceDetail != null) {
                            view.onPlaceOrderPriceDiff(response.priceDetail, response.statusCode)
                        } else {
                            view.onApiFail("")
                        }
                    }
                    else -> {
                        view.onApiFail("")
                    }
                }
                // Runs after every branch of the when, including the onApiFail fallbacks, so the
                // animation stops once a reply has been handled.
                view.stopAnimation()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // A socket timeout is reported through placeOrderTimeOut and does not call
                // stopAnimation here. Any other error calls onApiFail and then ends the animation.
                if (e is SocketTimeoutException) {
                    view.placeOrderTimeOut()
                } else {
                    view.onApiFail("")
                    view.stopAnimation()
                }
            }
        }
    }


    override fun getPromoCodeRetail(mpBookingPromoRetailRequest: MpBookingPromoRetailRequest) {
        lifecycleScope.launch {
            try {
                val response = mpRepository.getPromoCodeRetail(mpBookingPromoRetailRequest)
                // The promo code from the request is passed along, so the view knows which code
                // the retail result belongs to.
                this@MpBookingStepTwoPresenter.view.onBindPromoCodeRetail(response,
                    mpBookingPromoRetailRequest.promoCode)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // A forbidden response goes to onApiDeny. Every other exception goes to the
                // promo-specific failure callback.
                when (e) {
                    is ApiForbiddenException -> view.onApiDeny("")
                    else -> view.getPromoCodeRetailFail()
                }
            }
        }
    }

    override fun getPromoCodeList(request: MpBookingRequest) {
        lifecycleScope.launch {
            try {
                val response = mpRepository.getMpPromoCodeList(request)
                view.onBindPromoCodeList(response)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                when (e) {
                    is ApiForbiddenException -> view.onApiDeny("")
                    else -> view.getPromoCodeListFail()
                }
            }
        }
    }

    override fun useColaCoins(mpBookingPromoRetailRequest: MpBookingPromoRetailRequest) {
        lifecycleScope.launch {
            try {
                val response = mpRepository.useColaCoins(mpBookingPromoRetailRequest)
                // A reply that arrives normally still counts as a failure when its errorMessage is
                // non-empty.
                if (response.errorMessage.isNotNullAndNotEmpty()) {
                    view.onUseColaCoinsFail(response.errorMessage)
                } else {
                    view.onUseColaCoinsSuccess()
                }
            } catch (e: Exception) {
                // A ValroVioException shows its alertMsg through the coin failure callback. Every
                // other exception is passed to handleException from BasePresenter.
                when (e) {
                    is ValroVioException -> view.onUseColaCoinsFail(e.alertMsg)
                    else -> handleException(view, e)
                }
            }
        }
    }

    /**
     * Called from both delivery paths of checkOrderData, after any hold-back delay, so the view
     * always gets the mapped result.
     */
    private fun processCheckOrderDataResponse(response: MpBookingCheckOrderDataResponse) {
        when (response.statusCode) {
            // success
            "\u6210\u529f" -> {
                if (response.confirmOrderDetail != null) {
                    view.checkOrderDataSuccess(response.confirmOrderDetail)
                } else {
                    view.onApiFail("")
                }
            }
            // failure
            "\u5931\u6557" -> {
                if (response.errorOrderDetail != null) {
                    view.checkOrderDataFail(response.errorOrderDetail)
                } else {
                    view.onApiFail("")
                }
            }
            // timed out
            "\u903e\u6642" -> {
                // The timed-out status always reaches the view. When the reply has no
                // errorMessage, a string resource from the view's context is used instead, and the
                // placeOrder timeout callback is reused for it.
                view.onPlaceOrderOverTime(response.errorMessage ?: view.context().getString(R.string.network_error_no_link_8), response.statusCode)
            }
        }
    }
}
