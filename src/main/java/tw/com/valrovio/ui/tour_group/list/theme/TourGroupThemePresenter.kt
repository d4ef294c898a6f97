/*
 * Runs the tour-group theme searches and the product-trace add and delete requests in coroutines
 * on the given scope, and reports each outcome to the view. Both search methods follow the same
 * path: show an indicator, fetch from the repository, send a null or empty theme list to an
 * empty-result callback or bind the data otherwise, and hide the indicator in finally. The trace
 * methods show no indicator. They send patternNo back to the view with the result so it can match
 * the outcome to its item.
 */
package tw.com.valrovio.ui.tour_group.list.theme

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

class TourGroupThemePresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: TourGroupThemeContract.View
) : BasePresenter(), TourGroupThemeContract.Presenter {
    private val api = TourGroupListRepository(NetworkService.tourGroupListApi)

    private val traceApi = ProductTraceRepository(NetworkService.productTraceApi)

    //主題列表
    override fun getThemeList(listRequest: TourGroupListRequest) {
        // Shown before launching, so the animation is visible at once; the matching hide sits in
        // finally and so runs after both a result and an error.
        view.showSearchLoadingAnimation()
        lifecycleScope.launch {
            try {
                val themeResult =
                    api.getTourGroupDataByTheme(listRequest)

                // 判斷無資料或無符合產品
                if (themeResult.themeList.isNullOrEmpty()) {
                    view.onSearchResultEmpty(themeResult.noData, themeResult.accountType)
                } else {
                    view.onBindThemeData(themeResult)
                }
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.hideSearchLoadingAnimation()
            }
        }
    }
    //主題篩選列表
    override fun getFilteredThemeList(
        listRequest: TourGroupListFilterRequest
    ) {
        // The filtered path uses the progress bar instead of the search animation, and reports
        // empty results through onFilterResultEmpty, so the view can tell them apart from an empty
        // fresh search.
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                val themeResult =
                    api.getTourGroupDataByThemeFilter(listRequest)

                // 判斷無資料或無符合產品
                if (themeResult.themeList.isNullOrEmpty()) {
                    view.onFilterResultEmpty(themeResult.noData, themeResult.accountType)
                } else {
                    view.onBindThemeData(themeResult)
                }
            } catch (e: Exception) {
                // As in the unfiltered search, errors here are passed to handleException.
                handleException(view, e)
            } finally {
                view.hideProgressBar()
            }
        }
    }

    //刪除足跡
    override fun deleteTraceItem(
        productTraceDeleteRequest: ProductTraceDeleteRequest,
        patternNo: String
    ) {
        // patternNo is not part of the request; it is only passed back to the view on success so
        // the view can update the matching item.
        lifecycleScope.launch {
            try {
                traceApi.deleteTraceItem(productTraceDeleteRequest)
                view.onBindDeleteTraceSuccess(patternNo)
            } catch (e: Exception) {
                // Only ValroVioException carries an alertMsg to show. Any other exception goes to
                // handleException.
                if (e is ValroVioException) {
                    view.onAddOrDeleteTraceFail(e.alertMsg)
                } else handleException(view, e)
            }
        }
    }

    //加入足跡
    override fun addToTrace(productTraceInsertRequest: ProductTraceInsertRequest, patternNo: String) {
        lifecycleScope.launch {
            try {
                // The traceNo returned by the insert is handed to the view together with
                // patternNo.
                val traceNo = traceApi.addToTrace(productTraceInsertRequest)
                view.onBindAddTraceSuccess(patternNo, traceNo)
            } catch (e: Exception) {
                // Failures from adding and from deleting both arrive at onAddOrDeleteTraceFail, so
                // the view handles them in one place.
                if (e is ValroVioException) {
                    view.onAddOrDeleteTraceFail(e.alertMsg)
                } else handleException(view, e)
            }
        }
    }

}
