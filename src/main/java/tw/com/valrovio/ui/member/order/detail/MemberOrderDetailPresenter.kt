/*
 * Loads one order's detail from the repository in a coroutine started on the given scope and
 * passes the result to the view, with one variant for ticket orders and one for other orders. Any
 * exception from the repository call or the bind callback is caught and sent to the base
 * presenter's handleException, with the view cast to BaseView. No state is kept between calls, so
 * they may come in any order.
 */
package tw.com.valrovio.ui.member.order.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.base.BaseView
import tw.com.valrovio.repository.interfac1.IMemberOrderDetailRepository

class MemberOrderDetailPresenter(private val lifecycleScope: CoroutineScope,
                                 private val view: MemberOrderDetailContract.View,
                                 private val repository: IMemberOrderDetailRepository
) : BasePresenter(), MemberOrderDetailContract.Presenter {

    override fun getOrderDetailForTicket(memberOrderDetailRequest: MemberOrderDetailRequest, paxToken: String) {
        // The method returns at once, and the result arrives later through the view callback; the
        // coroutine belongs to lifecycleScope and follows that scope's cancellation.
        lifecycleScope.launch {
            try {
                val orderDetailForTicket = repository.getOrderDetailForTicket(memberOrderDetailRequest, paxToken)
                // The view is called only after the repository returns, so a thrown exception
                // skips the bind and goes straight to the catch.
                view.onBindOrderDetailForTicket(orderDetailForTicket)
            } catch (e: Exception) {
                handleException(view as BaseView, e)
            }
        }
    }

    /**
     * Same flow as getOrderDetailForTicket, but it calls getOrderDetailForOther and
     * onBindOrderDetailForOther with the same request type and pax token.
     */
    override fun getOrderDetailForOther(memberOrderDetailRequest: MemberOrderDetailRequest, paxToken: String) {
        lifecycleScope.launch {
            try {
                val orderDetailForOther = repository.getOrderDetailForOther(memberOrderDetailRequest, paxToken)
                view.onBindOrderDetailForOther(orderDetailForOther)
            } catch (e: Exception) {
                handleException(view as BaseView, e)
            }
        }
    }

}
