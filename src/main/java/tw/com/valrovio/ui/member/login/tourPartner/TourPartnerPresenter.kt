/*
 * Fetches a tour partner token: each call launches a coroutine in the given scope and waits for
 * the repository. It then passes either the result or the exception to the view.
 */
package tw.com.valrovio.ui.member.login.tourPartner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.request.TourPartnerRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.ITourPartnerRepository

class TourPartnerPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: TourPartnerContract.View,
    private val repository: ITourPartnerRepository
) : BasePresenter(), TourPartnerContract.Presenter {
    override fun getTourPartnerToken(request: TourPartnerRequest) {
        lifecycleScope.launch {
            try {
                val response = repository.getTourPartnerToken(request)
                view.onBindTourPartnerToken(response)
            } catch (e: Exception) {
                // Any exception is passed to BasePresenter's handleException together with the
                // view, and onBindTourPartnerToken is skipped.
                handleException(view, e)
            }
        }
    }
}
