/*
 * Loads the date-ordered tour group list, plain or filtered, and adds or removes product trace
 * entries, reporting each outcome to the view. Every request runs as a coroutine on the supplied
 * lifecycle scope. The list loads show a loading indicator first and hide it in a finally block. A
 * non-empty list goes to onBindDateList, and an empty or null list goes to the search- or
 * filter-specific empty callback. Failures go to the inherited handleException, except trace
 * errors of type ValroVioException, which pass their alertMsg to the view.
 */
package tw.com.valrovio.ui.tour_group.list.date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.exception.ValroVioException
import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.api.request.tour_group.TourGroupListFilterRequest
import tw.com.valrovio.api.request.tour_group.TourGroupListRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.ProductTraceRepository
import tw.com.valrovio.repository.tour_group.TourGroupListRepository

class TourGroupDatePresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: TourGroupDateContract.View
) : BasePresenter(),
    TourGroupDateContract.Presenter {

    private val repository = TourGroupListRepository(NetworkService.tourGroupListApi)
    private val productTraceRepository = ProductTraceRepository(NetworkService.productTraceApi)

    override fun getDateList(listRequest: TourGroupListRequest) {
        view.showSearchLoadingAnimation()
        lifecycleScope.launch {
            try {
                val data = repository.getTourGroupDataByDate(listRequest)
                // A null list counts as empty, so the view gets the empty-result callback with the
                // response's isNoData and accountType instead of a bind.
                if (!data.list.isNullOrEmpty()) {
                    view.onBindDateList(data)
                } else {
                    view.onSearchResultEmpty(data.isNoData, data.accountType)
                }
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                // This runs after a bind, an empty result or handleException, so the animation is
                // cleared on every outcome; the trace calls show no indicator.
                view.hideSearchLoadingAnimation()
            }
        }
    }

    /**
     * Follows the same flow as getDateList, but uses the progress bar and reports an empty result
     * through onFilterResultEmpty.
     */
    override fun getFilteredDateList(filteredListRequest: TourGroupListFilterRequest) {
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                val data = repository.getTourGroupDataByDateFilter(filteredListRequest)
                if (!data.list.isNullOrEmpty()) {
                    view.onBindDateList(data)
                } else {
                    view.onFilterResultEmpty(data.isNoData, data.accountType)
                }
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.hideProgressBar()
            }
        }
    }

    /**
     * patternNo is not sent with the request; it is only handed back to the view on success, so
     * the view can tell which item changed.
     */
    override fun deleteTraceItem(
        productTraceDeleteRequest: ProductTraceDeleteRequest,
        patternNo: String
    ) {
        lifecycleScope.launch {
            try {
                productTraceRepository.deleteTraceItem(productTraceDeleteRequest)
                view.onBindDeleteTraceSuccess(patternNo)
            } catch (e: Exception) {
                // A ValroVioException reaches the view with its alertMsg; other failures go to
                // handleException.
                if (e is ValroVioException) view.onAddOrDeleteTraceFail(e.alertMsg) else handleException(view, e)
            }
        }
    }

    override fun addToTrace(
        productTraceInsertRequest: ProductTraceInsertRequest,
        patternNo: String
    ) {
        lifecycleScope.launch {
            try {
                val traceNo = productTraceRepository.addToTrace(productTraceInsertRequest)
                view.onBindAddTraceSuccess(traceNo, patternNo)
            } catch (e: Exception) {
                if (e is ValroVioException) view.onAddOrDeleteTraceFail(e.alertMsg) else handleException(view, e)
            }
        }
    }
}
