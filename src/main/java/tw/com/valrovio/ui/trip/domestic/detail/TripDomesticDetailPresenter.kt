/*
 * Loads one domestic tour's detail by `tourNo` and hands it to the view, and lets the user add or
 * remove the tour from the trace list or add an itinerary promo. Each call starts its own
 * coroutine on `lifecycleScope`, so results arrive asynchronously and in no fixed order between
 * calls. A successful detail load stores `tourCode` and `accountType`. `addToTrace` reads
 * `tourCode`, so it needs an earlier successful load. If it runs first, the uninitialized-property
 * exception is caught and goes to `handleException`.
 */
package tw.com.valrovio.ui.trip.domestic.detail

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.exception.ApiFailException
import tw.com.valrovio.api.exception.ApiForbiddenException
import tw.com.valrovio.api.exception.ValroVioException
import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailResponse
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.MemberPromoRepository
import tw.com.valrovio.repository.ProductTraceRepository
import tw.com.valrovio.repository.trip.domestic.TripDomesticDetailRepository

class TripDomesticDetailPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: TripDomesticDetailContract.View
) : BasePresenter(), TripDomesticDetailContract.Presenter {

    companion object {
        /**
         * Sent as the `type` field of every trace insert request made here.
         */
        const val TRACE_TYPE = "國內旅遊"
    }

    private val repository = TripDomesticDetailRepository(NetworkService.tripDomesticDetailApi)
    private val productTraceRepository = ProductTraceRepository(NetworkService.productTraceApi)
    private val memberPromoRepository = MemberPromoRepository(NetworkService.memberPromoApi)
    /**
     * Must be set before `getTripDomesticDetailData`. It is read inside the `try`, so a missing
     * value ends up in `handleException` rather than crashing.
     */
    lateinit var tourNo: String
    /**
     * Assigned only from a detail response. Until then, `addToTrace` fails through its catch
     * block.
     */
    lateinit var tourCode: String
    /**
     * Assigned from the detail response but not read anywhere in this class.
     */
    lateinit var accountType: String

    override fun getTripDomesticDetailData() {
        lifecycleScope.launch {
            try {
                val response = repository.getTripDomesticDetailData(tourNo)
                onBindDetailResponse(response)
            } catch (e: Exception) {
                // A ValroVioException means the tour number exists but cannot be ordered. Every
                // other error goes through the shared handler.
                if (e is ValroVioException) {
                    // 有此團號但是未開放下單
                    view.onTourDiscontinued(e.alertMsg)
                } else {
                    handleException(view, e)
                }
            }
        }
    }

    private fun onBindDetailResponse(response: TripDomesticDetailResponse) {
        accountType = response.accountType
        tourCode = response.tourCode

        // `apply` returns its non-null receiver, so the elvis branch runs only when `bankInfo` is
        // null. The view therefore gets exactly one of the two installment callbacks.
        response.bankInfo?.apply {
            view.onBindInstallmentData(this)
        } ?: run {
            view.onBindInstallmentDataFailure()
        }
        view.onBindTripDomesticDetailData(response)
        // This inner catch matters because this method runs inside the caller's `try`. Without it,
        // a GA4 logging error after the data is bound would reach `handleException` as if loading
        // had failed.
        try {
            // ga4_view_item
            response.tripDomesticGA4Param?.let {
                view.logGA4ViewItemEvent(it)
            }
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().apply {
                log("[GA4] TripDomesticDetailPresenter logGA4ViewItemEvent exception -> $exception")
                recordException(exception)
            }
        }
    }

    override fun addToTrace() {
        lifecycleScope.launch {
            try {
                val result = productTraceRepository.addToTrace(
                    ProductTraceInsertRequest(
                        type = TRACE_TYPE,
                        code = tourCode
                    )
                )
                view.onBindAddTraceSuccess(result)
            } catch (e: Exception) {
                if (e is ValroVioException) {
                    view.onAddOrDeleteTraceFail(e.alertMsg)
                } else {
                    handleException(view, e)
                }
            }
        }
    }

    /**
     * Unlike `addToTrace`, this does not depend on `tourCode`; the caller builds the whole
     * request.
     */
    override fun deleteTraceItem(productTraceDeleteRequest: ProductTraceDeleteRequest) {
        lifecycleScope.launch {
            try {
                productTraceRepository.deleteTraceItem(productTraceDeleteRequest)
                view.onBindDeleteTraceSuccess()
            } catch (e: Exception) {
                if (e is ValroVioException) {
                    view.onAddOrDeleteTraceFail(e.alertMsg)
                } else {
                    handleException(view, e)
                }
            }
        }
    }

    /**
     * A null promo is sent as an empty string.
     */
    override fun addItinerary(promo: String?) {
        lifecycleScope.launch {
            try {
                memberPromoRepository.addItinerary(promo.orEmpty())
                view.onAddItinerarySuccess()
            } catch (e: Exception) {
                // Errors here never reach the shared `handleException`. A forbidden response gets
                // `onApiDeny` with an empty message. The two known exception types pass their
                // `alertMsg`, and anything else reports an empty message. The `when` branches are
                // tested in order, so the first matching type wins.
                when (e) {
                    is ApiForbiddenException -> {
                        view.onApiDeny("")
                    }

                    is ApiFailException -> {
                        view.onAddItineraryFail(e.alertMsg)
                    }

                    is ValroVioException -> {
                        view.onAddItineraryFail(e.alertMsg)
                    }

                    else -> {
                        view.onAddItineraryFail("")
                    }
                }
            }
        }
    }


}
