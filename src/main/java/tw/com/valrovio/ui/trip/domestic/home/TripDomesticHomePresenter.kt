/*
 * Loads domestic trip search data, the home advertisement and a company message through
 * repositories. Each request is chained after AppRepository.apiInit and delivered to the view on
 * the main thread. Search data and company data share a request counter, so the loading indicator
 * stops only when the last of them finishes. The advertisement request never touches the
 * indicator. Failures from all three requests go to the base handleException.
 */
package tw.com.valrovio.ui.trip.domestic.home

import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.hotel.HomeInitResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticSearchResponse
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.AppRepository
import tw.com.valrovio.repository.MemberRepository
import tw.com.valrovio.repository.trip.domestic.TripDomesticSearchHomeRepository
import tw.com.valrovio.util.RxUtil

class TripDomesticHomePresenter(private val view: TripDomesticHomeContract.View) : BasePresenter(), TripDomesticHomeContract.Presenter {

    private val memberRepository = MemberRepository(NetworkService.getMemberApi())
    private val searchHomeRepository = TripDomesticSearchHomeRepository(NetworkService.getTripDomesticSearchHomeApi())
    /**
     * Counts calls that have started but not finished. Each onApiCall must be matched by exactly
     * one onApiCallback, on success or error, or the indicator stays on.
     */
    private var apiCount: Int = 0

    override fun getTripDomesticSearchData() {
        onApiCall()
        AppRepository.apiInit
                .flatMap { searchHomeRepository.getTripDomesticSearchData() }
                .compose(RxUtil.mainAsync())
                .compose(RxUtil.bindLifecycle<TripDomesticSearchResponse>(view))
                .subscribe({
                    view.onBindTripDomesticSearchData(it)
                    onApiCallback()
                }) {
                    handleException(view, it)
                    onApiCallback()
                }
                .isDisposed
    }

    override fun getTripDomesticHomeAD() {
        AppRepository.apiInit
                .flatMap { searchHomeRepository.getTripDomesticHomeAD() }
                .compose(RxUtil.mainAsync())
                .compose(RxUtil.bindLifecycle<HomeInitResponse>(view))
                .subscribe({
                    view.onBindTripDomesticHomeAD(it)
                }) {
                    handleException(view, it)
                }
                .isDisposed
    }

    override fun getColaCompanyData(type: String) {
        onApiCall()
        AppRepository.apiInit
                .flatMap { memberRepository.getColaCompanyData(type) }
                .compose(RxUtil.mainAsync())
                .compose(RxUtil.bindLifecycle<BaseResponse>(view))
                .subscribe({ response ->
                    response.msg?.let { view.onBindColaCompanyData(it) }
                    // A response with a null msg skips the view update but still counts the call
                    // as finished.
                    onApiCallback()
                }) {
                    handleException(view, it)
                    onApiCallback()
                }
                .isDisposed
    }

    private fun onApiCall() {
        view.startLoading()
        apiCount++
    }

    private fun onApiCallback() {
        // Example: two calls start, making the count 2, and startLoading runs twice. The first to
        // finish drops it to 1 and loading continues. The second drops it to 0 and calls
        // stopLoading.
        if (--apiCount == 0)
            view.stopLoading()
    }
}
