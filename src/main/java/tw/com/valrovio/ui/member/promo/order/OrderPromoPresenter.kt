/*
 * Carries out each promo and pricing request from the contract as a coroutine in the caller's
 * lifecycle scope. Each call asks one repository and hands the result to the matching View
 * callback. Only the ticket repository is passed in. The tour group, hotel, mp and domestic trip
 * repositories are built here from NetworkService APIs when the presenter is created. Errors go to
 * the shared handleException, except on the mp promo path, which sends a forbidden response to
 * onApiDeny and any other error to getPromoCodeListFail. Work launched here is cancelled along
 * with the scope the caller owns.
 */
package tw.com.valrovio.ui.member.promo.order

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.exception.ApiForbiddenException
import tw.com.valrovio.api.request.TicketOrderRequest
import tw.com.valrovio.api.request.hotel.HotelPriceDetailRequest
import tw.com.valrovio.api.request.mp.MpBookingPromoRetailRequest
import tw.com.valrovio.api.request.tour_group.TourGroupOrderPromoRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillRequest
import tw.com.valrovio.api.response.OrderRetail
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.hotel.HotelPriceDetailRepository
import tw.com.valrovio.repository.interfac1.ticket.ITicketOrderRepository
import tw.com.valrovio.repository.mp.MpRepository
import tw.com.valrovio.repository.tour_group.TourGroupOrderRepository
import tw.com.valrovio.repository.trip.domestic.TripDomesticOrderFillRepository

class OrderPromoPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: OrderPromoContract.View,
    private val repository: ITicketOrderRepository,
) : BasePresenter(), OrderPromoContract.Presenter {

    /**
     * This and the repositories below are made once per presenter, so every call on that presenter
     * uses the same instances.
     */
    private val tourGroupOrderRepository = TourGroupOrderRepository(NetworkService.tourGroupOrderApi)

    private val hotelRepository = HotelPriceDetailRepository(NetworkService.hotelPriceDetailApi)

    private val mpOrderRepository = MpRepository(
        NetworkService.mpHomeApi,
        NetworkService.mpBookingApi,
        NetworkService.mpSearchApi
    )

    private val tripDomesticOrderRepository = TripDomesticOrderFillRepository(NetworkService.tripDomesticOrderFillApi)

    override fun getTicketOrderRetail(
        ticketOrderRequest: TicketOrderRequest,
        deliveryValue: String,
        promoCode: String,
    ) {
        lifecycleScope.launch {
            try {
                val response: OrderRetail =
                    repository.getTicketOrderRetail(ticketOrderRequest, deliveryValue, promoCode, 0)

                // The view gets back the same promoCode that was sent, so the result can be
                // matched to the code the user entered.
                view.onBindOrderRetail(response, promoCode)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun checkPromoCode(promoRequest: TourGroupOrderPromoRequest) {
        lifecycleScope.launch {
            try {
                val response = tourGroupOrderRepository.checkPromoCode(promoRequest)

                view.onBindPromoCodeRetail(response)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun getPromoCodeRetail(mpBookingPromoRetailRequest: MpBookingPromoRetailRequest) {
        lifecycleScope.launch {
            try {
                // The code returned to the view is taken from the request, not from the response.
                val mpBookingGetPromoCodeRetailResponse = mpOrderRepository.getPromoCodeRetail(mpBookingPromoRetailRequest)
                view.onBindPromoCodeRetail(
                    mpBookingGetPromoCodeRetailResponse,
                    mpBookingPromoRetailRequest.promoCode
                )
            } catch (e: Exception) {
                // Unlike the other methods, this one does not use handleException, so its failures
                // reach only these two view callbacks.
                when (e) {
                    is ApiForbiddenException -> view.onApiDeny("")
                    else -> view.getPromoCodeListFail()
                }
            }
        }
    }

    override fun getHotelPriceDetailInit(request: HotelPriceDetailRequest) {
        lifecycleScope.launch {
            try {
                val response = hotelRepository.getHotelPriceDetailInit(request)
                // The response is bound only if all five sections are present. If one of them is
                // null, for example priceInfo, the view shows the reload state instead. That case
                // throws no exception, so handleException is not called.
                if (
                    response.hotelKeyList != null &&
                    response.checkInInfo != null &&
                    response.buyerInfo != null &&
                    response.hotelOrderInfo != null &&
                    response.priceInfo != null
                ) {
                    view.onBindHotelPriceDetailInit(response)
                } else {
                    view.showReloadHotelPriceDetailView()
                }
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun checkTripDomesticPromoCode(tripDomesticRequest: TripDomesticOrderFillRequest) {
        lifecycleScope.launch {
            try {
                // Uses the same method name as the tour group check but a separate repository and
                // request type, and the result goes to its own view callback.
                val response = tripDomesticOrderRepository.checkPromoCode(tripDomesticRequest)

                view.onBindTripDomesticPromoCode(response)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }
}
