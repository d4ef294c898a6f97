/*
 * Runs the three confirm-detail requests on the supplied coroutine scope and sends each result
 * back to the view. Every call goes through one repository built on NetworkService.hsrOrderApi.
 * Any thrown Exception is passed with the view to the inherited handleException. Only the initial
 * detail load shows and hides the progress bar.
 */
package tw.com.valrovio.ui.hsr.order.step1

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.hsr.HsrOrderFinalPriceRequest
import tw.com.valrovio.api.request.hsr.HsrOrderInitialRequest
import tw.com.valrovio.api.request.hsr.HsrOrderVerifyDeliveryRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.hsr.HsrOrderRepository

class HsrOrderConfirmDetailPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: HsrOrderConfirmDetailContract.View
) : BasePresenter(), HsrOrderConfirmDetailContract.Presenter {
    val repository = HsrOrderRepository(NetworkService.hsrOrderApi)

    override fun getOrderConfirmDetailData(hsrOrderInitialRequest: HsrOrderInitialRequest) {
        // The bar is shown before launching and dismissed in finally, so it is hidden whether the
        // request succeeds or throws.
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                val response = repository.getHsrOrderConfirmDetailData(
                    hsrOrderInitialRequest
                )
                view.onBindOrderConfirmDetailData(response.orderConfirmDetail)
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.dismissProgressBar()
            }
        }
    }

    /**
     * Unlike the initial load, no progress bar is shown; the price arrives as an
     * HsrOrderPostMailPrice taken from the response's orderConfirmDetail.
     */
    override fun getOrderFinalPrice(hsrOrderFinalPriceRequest: HsrOrderFinalPriceRequest) {
        lifecycleScope.launch {
            try {
                val response =
                    repository.getHsrOrderFinalPrice(hsrOrderFinalPriceRequest)
                view.showFinalPrice(response.orderConfirmDetail)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun checkDeliveryDetail(hsrOrderVerifyDeliveryRequest: HsrOrderVerifyDeliveryRequest) {
        lifecycleScope.launch {
            try {
                val response = repository.checkHsrDeliveryVerify(
                    hsrOrderVerifyDeliveryRequest
                )
                // When the server flags user data to modify, its error list goes to the view and
                // the fill-detail step is not opened; otherwise the flow moves straight on.
                if (response.verifyInfo.isNeedToModifyUserData) {
                    view.showDeliveryModifyFail(response.verifyInfo.errorList)
                } else {
                    view.goToHsrOrderFillDetailActivity()
                }
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }
}
