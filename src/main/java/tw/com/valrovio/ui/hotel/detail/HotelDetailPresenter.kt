/*
 * Turns the hotel detail screen's requests into repository calls and sends each result to the
 * view. The requests cover hotel details, prices, room-type rules, room details, and adding or
 * removing a trace. Each method launches its own coroutine in the injected lifecycleScope, so the
 * work ends with that scope. Concurrent calls are not ordered against each other. Only the price,
 * room-detail and trace methods send a ValroVioException's alertMsg to a dedicated view method.
 * Every other exception goes to the handleException inherited from BasePresenter.
 */
package tw.com.valrovio.ui.hotel.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.exception.ValroVioException
import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.api.request.hotel.HotelDetailPriceRequest
import tw.com.valrovio.api.request.hotel.HotelRoomDetailRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.ProductTraceRepository
import tw.com.valrovio.repository.hotel.HotelDetailRepository

class HotelDetailPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: HotelDetailContract.View
) : BasePresenter(), HotelDetailContract.Presenter {

    /**
     * Both repositories are created inside the presenter from NetworkService's APIs, so callers
     * cannot supply different ones.
     */
    private val repository =
        HotelDetailRepository(NetworkService.hotelDetailApi)
    private val productTraceRepository =
        ProductTraceRepository(NetworkService.productTraceApi)

    /**
     * The dates pass through unchanged as strings. Every failure, including a ValroVioException,
     * goes to handleException rather than an alert view.
     */
    override fun getHotelDetail(hotelNo: Int, checkInDate: String, checkOutDate: String) {
        with(lifecycleScope) {
            launch {
                try {
                    val result = repository.getHotelDetail(hotelNo, checkInDate, checkOutDate)
                    view.onBindHotelDetail(result)
                } catch (e: Exception) {
                    handleException(view, e)
                }
            }
        }
    }

    override fun getHotelDetailPrice(hotelDetailPriceRequest: HotelDetailPriceRequest) {
        with(lifecycleScope) {
            launch {
                try {
                    val result = repository.getHotelDetailPrice(hotelDetailPriceRequest)
                    view.onBindHotelDetailPrice(result)
                } catch (e: Exception) {
                    // A ValroVioException is shown to the user through its alertMsg, while other
                    // failures get the shared handling.
                    if (e is ValroVioException) {
                        view.showValrovioExceptionView(e.alertMsg)
                    } else handleException(view, e)
                }
            }
        }
    }

    /**
     * This takes no arguments. Like getHotelDetail, it sends every exception to handleException.
     */
    override fun getHotelSearchViewRoomTypeRule() {
        with(lifecycleScope) {
            launch {
                try {
                    val result = repository.getHotelSearchViewRoomTypeRule()
                    view.onBindHotelSearchViewRoomTypeRule(result)
                } catch (e: Exception) {
                    handleException(view, e)
                }
            }
        }
    }

    /**
     * Only keyList from the chosen price goes into the request. The whole hotelDetailPrice is
     * passed back with the result so the view can match the room details to the price the user
     * picked.
     */
    override fun getRoomDetail(hotelDetailPrice: HotelDetailPrice) {
        with(lifecycleScope) {
            launch {
                try {
                    val requestHotelRoomDetail =
                        HotelRoomDetailRequest(hotelDetailPrice.keyList)
                    val result = repository.getRoomDetail(requestHotelRoomDetail)
                    view.onBindRoomDetail(result, hotelDetailPrice)
                } catch (e: Exception) {
                    if (e is ValroVioException) {
                        view.showValrovioExceptionView(e.alertMsg)
                    } else handleException(view, e)
                }
            }
        }
    }

    override fun addToTrace(productTraceInsertRequest: ProductTraceInsertRequest) {
        with(lifecycleScope) {
            launch {
                try {
                    // The repository's return value is passed to the view as it is.
                    val result = productTraceRepository.addToTrace(productTraceInsertRequest)
                    view.onBindAddTraceSuccess(result)
                } catch (e: Exception) {
                    // A ValroVioException reaches the view as a trace failure. Any other
                    // exception goes to the shared handleException.
                    if (e is ValroVioException) {
                        view.onAddOrDeleteTraceFail(e.alertMsg)
                    } else handleException(view, e)
                }
            }
        }
    }

    /**
     * The delete call's return value is not used. Success is reported only if deleteTraceItem
     * returns without throwing.
     */
    override fun deleteTraceItem(productTraceDeleteRequest: ProductTraceDeleteRequest) {
        with(lifecycleScope) {
            launch {
                try {
                    productTraceRepository.deleteTraceItem(productTraceDeleteRequest)
                    view.onBindDeleteTraceSuccess()
                } catch (e: Exception) {
                    if (e is ValroVioException) {
                        view.onAddOrDeleteTraceFail(e.alertMsg)
                    } else handleException(view, e)
                }
            }
        }
    }
}
