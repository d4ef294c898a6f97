/*
 * Loads the tour-group home page's search data, foreign-trip home data and a text message, and
 * hands each result to the view through its own callback. Each request first waits on
 * AppRepository.apiInit and then switches to its repository call through flatMap. Each chain is
 * then composed with RxUtil.mainAsync and bound to the view's lifecycle through
 * RxUtil.bindLifecycle. Failures of the first two requests go to handleException, while failures
 * of the message request are dropped.
 */
package tw.com.valrovio.ui.tour_group.home

import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.hotel.HomeInitResponse
import tw.com.valrovio.api.response.tour_group.TourGroupSearchResponse
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.AppRepository
import tw.com.valrovio.repository.MemberRepository
import tw.com.valrovio.repository.tour_group.TourGroupSearchHomeRepository
import tw.com.valrovio.util.RxUtil

class TourGroupSearchPresenter(
    private val view: TourGroupHomeContract.View,
) : BasePresenter(), TourGroupHomeContract.Presenter {

    val repository = TourGroupSearchHomeRepository(NetworkService.tourGroupSearchHomeApi)

    private val memberRepository = MemberRepository(NetworkService.memberApi)

    override fun getTourSearchData() {
        // The repository call is subscribed only once apiInit emits, so the search request always
        // waits for initialization to succeed; an apiInit error skips the request and reaches
        // handleException.
        AppRepository.apiInit
            .flatMap { repository.getTourGroupSearchData() }
            .compose(RxUtil.mainAsync<TourGroupSearchResponse>())
            .compose(RxUtil.bindLifecycle<TourGroupSearchResponse>(view))
            .subscribe({
                view.onBindTourGroupSearchData(it)
            }, {
                handleException(view, it)
            }).isDisposed
    }

    override fun getTourForeignHomeInit() {
        AppRepository.apiInit
            .flatMap { repository.getTourForeignHomeInit() }
            .compose(RxUtil.mainAsync<HomeInitResponse>())
            .compose(RxUtil.bindLifecycle<HomeInitResponse>(view))
            .subscribe({
                view.onBindForeignHomeInit(it)
            }, {
                handleException(view, it)
            }).isDisposed
    }

    override fun getColaCompanyData(type: String) {
        AppRepository.apiInit
            .flatMap { memberRepository.getColaCompanyData(type) }
            .compose(RxUtil.mainAsync<BaseResponse>())
            .compose(RxUtil.bindLifecycle<BaseResponse>(view))
            .subscribe({
                // Only the msg text of the response is passed on, not the whole BaseResponse.
                view.onBindColaCompanyData(it.msg!!)
            }, {
                // errors are ignored here
            }).isDisposed
    }
}
