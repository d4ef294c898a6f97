/*
 * Presenter for the home screen. Every request first waits for AppRepository.apiInit, runs on the
 * main-thread schedule from RxUtil, is bound to the view's lifecycle and hands its result to the
 * view. Home-init and search-init errors go to handleException. Errors from the company-data and
 * predicted-fare calls are swallowed.
 */
package tw.com.valrovio.ui.mp.home

import java.util.UUID

import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.AppRepository
import tw.com.valrovio.repository.MemberRepository
import tw.com.valrovio.repository.mp.MpRepository
import tw.com.valrovio.util.RxUtil

class MpHomePresenter(private val view: MpHomeContract.View): BasePresenter(), MpHomeContract.Presenter {
    /**
     * Built from three APIs and public, unlike memberRepository.
     */
    val repository         = MpRepository(
                               NetworkService.mpHomeApi,
                               NetworkService.mpBookingApi,
                               NetworkService.mpSearchApi
                             )
    private val memberRepository = MemberRepository(NetworkService.memberApi)

    /** 最後一次預估費率請求的id */
    private lateinit var latestPredictedFareRequestUuid: UUID

    // MpHomeContract.Presenter
    override fun getHomeInit() {
        // flatMap delays the real request until apiInit emits.
        AppRepository.apiInit
            .flatMap { repository.getHomeInit() }
            .compose(RxUtil.mainAsync())
            .compose(RxUtil.bindLifecycle(view))
            .subscribe(
                { response -> view.onBindHomeInit(response) },
                { e -> handleException(view, e) }
            ).isDisposed
    }

    override fun getColaCompanyData(type: String) {
        AppRepository.apiInit
            .flatMap { memberRepository.getColaCompanyData(type) }
            .compose(RxUtil.mainAsync())
            .compose(RxUtil.bindLifecycle(view))
            .subscribe(
                { response -> view.onBindColaCompanyData(response.msg ?: "") },
                { /* ignore exception for this api */ }
            ).isDisposed
    }

    override fun getSearchLocationInit() {
        AppRepository.apiInit
            .flatMap { repository.getSearchLocationInit() }
            .compose(RxUtil.mainAsync())
            .compose(RxUtil.bindLifecycle(view))
            .subscribe(
                { response -> view.onBindSearchLocationInit(response) },
                { e -> handleException(view, e) }
            ).isDisposed
    }

    override fun getPredictedFare(request: MpSearchRequest) {
        // Each call overwrites the latest id before subscribing, so the lateinit field is always
        // set before the check below reads it.
        val uuid = UUID.randomUUID()
        latestPredictedFareRequestUuid = uuid
        AppRepository.apiInit
            .flatMap { repository.getPredictedFare(request) }
            .compose(RxUtil.mainAsync())
            .compose(RxUtil.bindLifecycle(view))
            .subscribe(
                { response ->
                    // 只回應最後一次發送的請求，避免舊請求的回應回到前端 UI
                    if (uuid == latestPredictedFareRequestUuid) {
                        // Example: request A, then request B; if A's response arrives afterwards,
                        // A's id no longer matches B's and it is dropped. A failure is ignored
                        // without telling the view.
                        view.onGetPredictedFareSuccess(response)
                    }
                },
                { }
            ).isDisposed
    }
}
