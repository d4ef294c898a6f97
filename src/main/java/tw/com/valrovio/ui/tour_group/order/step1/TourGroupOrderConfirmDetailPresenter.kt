/*
 * Loads the data for the first step of a tour group order confirmation and passes each result to a
 * view. Every public method starts its own coroutine on the given scope, makes one suspending
 * repository call and hands the outcome to a matching view callback. Failures of the order,
 * passenger, company, sales and promo check calls go to handleException from BasePresenter, while
 * the price detail, promo list and coin calls send a ValroVioException's alertMsg to their own
 * failure callbacks. Calls share only the repository and do not wait on each other, so results
 * reach the view in completion order, not call order.
 */
package tw.com.valrovio.ui.tour_group.order.step1

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.exception.ValroVioException
import tw.com.valrovio.api.request.tour_group.TourGroupOrderPriceDetailRequest
import tw.com.valrovio.api.request.tour_group.TourGroupOrderPromoRequest
import tw.com.valrovio.api.request.tour_group.TourGroupUseColaCoinsRequest
import tw.com.valrovio.api.response.tour_group.PromoSales
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.tour_group.TourGroupOrderRepository

class TourGroupOrderConfirmDetailPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: TourGroupOrderConfirmDetailContract.View
) : BasePresenter(), TourGroupOrderConfirmDetailContract.Presenter {

    /**
     * Built once per presenter from the shared NetworkService API, so every call in this class
     * goes through the same repository instance.
     */
    private val repository = TourGroupOrderRepository(NetworkService.tourGroupOrderApi)

    override fun getOrderConfirmDetail(tourCode: String, tourDate: String) {
        // launch returns at once, so the caller gets nothing back and the result arrives later
        // through the view callback; cancelling lifecycleScope cancels this work.
        lifecycleScope.launch {
            try {
                val response = repository.getOrderConfirmDetail(tourCode, tourDate)
                view.onBindOrderConfirmDetail(response)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun getPassengerData(tourCode: String, tourDate: String) {
        lifecycleScope.launch {
            try {
                val response = repository.getPassengerData(tourCode, tourDate)
                view.onBindPassengerData(response)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun getShipPassengerData(tourCode: String, tourDate: String) {
        lifecycleScope.launch {
            try {
                val response = repository.getShipPassengerData(tourCode, tourDate)
                view.onBindShipPassengerData(response)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun getCompanyList(accountType: String, tourCode: String) {
        lifecycleScope.launch {
            try {
                val response = repository.getCompanyList(accountType, tourCode)
                // accountType is handed back with the list because the callback could not
                // otherwise tell which account type a response belongs to, for example when lists
                // for two types are requested one after the other.
                view.onBindCompanyList(response, accountType)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun getSalesList(consultValue: String, groupCode: String) {
        lifecycleScope.launch {
            try {
                val response = repository.getSalesListData(consultValue, groupCode)
                view.onBindSalesList(response)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun getPriceDetail(request: TourGroupOrderPriceDetailRequest) {
        lifecycleScope.launch {
            try {
                val response = repository.getPriceDetail(request)
                view.onBindPriceDetail(response)
            } catch (e: Exception) {
                // Only ValroVioException carries an alertMsg for the view. Any other error goes
                // through the shared handleException path.
                if (e is ValroVioException) {
                    view.onBindPriceDetailFail(e.alertMsg)
                } else {
                    handleException(view, e)
                }
            }
        }
    }

    override fun getPromoCodeList(request: TourGroupOrderPromoRequest) {
        lifecycleScope.launch {
            try {
                val response = repository.getPromoCodeList(request)
                view.onBindPromoCodeList(response)
            } catch (e: Exception) {
                // Same split as in getPriceDetail, but the message goes to the promo list failure
                // callback.
                if (e is ValroVioException) {
                    view.onPromoCodeListFail(e.alertMsg)
                } else {
                    handleException(view, e)
                }
            }
        }
    }

    override fun checkPromoCode(request: TourGroupOrderPromoRequest, defaultSales: PromoSales?) {
        lifecycleScope.launch {
            try {
                val response = repository.checkPromoCode(request)
                // The caller's defaultSales, which may be null, is written onto the response
                // object before binding, so the view gets it and the check result together in one
                // value.
                response.defaultSales = defaultSales
                view.onBindPromoCodeRetail(response)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    /**
     * Use of cola coins returns nothing to bind; only success or failure reaches the view. A
     * ValroVioException goes to the coins failure callback with its alertMsg.
     */
    override fun useColaCoins(request: TourGroupUseColaCoinsRequest) {
        lifecycleScope.launch {
            try {
                // Any returned value is dropped; reaching the next line only means the call did
                // not throw.
                repository.useColaCoins(request)
                view.onUseColaCoinsSuccess()
            } catch (e: Exception) {
                if (e is ValroVioException) {
                    view.onUseColaCoinsFail(e.alertMsg)
                } else {
                    handleException(view, e)
                }
            }
        }
    }
}
