/*
 * A presenter that runs the booking init and member-detail requests through an MpRepository in
 * coroutines on the given scope, then hands each result to the view. Any exception from either
 * request goes to handleException. The init result is also routed to onExpired when its error
 * message is not empty.
 */
package tw.com.valrovio.ui.mp.booking.step1

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.mp.MpRepository

class MpBookingStepOnePresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: MpBookingStepOneContract.View
) :
    BasePresenter(), MpBookingStepOneContract.Presenter {

    /**
     * Built here from the shared NetworkService APIs, so each presenter instance owns its own
     * repository.
     */
    private val repository: MpRepository = MpRepository(
        NetworkService.mpHomeApi,
        NetworkService.mpBookingApi,
        NetworkService.mpSearchApi
    )

    override fun getMpBookingMemberDetail(startDate: String) {
        // Launched on the caller's scope, so cancelling that scope also cancels the request and
        // its view callback.
        lifecycleScope.launch {
            try {
                val response = repository.getMpBookingMemberDetail(startDate)
                view.onBindMpBookingMemberDetail(response)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun getMpBookingInit(pageID: String, breakdownNo: String) {
        lifecycleScope.launch {
            try {
                val response = repository.getMpBookingInit(pageID, breakdownNo)
                // A non-empty error message means the booking session has expired
                if (response.errorMessage == "") {
                    view.onBindMpBookingInit(response)
                } else {
                    view.onExpired(response.errorMessage)
                }
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }
}
