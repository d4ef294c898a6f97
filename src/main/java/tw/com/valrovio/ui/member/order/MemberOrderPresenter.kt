package tw.com.valrovio.ui.member.order

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.response.MemberOrderStatus
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.model.member.Order
import tw.com.valrovio.repository.interfac1.IMemberOrderRepository

/**
 * Loads the member's orders one year at a time and filters the loaded year by the chosen
 * statuses; no status chosen shows every order of the year.
 */
class MemberOrderPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: MemberOrderContract.View,
    private val repository: IMemberOrderRepository
) : BasePresenter(), MemberOrderContract.Presenter {

    private var selectedYear: Int = 0

    private var selectedStatusSet: Set<MemberOrderStatus> = emptySet()

    /** Every order of the loaded year, before the status filter. */
    private var orderList: List<Order.OrderListItem> = emptyList()

    fun getSelectedYear(): Int = selectedYear

    /**
     * Choosing a year shows it and loads its orders.
     */
    fun setSelectedYear(year: Int) {
        selectedYear = year
        view.onYearSelected(year)
        getOrderList(year)
    }

    /**
     * Filters the loaded orders again; the server is not asked.
     */
    fun setSelectedStatusSet(statusSet: Set<MemberOrderStatus>) {
        selectedStatusSet = statusSet
        view.onStatusSelected(statusSet)
        view.onBindOrderList(filter(orderList))
    }

    override fun getOrderList(year: Int) {
        view.startLoading()
        lifecycleScope.launch {
            try {
                val response = repository.getOrderList(year)
                orderList = response.orderList
                // A status no longer offered is dropped from the selection.
                val offered = response.statusFilter.map { it.statusValue }.toSet()
                selectedStatusSet = selectedStatusSet.filter { it.statusValue in offered }.toSet()
                view.onBindStatusFilter(response.statusFilter)
                view.onBindFilterRemark(response.filterRemark)
                view.onStatusSelected(selectedStatusSet)
                view.onBindOrderList(filter(orderList))
                view.isInitialized = true
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.stopLoading()
            }
        }
    }

    /** Orders whose Status_Mark is one of the chosen Status_Value; all when none is chosen. */
    private fun filter(orders: List<Order.OrderListItem>): List<Order.OrderListItem> {
        if (selectedStatusSet.isEmpty()) return orders
        val values = selectedStatusSet.map { it.statusValue }.toSet()
        return orders.filter { it.statusMark in values }
    }
}
