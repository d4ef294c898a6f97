/*
 * Drives a ticket item's detail screen. Each method launches a coroutine on the supplied scope,
 * awaits one repository call, then hands the result to the view. Ticket and fare lookups use the
 * ticket repository and route failures to the inherited handleException. Trace add and delete use
 * the product trace repository, log failures to Crashlytics and show a toast. No method cancels or
 * waits for another, so overlapping requests may reach the view in any order.
 */
package tw.com.valrovio.ui.ticket.detail

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.IProductTraceRepository
import tw.com.valrovio.repository.interfac1.ticket.ITicketRepository

class TicketDetailPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: TicketDetailContract.View,
    private val productTraceRepository: IProductTraceRepository,
    private val ticketRepository: ITicketRepository,
) : BasePresenter(),
    TicketDetailContract.Presenter {
    override fun getTicketSelectNumber(itemNo: Int, getType: String, useDate: String, showTime: String) {
        // Only this method shows the progress bar, and the try block dismisses it after the data
        // is bound.
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                val data = ticketRepository.getTicketSelectNumber(itemNo, getType, useDate, showTime)
                view.onBindTicketSelectNumberData(data)
                view.dismissProgressBar()
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun updateFareList(itemNo: Int, useDate: String?, showTime: String?) {
        lifecycleScope.launch {
            try {
                // Makes the same repository call as getTicketItemDetail, but only rebinds the fare
                // list and leaves the toolbar alone.
                val data = ticketRepository.getTicketItemDetail(itemNo, useDate, showTime)
                view.onBindFareList(data)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun getTicketItemDetail(itemNo: Int, useDate: String?, showTime: String?) {
        lifecycleScope.launch {
            try {
                val data = ticketRepository.getTicketItemDetail(itemNo, useDate, showTime)
                // The toolbar is set before the detail is bound, and only once the lookup has
                // succeeded.
                view.setToolBar()
                view.onBindTicketItemDetail(data)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun getDateAndPrice(fareNo: String, itemNo: String, itemName: String, ticketName: String) {
        lifecycleScope.launch {
            try {
                // A non-numeric fareNo such as "12a" makes toInt throw NumberFormatException. The
                // catch below sends it to handleException, and goToPriceCalendar is not called.
                val fareNoToInt = fareNo.toInt()
                val data = ticketRepository.getFarePriceAndDate(fareNoToInt)
                view.goToPriceCalendar(data, itemNo, itemName, ticketName)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun deleteTraceItem(productTraceDeleteRequest: ProductTraceDeleteRequest) {
        lifecycleScope.launch {
            try {
                productTraceRepository.deleteTraceItem(productTraceDeleteRequest)
                view.onBindDeleteTraceSuccess()
            } catch (e: Exception) {
                // Trace failures skip handleException: the error text is logged first, then the
                // exception itself is recorded.
                FirebaseCrashlytics.getInstance().apply {
                    log("TicketDetail deleteTraceItem -> $e")
                    recordException(e)
                }
                view.showAddOrDeleteTraceFailToast()
            }
        }
    }

    override fun addToTrace(productTraceInsertRequest: ProductTraceInsertRequest) {
        lifecycleScope.launch {
            try {
                val responseResult = productTraceRepository.addToTrace(productTraceInsertRequest)
                // The insert's result goes to the view, whereas a delete only signals success.
                view.onBindAddTraceSuccess(responseResult)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().apply {
                    log("TicketDetail addToTrace -> $e")
                    recordException(e)
                }
                view.showAddOrDeleteTraceFailToast()
            }
        }
    }
}
