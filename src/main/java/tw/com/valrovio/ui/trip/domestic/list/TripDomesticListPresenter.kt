/*
 * Runs the results screen's network calls on the given scope and reports every outcome to the
 * view. getTripDomesticList records the keyword, then disables the search bar and runs the
 * animation until the call ends, whatever the outcome. getResearchData keeps the form options
 * after the first successful fetch and folds overlapping requests into one job. Each trace call
 * passes pageIndex and tourNo back to the view, so the answer reaches the card that started it;
 * failures reach the view before any generic error handling.
 */
package tw.com.valrovio.ui.trip.domestic.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.exception.ValroVioException
import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticListRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticSearchResponse
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.ProductTraceRepository
import tw.com.valrovio.repository.trip.domestic.TripDomesticHomeRepository
import tw.com.valrovio.repository.trip.domestic.TripDomesticListRepository

class TripDomesticListPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: TripDomesticListContract.View,
) : BasePresenter(), TripDomesticListContract.Presenter {

    /**
     * The three repositories are built over NetworkService's APIs when the presenter is created.
     */
    private val listRepository = TripDomesticListRepository(NetworkService.tripDomesticListApi)
    private val searchRepository = TripDomesticHomeRepository(NetworkService.tripDomesticHomeApi)
    private val productTraceRepository = ProductTraceRepository(NetworkService.productTraceApi)

    /** The keyword the member typed for the last search (the response may widen it). */
    private var userKeyword = ""

    /** The re-search form's options, fetched once on the first re-search. */
    private var researchData: TripDomesticSearchResponse? = null
    private var researchJob: Job? = null

    override fun getTripDomesticList(request: TripDomesticListRequest) {
        // Stored before the request, so getUserKeyword returns this keyword even when the request
        // fails.
        userKeyword = request.keyword
        view.setSearchBarEnabled(false)
        view.startAnimation()
        lifecycleScope.launch {
            try {
                val response = listRepository.getTripDomesticList(request)
                view.onBindTripDomesticList(response)
                // Set only after a successful bind; a failed request leaves the flag as it was.
                view.isInitialized = true
                // The server found nothing for the filters and searched wider: each page says so.
                if (response.isResetFilter) {
                    view.onBindDefaultKeyword(response.resetFilterExplain)
                }
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                // The finally block runs on success and on failure alike, so the animation always
                // stops and the bar is enabled again.
                view.stopAnimation()
                view.setSearchBarEnabled(true)
            }
        }
    }

    override fun getResearchData(): Boolean {
        // Cached options are bound at once, and false is returned so the form shows no loading.
        researchData?.let {
            view.onBindResearchData(it)
            return false
        }
        // A fetch is already running and will bind its result, so true is returned without
        // starting a second job.
        if (researchJob?.isActive == true) return true
        researchJob = lifecycleScope.launch {
            try {
                val response = searchRepository.getTripDomesticSearchData()
                researchData = response
                view.onBindResearchData(response)
            } catch (e: Exception) {
                // A failure leaves researchData null, so the next call fetches again. The message
                // is the app exception's alertMsg, or else the exception's own message, or else an
                // empty string.
                view.onGetRequestError((e as? ValroVioException)?.alertMsg ?: e.message.orEmpty())
            }
        }
        return true
    }

    override fun getUserKeyword(): String = userKeyword

    override fun addToTrace(request: ProductTraceInsertRequest, pageIndex: Int, tourNo: String) {
        lifecycleScope.launch {
            try {
                val traceNo = productTraceRepository.addToTrace(request)
                view.onBindAddTraceSuccess(pageIndex, tourNo, traceNo)
            } catch (e: Exception) {
                // The view hears of the failure first, with a null message for any exception that
                // is not a ValroVioException, so the card can be reset; only those other
                // exceptions then go through handleException.
                view.onAddOrDeleteTraceFail(pageIndex, tourNo, (e as? ValroVioException)?.alertMsg)
                if (e !is ValroVioException) handleException(view, e)
            }
        }
    }

    override fun deleteTraceItem(request: ProductTraceDeleteRequest, pageIndex: Int, tourNo: String) {
        lifecycleScope.launch {
            try {
                productTraceRepository.deleteTraceItem(request)
                view.onBindDeleteTraceSuccess(pageIndex, tourNo)
            } catch (e: Exception) {
                // Same failure path as addToTrace.
                view.onAddOrDeleteTraceFail(pageIndex, tourNo, (e as? ValroVioException)?.alertMsg)
                if (e !is ValroVioException) handleException(view, e)
            }
        }
    }
}
