/*
 * Fetches hotel data and room types through a repository on the given coroutine scope and hands
 * each result to the view. Each call shows the progress bar before launching a coroutine and binds
 * the response on success. Any exception goes to the base class's handleException. The progress
 * bar is hidden in finally, so it is cleared on every outcome.
 */
package tw.com.valrovio.ui.tour_group.order.step1.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.tour_group.TourGroupOrderHotelRequest
import tw.com.valrovio.api.request.tour_group.TourGroupOrderRoomTypeRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.tour_group.TourGroupOrderRepository

class TourGroupOrderCommonPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: TourGroupOrderCommonContract.View
)
    : BasePresenter()
    , TourGroupOrderCommonContract.Presenter {

    /**
     * Built once per presenter from the shared network service's tour group order API.
     */
    val repository = TourGroupOrderRepository(NetworkService.tourGroupOrderApi)

    override fun getHotelData(request: TourGroupOrderHotelRequest) {
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                val response =
                    repository.getHotelData(request)
                view.onBindHotelData(response)
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.hideProgressBar()
            }
        }
    }

    override fun getRoomType(request: TourGroupOrderRoomTypeRequest) {
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                val response =
                    repository.getRoomType(request)
                view.onBindRoomType(response)
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.hideProgressBar()
            }
        }
    }
}
