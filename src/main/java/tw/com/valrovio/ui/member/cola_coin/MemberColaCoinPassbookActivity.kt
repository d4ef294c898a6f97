/*
 * Shows the member's cola coin passbook: a summary overview plus a list of transaction records
 * that can be filtered by date range, order number and category. onCreate wires up the views and
 * asks the presenter for data, and the presenter answers through the View callbacks.
 * onBindTransactionRecordData builds a data manager from the fetched records and then installs the
 * filter listeners. Those listeners call the manager's filterBy or resetFilter and pass the
 * returned list to updateShowingData. Retry from the error view and a successful login both reload
 * through onReLoad.
 */
package tw.com.valrovio.ui.member.cola_coin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import tw.com.valrovio.api.response.member.MemberColaCoinPassbookResponse
import tw.com.valrovio.api.response.member.MemberColaCoinPassbookTransactionRecord
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMemberColaCoinPassbookBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.chip.ChipGroup
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.util.setupHideKeyboardListener

class MemberColaCoinPassbookActivity : BaseActivity(), MemberColaCoinPassbookContract.View {

    private lateinit var binding: ActivityMemberColaCoinPassbookBinding
    private lateinit var presenter: MemberColaCoinPassbookPresenter
    private lateinit var adapter: MemberColaCoinPassbookAdapter
    /**
     * Assigned only in onBindTransactionRecordData, and the filter listeners that read it are
     * installed right after that, so filtering cannot run before the first successful load.
     */
    private lateinit var dataManager: MemberColaCoinPassbookDataManager
    /**
     * Remembered so the next data bind (for example after a reload) swaps out the close listener
     * instead of adding a second one.
     */
    private var drawerListener: androidx.drawerlayout.widget.DrawerLayout.DrawerListener? = null

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, MemberColaCoinPassbookActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberColaCoinPassbookBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        // The presenter runs its work in this activity's lifecycleScope and reports back to this
        // view.
        presenter = MemberColaCoinPassbookPresenter(lifecycleScope, this)
        binding.bar.setOnNavigationClickListener {
            finish()
        }
        adapter = MemberColaCoinPassbookAdapter(context())
        binding.recyclerView.layoutManager = LinearLayoutManager(context(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        // Retry from the error view goes through onReLoad, the same path used after a successful
        // login.
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })

        setupHideKeyboardListener(binding.root, this)

        // Initial fetch; the result or any failure comes back through the View callbacks below.
        presenter.getTransactionRecordData()
    }

    override fun showProgressBar() {
        binding.progressBarLayout.show()
    }

    override fun dismissProgressBar() {
        binding.progressBarLayout.gone()
    }

    override fun onLoginSuccess() {
        onReLoad()
    }

    /**
     * Both failure paths show the same error view and differ only in its mode; its retry button
     * calls onReLoad.
     */
    override fun onApiFail(alertMsg: String) {
        binding.errorView.apply {
            setErrorMode(ErrorMode.API_FAIL)
        }.show()
    }

    override fun onNetWorkError() {
        binding.errorView.apply {
            setErrorMode(ErrorMode.NO_INTERNET)
        }.show()
    }

    override fun onReLoad() {
        presenter.getTransactionRecordData()
    }

    override fun onBindTransactionRecordData(response: MemberColaCoinPassbookResponse) {
        // Each bind replaces the manager, so filters applied to earlier data do not carry over to
        // the new list.
        dataManager = MemberColaCoinPassbookDataManager(response.transactionRecordList)
        binding.overview.set(response.overview)
        setTransactionRecordView(response.transactionRecordList)
        // Must run after dataManager is assigned, because every filter callback set up here reads
        // it.
        setFilterData(dataManager.categoryChipGroupList, dataManager.startDate, dataManager.endDate)
    }

    private fun setFilterData(filterData: List<ChipGroup>, startDate: String, endDate: String) {
        binding.filterAgain.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.END) }

        binding.filterBar.setData(
            listener = object : MemberColaCoinFilterBar.MemberColaCoinFilterBarListener {
                override fun onFilterClick() {
                    binding.drawerLayout.openDrawer(GravityCompat.END)
                }

                override fun onDateSelected(startDate: Date, endDate: Date) {
                    dataManager.filterBy(Pair(startDate, endDate)).also { updateShowingData(it) }
                }

                override fun onDateClear() {
                    // Clears only the date range; the order number and category filters stay in
                    // effect.
                    dataManager.resetFilter(isOrderNo = false, isCategory = false, isDateRange = true).also { updateShowingData(it) }
                }
            },
            startDate = startDate, endDate = endDate
        )

        binding.filterView.set(
            filterData = filterData,
            listener = object : MemberColaCoinPassbookFilterView.MemberColaCoinPassbookFilterViewListener {
                override fun onCancelClick() {
                    binding.drawerLayout.closeDrawer(GravityCompat.END)
                }

                override fun onConfirmClick(orderNo: String, categoryList: List<String>) {
                    dataManager.filterBy(orderNo, categoryList).also { updateShowingData(it) }
                    // The badge reflects only the drawer filters: a non-empty order number or any
                    // selected category shows it, while a date range does not.
                    binding.filterBar.showBadge(orderNo.isNotEmpty() || categoryList.isNotEmpty())
                    binding.drawerLayout.closeDrawer(GravityCompat.END)
                }
            }
        )

        // Drops the listener from the previous bind before adding a new one. Without this, each
        // reload would stack another close handler.
        drawerListener?.let { binding.drawerLayout.removeDrawerListener(it) }
        binding.drawerLayout.addDrawerListener(object : androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                // Runs on every drawer close, including the close that follows a confirm.
                binding.filterView.returnToPreviousFilterCondition()
            }
        }.also { drawerListener = it })
    }

    private fun updateShowingData(list: List<MemberColaCoinPassbookTransactionRecord>) {
        // An empty filtered result shows the "filter again" view. This is separate from
        // noDataView, which covers an account with no records at all.
        if (list.isEmpty()) {
            binding.filterAgainView.show()
        } else {
            binding.filterAgainView.gone()
        }
        // The callback runs after the diff is applied, so the list scrolls back to the top of the
        // new filtered result.
        adapter.submitList(list) { binding.recyclerView.scrollToPosition(0) }
    }

    private fun setTransactionRecordView(transactionRecordList: List<MemberColaCoinPassbookTransactionRecord>) {
        // When the fetched list is empty, only the no-data view is shown and nothing is submitted
        // to the adapter.
        if (transactionRecordList.isEmpty()) {
            binding.noDataView.show()
        } else {
            binding.noDataView.gone()
            adapter.submitList(transactionRecordList)
        }
    }
}
