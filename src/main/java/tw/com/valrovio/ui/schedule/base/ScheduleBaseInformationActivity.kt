/*
 * Shows the base information of one order. onCreate reads the order number and business type from
 * the intent, shows the progress bar and sets up the list adapter before asking the presenter to
 * load, so the adapter exists when onBindScheduleBaseInformation arrives. That callback may strip
 * rows before passing the list to the adapter, then hides the progress bar. openDialer, called
 * through the adapter listener, hands numbers to DialerHelper.
 */
package tw.com.valrovio.ui.schedule.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.response.ScheduleBaseInformation
import tw.com.valrovio.api.response.ScheduleDetailData
import tw.com.valrovio.api.response.ScheduleDetailDataItem
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityScheduleBaseInformationBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.repository.ScheduleRepository
import tw.com.valrovio.util.DialerHelper

class ScheduleBaseInformationActivity : BaseActivity(), ScheduleBaseInformationContract.View, BaseDataListItemAdapter.BaseDataListItemAdapterListener {
    companion object {
        private const val BIZ_TYPE = "bizType_ScheduleBaseInformationActivity"
        private const val ORDER_NO = "orderNo_ScheduleBaseInformationActivity"

        /**
         * Builds the launch intent with the same extra keys onCreate reads.
         */
        fun getIntent(context: Context, orderNo: Int, bizType: String): Intent =
            Intent(context, ScheduleBaseInformationActivity::class.java).also {
                it.putExtra(ORDER_NO, orderNo)
                it.putExtra(BIZ_TYPE, bizType)
            }
    }

    private lateinit var v: ActivityScheduleBaseInformationBinding
    private val scheduleRepository = ScheduleRepository(NetworkService.scheduleApi)
    /**
     * Created with the activity's lifecycleScope and this activity as its view.
     */
    private val presenter = ScheduleBaseInformationPresenter(lifecycleScope, this, scheduleRepository)

    private var orderNo = 0
    private lateinit var bizType: String
    private lateinit var adapter: BaseDataListItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        v = ActivityScheduleBaseInformationBinding.inflate(layoutInflater)
        setContentView(v.root)

        // A missing order number reads as 0.
        orderNo = intent.getIntExtra(ORDER_NO, 0)
        // A missing type leaves rows unfiltered.
        bizType = intent.getStringExtra(BIZ_TYPE) ?: ""

        v.baseInformationOrderNo.text = orderNo.toString()

        showProgressbar()

        adapter = BaseDataListItemAdapter(this, this)
        v.dataListRecyclerView.setNestedScrollingEnabled(false)
        v.dataListRecyclerView.adapter = adapter
        v.dataListRecyclerView.layoutManager = LinearLayoutManager(this)

        v.bar.setOnNavigationClickListener {
            finish()
        }
        // Runs last so the adapter is initialised before a result can be bound.
        presenter.getScheduleBaseInformation(orderNo)
    }

    override fun onBindScheduleBaseInformation(scheduleBaseInformation: ScheduleBaseInformation) {
        // For "國內旅遊" each detail's items are copied, so the response lists are not changed.
        if (bizType == "國內旅遊") {
            val newList = arrayListOf<ScheduleDetailData>()
            scheduleBaseInformation.detailDataList.forEach { data ->
                val contentList = arrayListOf<ScheduleDetailDataItem>()
                // The copy is filtered into a separate list before removal, so contentList is not
                // modified while iterated; titles X, "訂單編號", Y leave X, Y.
                data.detailScheduleDetailDataItemList.forEach { item -> contentList.add(item) }
                // Drop the order number rows from the list
                contentList
                    .filter { it.title == "訂單編號" }
                    .map { contentList.remove(it) }
                newList.add(ScheduleDetailData(contentList))
            }
            adapter.bindDataList(newList, bizType)
        } else {
            // Other types go to the adapter unchanged.
            adapter.bindDataList(scheduleBaseInformation.detailDataList, bizType)
        }
        // The progress bar is hidden only here, after a result is bound.
        dismissProgressbar()
    }

    /**
     * Opens the dialer for a number passed up through the adapter listener.
     */
    override fun openDialer(salesPhone: String) {
        DialerHelper.openDialer(this@ScheduleBaseInformationActivity, salesPhone)
    }

    private fun showProgressbar() {
        v.progressBar.show()
    }

    private fun dismissProgressbar() {
        v.progressBar.gone()
    }
}
