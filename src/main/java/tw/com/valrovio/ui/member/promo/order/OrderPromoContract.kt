/*
 * Declares the presenter and view sides used to check promo codes and load order prices for
 * several kinds of booking: tickets, tour groups, an mp booking flow, hotels and domestic trips.
 * Each Presenter call starts a request whose result comes back through a matching View callback.
 * View extends BaseView, and the presenter passes its errors to that shared base.
 */
package tw.com.valrovio.ui.member.promo.order

import tw.com.valrovio.api.request.TicketOrderRequest
import tw.com.valrovio.api.request.hotel.HotelPriceDetailRequest
import tw.com.valrovio.api.request.mp.MpBookingPromoRetailRequest
import tw.com.valrovio.api.request.tour_group.TourGroupOrderPromoRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillRequest
import tw.com.valrovio.api.response.OrderRetail
import tw.com.valrovio.api.response.hotel.HotelPriceDetailResponse
import tw.com.valrovio.api.response.mp.MpBookingGetPromoCodeRetailResponse
import tw.com.valrovio.api.response.tour_group.TourGroupOrderPromoResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticPromoCheckResponse
import tw.com.valrovio.base.BaseView

interface OrderPromoContract {

    interface Presenter {

        fun getTicketOrderRetail(
            ticketOrderRequest: TicketOrderRequest,
            deliveryValue: String,
            promoCode: String,
        )

        fun checkPromoCode(promoRequest: TourGroupOrderPromoRequest)

        fun getPromoCodeRetail(mpBookingPromoRetailRequest: MpBookingPromoRetailRequest)

        // Hotel
        fun getHotelPriceDetailInit(request: HotelPriceDetailRequest)

        // TripDomestic
        fun checkTripDomesticPromoCode(tripDomesticRequest: TripDomesticOrderFillRequest)
    }

    interface View : BaseView {

        /**
         * The promo code is passed back with the price, so the view knows which code the retail
         * figures were worked out for.
         */
        fun onBindOrderRetail(orderRetail: OrderRetail, promoCode: String)

        fun onBindPromoCodeRetail(response: TourGroupOrderPromoResponse)

        /**
         * Shares its name with the tour group callback above. Kotlin picks between the two by the
         * type of the response argument.
         */
        fun onBindPromoCodeRetail(
            response: MpBookingGetPromoCodeRetailResponse,
            promoCode: String,
        )

        /**
         * Reports a failed mp promo lookup for any error other than a forbidden response.
         */
        fun getPromoCodeListFail()

        // Hotel
        fun onBindHotelPriceDetailInit(response: HotelPriceDetailResponse)
        /**
         * Used when the hotel price detail arrives without one of the sections the view needs,
         * instead of binding a partial response.
         */
        fun showReloadHotelPriceDetailView()

        // TripDomestic
        fun onBindTripDomesticPromoCode(response: TripDomesticPromoCheckResponse)
    }
}
