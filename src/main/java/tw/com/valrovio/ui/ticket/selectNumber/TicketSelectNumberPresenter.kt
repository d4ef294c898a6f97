/*
 * Drives the ticket number-selection screen by running repository calls in the coroutine scope it
 * is given and passing the results to the view. getTicketSelectNumber shows the progress bar
 * before loading and hides it only after a successful result is bound. Its failures go to
 * handleException from BasePresenter. addTicketCart shows no progress bar, passes the repository's
 * result code to the view, and sends each failure either to the network error view or to
 * handleException.
 */
package tw.com.valrovio.ui.ticket.selectNumber

import java.net.ConnectException
import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tw.com.valrovio.api.request.TicketSelectNumberRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.ticket.ITicketCartRepository
import tw.com.valrovio.repository.interfac1.ticket.ITicketRepository
import tw.com.valrovio.util.Validation.CommonValidate

open class TicketSelectNumberPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: TicketSelectNumberContract.View,
    private val ticketRepository: ITicketRepository,
    private val ticketCartRepository: ITicketCartRepository
) : BasePresenter(), TicketSelectNumberContract.Presenter {

    override fun getTicketSelectNumber(
        itemNo: Int,
        getType: String,
        useDate: String,
        showTime: String
    ) {
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                val result = ticketRepository.getTicketSelectNumber(
                    itemNo = itemNo,
                    getType = getType,
                    useDate = useDate,
                    showTime = showTime
                )

                view.onBindTicketSelectNumberData(result)
                // Dismissal comes after binding. The catch branch does not call dismissProgressBar
                // itself, so a failed load leaves hiding the bar to handleException.
                view.dismissProgressBar()
            } catch (exception: Exception) {
                handleException(view, exception)
            }
        }
    }

    override fun addTicketCart(ticketSelectNumberRequest: TicketSelectNumberRequest) {
        lifecycleScope.launch {
            try {
                val result = ticketCartRepository.addTicketCart(ticketSelectNumberRequest)

                // The result is passed on as a plain string, and the view's onBindResultCode
                // decides what each code means.
                view.onBindResultCode(result)
            } catch (exception: Exception) {
                when (exception) {
                    is UnknownHostException -> {
                        // An unknown host while the network is available goes to handleException. Only
                        // a missing connection shows the network error view.
                        if (!CommonValidate().isNetworkAvailable(view.context())) {
                            view.showNetWorkErrorView()
                        } else {
                            handleException(view, exception)
                        }
                    }
                    is ConnectException -> {
                        view.showNetWorkErrorView()
                    }
                    else -> {
                        handleException(view, exception)
                    }
                }
            }
        }
    }
}
