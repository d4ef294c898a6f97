/*
 * Shows the member's order list as the View side of a presenter, which is built at construction
 * with this activity's lifecycle scope and an order repository. onCreate sets up the list,
 * pull-to-refresh and the year filter, then the presenter's callbacks fill the list, the status
 * chips and the filter remark, and keep the year label and chip checks in sync. Tapping an order
 * opens another screen for a result, and the returned request and result codes decide whether this
 * screen closes, reopens payment or reloads the list. Network and API failures show a shared error
 * view whose reload button fetches the list again.
 */
package tw.com.valrovio.ui.member.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import java.time.LocalDateTime
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.response.MemberOrderStatus
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMemberOrderBinding
import tw.com.valrovio.databinding.ChipMemberOrderFilterBinding
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.member.Order
import tw.com.valrovio.repository.MemberOrderRepository
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.FillDocumentBottomSheet
import tw.com.valrovio.ui.payment.home.PaymentHomeActivity
import tw.com.valrovio.util.Navigator
import tw.com.valrovio.util.SpacingItemDecoration

class MemberOrderActivity : BaseActivity(), MemberOrderContract.View, MemberOrderAdapter.MemberOrderAdapterListener {

    companion object {
        fun getIntent(context: Context) = Intent(context, MemberOrderActivity::class.java)

        const val fromMyOrderList = "FROM_MY_ORDER_LIST"
        const val MEMBER_ORDER_REQUEST_ORDER_TO_DETAIL = 1
        const val MEMBER_ORDER_DETAIL_TO_PAYMENT_HOME_REQUEST_CODE = 2

        /**
         * Number of years the year picker offers, counting back from the current year, so a
         * current year Y lists Y down to Y-9.
         */
        private const val YEAR_RANGE = 10
    }

    /**
     * The three lateinit fields are assigned in onCreate, and yearBottomSheet only through
     * initYearBottomSheet, so nothing may touch them before that.
     */
    private lateinit var viewBinding: ActivityMemberOrderBinding
    private lateinit var adapter: MemberOrderAdapter
    private lateinit var yearBottomSheet: BottomSheetDialog

    // 初始化 Repository 並注入 API
    private val memberOrderRepository: MemberOrderRepository = MemberOrderRepository(NetworkService.memberOrderApi)

    // 初始化 Presenter 並注入 Repository
    private val presenter: MemberOrderPresenter =
        MemberOrderPresenter(lifecycleScope, this, memberOrderRepository)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize ViewBinding
        viewBinding = ActivityMemberOrderBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // 設定導航列點擊事件
        viewBinding.bar.setOnNavigationClickListener { finish() }

        // 設定 RecyclerView
        adapter = MemberOrderAdapter(this, this)
        viewBinding.memberOrderRecyclerView.adapter = adapter
        viewBinding.memberOrderRecyclerView.layoutManager = LinearLayoutManager(this)
        // 只添加一次添加邊距
        if (viewBinding.memberOrderRecyclerView.itemDecorationCount == 0) {
            viewBinding.memberOrderRecyclerView.addItemDecoration(SpacingItemDecoration(12, false))
        }

        // 設定下拉刷新
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared right after the request is sent, not when the data arrives.
            getOrderList()
            viewBinding.swipeRefreshLayout.isRefreshing = false
        }

        // 設定年份篩選器
        val currentYear = LocalDateTime.now().year
        viewBinding.year.text = getString(R.string.year, currentYear)
        presenter.setSelectedYear(currentYear)

        initYearBottomSheet(currentYear)
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticManager.setLogEvent(context(), Bundle(), OtherEvent.APP_ORDER_VIEW_LIST)
    }

    override fun onLinkItemClick(linkType: String, linkValue: String) {
        startActivity(Navigator.getIntent(this, linkType, linkValue))
    }

    /**
     * The year filter becomes visible on every bind, even an empty one. When the list is empty the
     * adapter is not resubmitted, so its old rows stay but are hidden, and the message names the
     * presenter's selected year.
     */
    override fun onBindOrderList(orderList: List<Order.OrderListItem>) {
        viewBinding.yearFilter.visibility = View.VISIBLE
        if (orderList.isEmpty()) {
            viewBinding.swipeRefreshLayout.visibility = View.GONE
            viewBinding.emptyView.visibility = View.VISIBLE
            viewBinding.emptyOrderText.text = getString(R.string.no_orders_for_year, presenter.getSelectedYear())
        } else {
            viewBinding.swipeRefreshLayout.visibility = View.VISIBLE
            viewBinding.emptyView.visibility = View.GONE
            adapter.submitList(orderList)
        }
    }

    /**
     * Chips are rebuilt and the listener replaced on every call, so only the latest statusList is
     * searched when checks change.
     */
    override fun onBindStatusFilter(statusList: List<MemberOrderStatus>) {
        viewBinding.filterContainer.visibility = View.VISIBLE
        createStatusFilterChips(statusList)

        // Each checked chip id is turned back into a status by matching the chip text against
        // three fixed strings and then finding the status with that same text. For example, a
        // checked chip reading the completed string maps to the statusList entry whose statusText
        // equals it. Chips with any other text, or with no match in the list, are dropped, and
        // toSet removes duplicates before the set goes to the presenter.
        viewBinding.statusFilterGroup.setOnCheckedStateChangeListener { group, checkedIds ->
            val selectedStatuses = checkedIds.mapNotNull { id ->
                val chip = group.findViewById<Chip>(id)
                val chipText = chip?.text
                when (chipText) {
                    getString(R.string.processing) -> statusList.find { status ->
                        status.statusText == getString(
                            R.string.processing
                        )
                    }
                    getString(R.string.completed) -> statusList.find { status ->
                        status.statusText == getString(
                            R.string.completed
                        )
                    }
                    getString(R.string.canceled) -> statusList.find { status ->
                        status.statusText == getString(
                            R.string.canceled
                        )
                    }
                    else -> null
                }
            }.toSet()

            presenter.setSelectedStatusSet(selectedStatuses)
        }
    }

    override fun onBindFilterRemark(text: String) {
        viewBinding.filterRemark.setText(text)
    }

    override fun onYearSelected(year: Int) {
        viewBinding.year.text = getString(R.string.year, year)
    }

    /**
     * Chips are matched by text, not by id, so a chip is checked exactly when its label is among
     * the given statuses and unchecked otherwise.
     */
    override fun onStatusSelected(status: Set<MemberOrderStatus>) {
        val statusTexts = status.map { it.statusText }.toSet()

        for (i in 0 until viewBinding.statusFilterGroup.childCount) {
            val chip = viewBinding.statusFilterGroup.getChildAt(i) as? Chip

            chip?.isChecked = statusTexts.contains(chip?.text)
        }
    }

    /**
     * Returns from the detail screen close this screen on result 1 and reload for any other code.
     * Returns from payment close on 1, reopen payment on 3 when an order number came back, and
     * reload otherwise.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 從訂單詳細頁返回時的處理
        if (requestCode == MEMBER_ORDER_REQUEST_ORDER_TO_DETAIL) {
            when (resultCode) {
                1 -> {
                    finish()
                }

                else -> {
                    getOrderList()
                }
            }
        }
        // 從 PaymentHomeActivity 返回時的處理
        else if (requestCode == MEMBER_ORDER_DETAIL_TO_PAYMENT_HOME_REQUEST_CODE) {
            // Missing data gives null and a missing extra gives 0, and the branch for result 3
            // treats both as having no order number.
            val orderNoPaymentHome = data?.getIntExtra("orderNo_PaymentHomeActivity", 0)
            when (resultCode) {
                1 -> {
                    finish()
                }

                3 -> {
                    // 有訂單編號時重新開啟付款頁
                    if (orderNoPaymentHome != null && orderNoPaymentHome != 0) {
                        // The relaunch reuses the payment request code, so its own result comes
                        // back through this same branch.
                        launchActivityForResult(
                            PaymentHomeActivity.getIntent(
                                this,
                                orderNoPaymentHome
                            ),
                            MEMBER_ORDER_DETAIL_TO_PAYMENT_HOME_REQUEST_CODE
                        )
                    } else {
                        getOrderList()
                    }
                }

                else -> {
                    getOrderList()
                }
            }
        }
    }

    override fun onLoginSuccess() {
        super.onLoginSuccess()
        getOrderList()
    }

    override fun onReLoad() {
        getOrderList()
    }

    /**
     * This and onApiFail differ only in the error mode, and the reload button in both paths ends
     * up calling getOrderList.
     */
    override fun onNetWorkError() {
        viewBinding.errorView.run {
            isClickable = true
            show()
            setErrorMode(ErrorMode.NO_INTERNET)
            setListener(object : ErrorView.ErrorViewListener {
                override fun reLoad() {
                    this@MemberOrderActivity.onReLoad()
                }
            })
        }
    }

    override fun onApiFail(alertMsg: String) {
        viewBinding.errorView.run {
            isClickable = true
            show()
            setErrorMode(ErrorMode.API_FAIL)
            setListener(object : ErrorView.ErrorViewListener {
                override fun reLoad() {
                    this@MemberOrderActivity.onReLoad()
                }
            })
        }
    }

    /**
     * Uses the payment request code so the payment screen's result is handled by the second branch
     * of onActivityResult.
     */
    override fun goToOrder(orderNo: Int) {
        launchActivityForResult(
            PaymentHomeActivity.getIntent(this, orderNo),
            MEMBER_ORDER_DETAIL_TO_PAYMENT_HOME_REQUEST_CODE
        )
    }

    override fun itemClick(orderNo: String, linkType: String) {
        // Only link type "43" gets the fromMyOrderList marker, and every other type passes null.
        // The result returns under the detail request code.
        val from = if (linkType == "43") fromMyOrderList else null
        launchActivityForResult(
            Navigator.getIntent(this, linkType, orderNo, from),
            MEMBER_ORDER_REQUEST_ORDER_TO_DETAIL
        )
    }

    private fun initYearBottomSheet(currentYear: Int) {
        // Builds the years newest first, e.g. current year Y gives [Y, Y-1, …, Y-9].
        val yearList = (0 until YEAR_RANGE).map { currentYear - it }
        yearBottomSheet = createYearBottomSheet(yearList)
        viewBinding.yearFilter.setOnClickListener {
            // The isShowing check keeps repeated taps from showing the sheet again while it is
            // already open.
            if (!yearBottomSheet.isShowing) {
                yearBottomSheet.show()
            }
        }
    }

    private fun createYearBottomSheet(years: List<Int>): BottomSheetDialog {
        val documentBottomSheet = FillDocumentBottomSheet(this)
        // The listener is generic, so only Int selections are acted on. It sets the presenter's
        // year and closes the sheet. It refers to yearBottomSheet, which is assigned only after
        // this method returns, but a selection can only happen once the sheet is shown.
        documentBottomSheet.setListener(object :
                tw.com.valrovio.ui.common.FillDocumentBottomSheet.FillDocumentBottomSheetListener {
            override fun <T> onDocumentTypeSelected(documentType: T) {
                if (documentType is Int) {
                    presenter.setSelectedYear(documentType)
                    if (yearBottomSheet.isShowing) {
                        yearBottomSheet.dismiss()
                    }
                }
            }
        })
        // The preselected value is read once here, so it is the year from onCreate and not any
        // year chosen later.
        documentBottomSheet.setDocumentDataList(
            years,
            "#333333",
            "#84329b",
            presenter.getSelectedYear(),
            getString(R.string.query_year),
            { it.toString() }
        )
        return BottomSheetDialog(this.context(), R.style.CustomBottomSheetDialogTheme).apply {
            setContentView(documentBottomSheet)
        }
    }

    private fun createStatusFilterChips(statusList: List<MemberOrderStatus>) {
        // Clearing first keeps repeated binds from stacking duplicate chips.
        viewBinding.statusFilterGroup.removeAllViews()

        statusList.forEach { status ->
            val chipBinding = ChipMemberOrderFilterBinding.inflate(layoutInflater)
            val chip = chipBinding.root
            chip.text = status.statusText
            // A generated id lets the chip group report this chip in checkedIds and lets
            // findViewById resolve it in the status listener.
            chip.id = View.generateViewId()
            viewBinding.statusFilterGroup.addView(chip)
        }
    }

    private fun getOrderList() {
        // Reloads only by the presenter's stored year, and the status selection is not passed
        // here.
        presenter.getOrderList(presenter.getSelectedYear())
    }
}
