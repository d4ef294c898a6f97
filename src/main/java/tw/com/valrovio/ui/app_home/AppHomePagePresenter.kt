package tw.com.valrovio.ui.app_home

import com.orhanobut.logger.Logger
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.AppHomeRepository
import tw.com.valrovio.repository.AppRepository
import tw.com.valrovio.repository.MemberRepository
import tw.com.valrovio.repository.ProductTraceRepository
import tw.com.valrovio.repository.hotel.HotelOrderRepository
import tw.com.valrovio.util.RxUtil

class AppHomePagePresenter(private val view: AppHomePageContract.View) : BasePresenter(),
    AppHomePageContract.Presenter {

    private val appHomeRepository = AppHomeRepository(NetworkService.appHomeApi)
    private val memberRepository = MemberRepository(NetworkService.memberApi)
    private val productTraceRepository = ProductTraceRepository(NetworkService.productTraceApi)

    override fun getAppHomeInit() {
        // Every request waits for AppRepository.apiInit to emit first, and the home data call is
        // made only after that.
        val source = AppRepository.apiInit.flatMap {
            appHomeRepository.getAppHomeInit()
        }

        // The RxUtil transformers set the threading and bind the stream to the view's lifecycle.
        source.compose(RxUtil.mainAsync()).compose(RxUtil.bindLifecycle(view)).subscribe({
            view.onBindAppHomeInit(it)
        }, {
            handleException(view, it)
        }).isDisposed
    }

    override fun testCallUrl(url: String) {
        val source = AppRepository.apiInit.flatMap {
            // A new repository is built on each call, inside the chain that runs after apiInit.
            val hotelOrderRepository = HotelOrderRepository(NetworkService.hotelOrderApi)
            hotelOrderRepository.sendHotelOrderSuccessMail(url)
        }

        source.compose(RxUtil.mainAsync()).compose(RxUtil.bindLifecycle(view)).subscribe({
            Logger.d("OIU testCallUrlSuccess")
        }, {
            Logger.d("OIU testCallUrlFail $it")
        }).isDisposed
    }

    override fun getColaCompanyData(type: String) {
        AppRepository.apiInit.flatMap {
            memberRepository.getColaCompanyData(type)
        }.compose(RxUtil.mainAsync()).compose(RxUtil.bindLifecycle(view)).subscribe({
            // A null msg is passed on as an empty string, so the view never receives null.
            view.onBindColaCompanyData(it.msg ?: "")
        }, {
        }).isDisposed
    }
}
