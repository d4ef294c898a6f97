/*
 * Presenter that loads a tour group's schedule, list detail and instalment data, and adds or
 * deletes trace items, passing each repository result to the matching view callback. Every public
 * method starts its own coroutine in the supplied scope and returns at once, so calls share no
 * state and need no order. Errors go either to a view callback or to the shared handleException
 * inherited from BasePresenter.
 */
package tw.com.valrovio.ui.tour_group.schedule

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.exception.ValroVioException
import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.api.request.tour_group.TourGroupScheduleRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.ProductTraceRepository
import tw.com.valrovio.repository.tour_group.TourGroupListRepository
import tw.com.valrovio.repository.tour_group.TourGroupScheduleRepository

/**
 * The view receives every result and error, and lifecycleScope runs all of the work launched here.
 */
class TourGroupSchedulePresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: TourGroupScheduleContract.View
) : BasePresenter(), TourGroupScheduleContract.Presenter {
    /**
     * Each repository is built once per presenter from an API on NetworkService; this one serves
     * both the schedule and the instalment calls.
     */
    private val repository = TourGroupScheduleRepository(NetworkService.tourGroupScheduleApi)
    private val listDetailRepository = TourGroupListRepository(NetworkService.tourGroupListApi)
    private val productTraceRepository = ProductTraceRepository(NetworkService.productTraceApi)


    override fun getTourGroupScheduleData(request: TourGroupScheduleRequest) {
        // The launch returns immediately, so the caller gets no result or error back and learns of
        // both only through the view.
        lifecycleScope.launch {
            try {
                repository.getTourGroupScheduleData(request).also {
                    view.onBindTourGroupScheduleData(it)
                }
            } catch (e: Exception) {
                // A ValroVioException is shown as a discontinued schedule with its alert message;
                // any other failure goes to the shared handler.
                when (e) {
                    is ValroVioException -> view.onTourGroupScheduleDiscontinued(e.alertMsg)
                    else -> handleException(view, e)
                }
            }
        }
    }

    override fun getTourGroupListDetail(tourCode: String, tourDate: String) {
        lifecycleScope.launch {
            try {
                listDetailRepository.getTourGroupListDetail(
                    tourCode,
                    tourDate
                ).also {
                    // tourCode is passed back with the result so the view can tell which request
                    // the detail belongs to.
                    view.onBindListDetail(tourCode, it)
                }
            } catch (e: Exception) {
                // Unlike the schedule and trace calls, this one has no view-specific failure path,
                // so every error goes to the shared handler.
                handleException(view, e)
            }
        }
    }

    override fun getTourGroupInstalmentDetail() {
        lifecycleScope.launch {
            try {
                repository.getTourGroupInstalmentData().also {
                    view.onBindInstalmentData(it)
                }
            } catch (_: Exception) {
                // Instalment data is optional; failures are ignored
            }
        }
    }

    override fun deleteTraceItem(productTraceDeleteRequest: ProductTraceDeleteRequest) {
        lifecycleScope.launch {
            try {
                productTraceRepository.deleteTraceItem(productTraceDeleteRequest)
                // The success callback runs only if the delete returned without throwing, and it
                // carries no data.
                view.onBindDeleteTraceSuccess()
            } catch (e: Exception) {
                // A ValroVioException reaches the view as a trace failure; any other failure goes
                // to handleException.
                when (e) {
                    is ValroVioException -> {
                        view.onAddOrDeleteTraceFail(e.alertMsg)
                    }
                    else -> handleException(view, e)
                }
            }
        }
    }

    override fun addToTrace(productTraceInsertRequest: ProductTraceInsertRequest) {
        lifecycleScope.launch {
            try {
                productTraceRepository.addToTrace(productTraceInsertRequest).also {
                    // The value returned by the insert is passed to the view on success.
                    view.onBindAddTraceSuccess(it)
                }
            } catch (e: Exception) {
                // As with delete, a ValroVioException is reported as a trace failure; other
                // failures go to handleException.
                when (e) {
                    is ValroVioException -> view.onAddOrDeleteTraceFail(e.alertMsg)
                    else -> handleException(view, e)
                }
            }
        }
    }
}
