/*
 * Loads hotel home data for a view, starting each request only after AppRepository.apiInit emits.
 * Each chain switches threads through RxUtil.mainAsync, is tied to the view's lifecycle and passes
 * its result to a matching view callback. The init and room-type-rule requests send errors to
 * handleException, while the trace-count and company-data requests drop errors silently.
 */
package tw.com.valrovio.ui.hotel.home

import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.AppRepository
import tw.com.valrovio.repository.MemberRepository
import tw.com.valrovio.repository.ProductTraceRepository
import tw.com.valrovio.repository.hotel.HotelHomeRepository
import tw.com.valrovio.util.RxUtil

class HotelHomePresenter(private val view: HotelHomeContract.View) : BasePresenter(),
    HotelHomeContract.Presenter {
    private val repository = HotelHomeRepository(NetworkService.hotelHomeApi)
    private val memberRepository = MemberRepository(NetworkService.memberApi)
    private val productTraceRepository = ProductTraceRepository(NetworkService.productTraceApi)

    override fun getHotelHomeInit() {
        // flatMap starts the home request only after apiInit emits, so if apiInit fails the home
        // request is never made and that error goes to handleException instead.
        AppRepository.apiInit.flatMap { repository.getHotelHomeInit() }.compose(RxUtil.mainAsync())
            .compose(RxUtil.bindLifecycle(view))
            .subscribe({ homeInitResponse -> view.onBindHotelHotelHomeInit(homeInitResponse) },
                { throwable -> handleException(view, throwable) }).isDisposed
    }

    override fun getHotelSearchViewRoomTypeRule() {
        AppRepository.apiInit.flatMap { repository.hotelSearchViewRoomTypeRule }.compose(RxUtil.mainAsync())
            .compose(RxUtil.bindLifecycle(view)).subscribe(
                { response -> view.onBindHotelSearchViewRoomTypeRule(response) }
            ) { throwable -> handleException(view, throwable) }.isDisposed
    }

    override fun getHotelTraceCount(type: String) {
        // The empty error handler swallows failures, so on error the view gets no callback at all.
        AppRepository.apiInit.flatMap { productTraceRepository.getProductTraceCount(type) }
            .compose(RxUtil.mainAsync()).compose(RxUtil.bindLifecycle(view))
            .subscribe(
                { response -> view.onBindHotelTraceCount(response.productTraceCount) }
            ) { }.isDisposed
    }

    override fun getColaCompanyData(type: String) {
        AppRepository.apiInit.flatMap { memberRepository.getColaCompanyData(type) }
            .compose(RxUtil.mainAsync()).compose(RxUtil.bindLifecycle(view))
            .subscribe(
                { response -> view.onBindColaCompanyData(response.msg!!) }
            ) { }.isDisposed
    }
}
