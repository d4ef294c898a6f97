/*
 * Runs the home screen's network requests and hands their results to the view. The init request is
 * an Rx stream whose disposal is tied to the Job of the given scope. The other two calls run as
 * coroutines in that same scope, so they end when the scope is cancelled. Failures of the init and
 * company-data requests go to the shared handleException, while the URL call only logs its
 * outcome.
 */
package tw.com.valrovio.ui.app_home

import com.orhanobut.logger.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.AppHomeRepository
import tw.com.valrovio.repository.MemberRepository
import tw.com.valrovio.repository.hotel.HotelOrderRepository
import tw.com.valrovio.util.RxUtil

class AppHomePagePresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: AppHomePageContract.View
) : BasePresenter(), AppHomePageContract.Presenter {

    private val appHomeRepository = AppHomeRepository(NetworkService.appHomeApi)
    private val memberRepository = MemberRepository(NetworkService.memberApi)

    override fun getAppHomeInit() {
        // The RxUtil transformer sets the threading; the subscription is disposed when the
        // scope's owner goes away, so no result reaches a destroyed view.
        val disposable = appHomeRepository.getAppHomeInit().compose(RxUtil.mainAsync()).subscribe({
            view.onBindAppHomeInit(it)
        }, {
            handleException(view, it)
        })
        // The safe call means that a scope whose context has no Job registers no disposal.
        lifecycleScope.coroutineContext[Job]?.invokeOnCompletion { disposable.dispose() }
    }

    override fun testCallUrl(url: String) {
        lifecycleScope.launch {
            try {
                // A new repository is built on each call.
                val hotelOrderRepository = HotelOrderRepository(NetworkService.hotelOrderApi)
                hotelOrderRepository.sendHotelOrderSuccessMail(url)
                Logger.d("OIU testCallUrlSuccess")
            } catch (e: Exception) {
                Logger.d("OIU testCallUrlFail $e")
            }
        }
    }

    override fun getColaCompanyData(type: String) {
        lifecycleScope.launch {
            try {
                // A null msg reaches the view as an empty string.
                view.onBindColaCompanyData(memberRepository.getColaCompanyData(type).msg ?: "")
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine ends with its scope instead of being
                // reported to the view as an error.
                if (e is CancellationException) throw e
                handleException(view, e)
            }
        }
    }
}
