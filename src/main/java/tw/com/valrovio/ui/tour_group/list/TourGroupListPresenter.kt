/*
 * Runs the list screen's network requests in the given coroutine scope and pushes each result to
 * the view. It builds two repositories from NetworkService: one for filters, details and departure
 * dates, and one for search data. Every request launches a coroutine, binds the response on
 * success and passes any Exception to handleException from BasePresenter. Detail and
 * departure-date requests also show the progress bar before launching and hide it in finally, so
 * it clears on both success and failure.
 */
package tw.com.valrovio.ui.tour_group.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.tour_group.TourGroupListRepository
import tw.com.valrovio.repository.tour_group.TourGroupSearchHomeRepository

class TourGroupListPresenter(private val lifecycleScope: CoroutineScope,
                             private val view: TourGroupListContract.View)
    : BasePresenter(), TourGroupListContract.Presenter {

    /**
     * Public, unlike searchRepository, so code outside the presenter can reach it.
     */
    val repository = TourGroupListRepository(NetworkService.tourGroupListApi)
    private val searchRepository = TourGroupSearchHomeRepository(NetworkService.tourGroupHomeApi)

    override fun getFilterData(destinationCode: String) {
        lifecycleScope.launch {
            try {
                val response = repository.getTourGroupFilter(destinationCode)
                view.onBindFilterData(response)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun getTourGroupListDetail(tourCode: String, tourDate: String) {
        view.showProgressBar()

        lifecycleScope.launch {
            try {
                val response = repository.getTourGroupListDetail(tourCode, tourDate)
                view.onBindListDetail(tourCode, response)
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.hideProgressBar()
            }
        }
    }

    override fun getDepartureDateData(patternNo: String) {
        view.showProgressBar()

        lifecycleScope.launch {
            try {
                val response = repository.getDepartureDateData(patternNo)
                view.onBindDepartureDateData(response)
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.hideProgressBar()
            }
        }
    }

    override fun getTourSearchData(hotSearchText: String) {
        lifecycleScope.launch {
            try {
                // hotSearchText is not sent with the request; it only goes along to the view
                // callback.
                val response = searchRepository.getTourGroupSearchData()
                view.onBindTourGroupSearchData(response, hotSearchText)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }
}
