/*
 * Sends a promo string to the member promo repository after the app's API setup emits, then
 * reports the result to the view on the main thread. The view receives either a success callback
 * or one failure path, chosen by exception type.
 */
package tw.com.valrovio.ui.tour_group.schedule

import javax.inject.Inject

import tw.com.valrovio.api.exception.ApiFailException
import tw.com.valrovio.api.exception.ApiForbiddenException
import tw.com.valrovio.api.exception.ValroVioException
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.AppRepository
import tw.com.valrovio.repository.interfac1.IMemberPromoRepository
import tw.com.valrovio.util.RxUtil

class TourGroupScheduleNormalPromoPresenter @Inject constructor(private val view: TourGroupScheduleNormalPromoContract.View,
                                                                private val repository: IMemberPromoRepository) : BasePresenter(), TourGroupScheduleNormalPromoContract.Presenter {

    override fun addItinerary(promo: String) {
        // flatMap defers the repository call until apiInit emits a value.
        AppRepository.apiInit
                .flatMap { repository.addItinerary(promo) }

                .compose(RxUtil.mainAsync())
                .compose(RxUtil.bindLifecycle<Any>(view))
                .subscribe({
                    view.onAddItinerarySuccess()
                }) {
                    // A forbidden exception goes to the access-denied callback with an empty
                    // message. The two alert-bearing exception types pass their alertMsg, or an
                    // empty string when it is null. Any other error fails with an empty message.
                    when (it) {
                        is ApiForbiddenException -> view.onApiDeny("")
                        is ApiFailException -> view.onAddItineraryFail(it.alertMsg ?: "")
                        is ValroVioException -> view.onAddItineraryFail(it.alertMsg ?: "")
                        else -> view.onAddItineraryFail("")
                    }
                }
                .isDisposed
    }
}
