/*
 * Couples the seat-reservation screen with its presenter: the presenter takes a request, and the
 * view receives either a success callback or a failure callback with a message.
 */
package tw.com.valrovio.ui.mp.booking.reserve

import android.content.Context
import tw.com.valrovio.api.service.mp.MpBookingRequest
import tw.com.valrovio.base.BaseView

interface MpBookingReserveSeatsContract {
    interface View : BaseView {
        fun reserveSeatsSuccess()
        fun reserveSeatsFail(errorMessage: String)
    }

    interface Presenter {
        fun reserveSeats(context: Context, request: MpBookingRequest)
    }
}
