/*
 * Declares the view callbacks and presenter entry point for adding a promo string to an itinerary.
 */
package tw.com.valrovio.ui.tour_group.schedule

import tw.com.valrovio.base.BaseView

interface TourGroupScheduleNormalPromoContract {

    interface View : BaseView {
        fun onAddItinerarySuccess()
        fun onAddItineraryFail(errorMsg: String)
    }

    interface Presenter {
        fun addItinerary(promo: String)
    }
}
