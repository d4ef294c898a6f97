/*
 * Presenter that runs each request as a coroutine in the scope it is given, fetching keyword
 * search results, filter data and departure dates, and adding or removing traced products, then
 * passes each result or failure to the view. The three repositories are built once per presenter
 * from the shared NetworkService APIs. Only the keyword list request shows and hides the progress
 * bar. The other calls report errors through handleException, except trace calls, which show a
 * ValroVioException's alertMsg.
 */
package tw.com.valrovio.ui.tour_group.keyword.list

import android.widget.ImageView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.exception.ValroVioException
import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.api.request.tour_group.TourGroupKeywordListRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.ProductTraceRepository
import tw.com.valrovio.repository.tour_group.TourGroupKeywordListRepository
import tw.com.valrovio.repository.tour_group.TourGroupListRepository

class TourGroupKeywordListPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: TourGroupKeywordListContract.View
) : BasePresenter(),
    TourGroupKeywordListContract.Presenter {

    private val keywordRepository = TourGroupKeywordListRepository(NetworkService.tourGroupKeywordListApi)
    private val listRepository = TourGroupListRepository(NetworkService.tourGroupListApi)
    private val productTraceRepository = ProductTraceRepository(NetworkService.productTraceApi)

    override fun getTourGroupKeywordList(
        request: TourGroupKeywordListRequest,
        status: String
    ) {
        // Shown before launch so the bar appears at once, before the network call suspends.
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                val result = keywordRepository.getTourGroupKeywordListData(request)
                // A null or empty themeList (for example zero themes) goes to onSearchResultEmpty
                // with the caller's status passed through unchanged, and only a non-empty list is
                // bound.
                result.themeList.isNullOrEmpty().let {
                    if (!it)
                        view.onBindKeywordListData(result)
                    else
                        view.onSearchResultEmpty(result, status)
                }
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                // The finally block hides the bar after success, empty result or exception,
                // matching the show call above.
                view.hideProgressBar()
            }
        }
    }

    /**
     * No progress bar is shown here, and failures go only to handleException.
     */
    override fun getTourGroupKeywordListFilterData(keyword: String) {
        lifecycleScope.launch {
            try {
                val result = keywordRepository.getTourGroupKeywordListFilterData(keyword)
                view.onBindKeywordListFilterData(result)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun getTourGroupDepartureDateData(patternNo: String) {
        lifecycleScope.launch {
            try {
                val result = listRepository.getDepartureDateData(patternNo)
                view.onBindDepartureDateData(result)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun deleteTraceItem(
        productTraceDeleteRequest: ProductTraceDeleteRequest,
        traceBtn: ImageView,
        isTraced: Boolean
    ) {
        lifecycleScope.launch {
            try {
                productTraceRepository.deleteTraceItem(productTraceDeleteRequest)
                // The same button and flag the caller passed in are returned, so the view can
                // update that specific trace button.
                view.onBindDeleteTraceSuccess(traceBtn, isTraced)
            } catch (e: Exception) {
                (e as? ValroVioException)?.let {
                    view.onAddOrDeleteTraceFail(it.alertMsg)
                } ?: handleException(view, e)
            }
        }
    }

    override fun addToTrace(
        productTraceInsertRequest: ProductTraceInsertRequest,
        traceBtn: ImageView?,
        isTraced: Boolean?
    ) {
        lifecycleScope.launch {
            try {
                val result = productTraceRepository.addToTrace(productTraceInsertRequest)
                result.let {
                    // The request's code is forwarded so the view knows which product was traced;
                    // traceBtn and isTraced may be null here, unlike in deleteTraceItem.
                    view.onBindAddTraceSuccess(it, productTraceInsertRequest.code, traceBtn, isTraced)
                }
            } catch (e: Exception) {
                (e as? ValroVioException)?.let {
                    view.onAddOrDeleteTraceFail(it.alertMsg)
                } ?: handleException(view, e)
            }
        }
    }
}
