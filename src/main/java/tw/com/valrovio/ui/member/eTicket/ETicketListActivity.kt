/*
 * Lists e-tickets after making sure the files they need are stored locally, and can jump straight
 * to one order's ticket when opened from the member order list. The presenter loads tickets from
 * the API, or after a network error from locally saved JSON, and calls back onBindETicket or
 * onBindLocalETicket. downloadFile then either shows the list at once or asks the presenter to
 * download files, whose success callbacks lead to showETicket. The ticket is kept in the eTicket
 * field between these steps, and the intent extras read in onCreate decide whether the list is
 * filtered by order number.
 */
package tw.com.valrovio.ui.member.eTicket

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityEticketListBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.member.ETicket
import tw.com.valrovio.model.member.ETicketListItem
import tw.com.valrovio.model.member.FileDownloadInformation
import tw.com.valrovio.repository.MemberRepository
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.member.eTicket.detail.ETicketDetailActivity

class ETicketListActivity :
    BaseActivity(),
    ETicketListAdapter.ETicketListAdapterListener,
    ETicketListContract.View {

    private lateinit var binding: ActivityEticketListBinding

    private val memberRepository =
        MemberRepository(
            NetworkService.memberApi,
        )
    private val presenter =
        ETicketListPresenter(
            this.lifecycleScope,
            this,
            memberRepository,
        )

    private lateinit var adapter: ETicketListAdapter
    /**
     * Last ticket data bound by the presenter; showETicket reads it after downloads finish, and
     * null there ends the screen with a toast.
     */
    private var eTicket: ETicket? = null
    private var isFromMemberList = false
    /**
     * Order number to filter on when opened from the member order list; empty when the extra is
     * missing.
     */
    private var orderNo = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEticketListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bar.setOnNavigationClickListener {
            finish()
        }

        intent.run {
            isFromMemberList = getBooleanExtra(IS_FROM_MEMBER_LIST, false)
            orderNo = getStringExtra(ORDER_NO) ?: ""
        }

        adapter = ETicketListAdapter(this, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // Hidden again by the bind callbacks or by onApiFail.
        binding.progressBar.show()
        presenter.getETicket()
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticManager.setLogEvent(this, Bundle(), OtherEvent.APP_ETICKET_VIEW_LIST)
    }

    /**
     * Remote result path. Any exception while collecting files is sent to Crashlytics and turned
     * into the reloadable API error view instead of a crash.
     */
    override fun onBindETicket(eTicket: ETicket) {
        try {
            this.eTicket = eTicket
            downloadFile(eTicket)
            binding.progressBar.gone()
        } catch (e: Exception) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("ETicketListActivity onBindETicket $e")
            crashlytics.recordException(e)
            onApiFail("")
        }
    }

    /**
     * Local JSON path used after a network error. A failure here has no reload, so the screen
     * shows a toast and closes. The progress bar is hidden in both cases.
     */
    override fun onBindLocalETicket(eTicket: ETicket) {
        try {
            this.eTicket = eTicket
            downloadFile(eTicket)
        } catch (e: Exception) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("ETicketListActivity onBindLocalETicket $e")
            crashlytics.recordException(e)
            Toast.makeText(this, getString(R.string.get_electronic_voucher_fail_1) + "，" + getString(R.string.get_data_error), Toast.LENGTH_LONG).show()
            finish()
        }
        binding.progressBar.gone()
    }

    override fun onAllFileDownLoadSuccess() {
        showETicket()
    }

    override fun onNoFileNeedUpdate() {
        showETicket()
    }

    override fun onGetLocalETicketJsonFail() {
        Toast.makeText(this, getString(R.string.network_error_no_electronic_voucher_1) + "，" + getString(R.string.network_error_no_electronic_voucher_2), Toast.LENGTH_LONG).show()
        finish()
    }

    /**
     * Any download failure closes the screen without a message here.
     */
    override fun onDownloadFileFail() {
        finish()
    }

    /**
     * The message argument is not shown; the error view offers a reload that repeats the initial
     * fetch.
     */
    override fun onApiFail(alertMsg: String) {
        binding.errorView.show()
        binding.errorView.setErrorMode(ErrorMode.API_FAIL)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                this@ETicketListActivity.onReLoad()
            }
        })
        binding.progressBar.gone()
    }

    /**
     * Falls back to the locally saved ticket JSON, whose result arrives through onBindLocalETicket
     * or onGetLocalETicketJsonFail.
     */
    override fun onNetWorkError() {
        presenter.getLocalETicketJson()
    }

    override fun onReLoad() {
        binding.progressBar.show()
        presenter.getETicket()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the detail opened automatically for a single matching order closes this screen on
        // return, whatever its result code; details opened by tapping an item return to the list.
        when (requestCode) {
            E_TICKET_LIST_REQUEST_CODE_TO_DETAIL_FROM_ORDER_LIST -> {
                finish()
            }
        }
    }

    /**
     * Fetches again after a login, without showing the progress bar.
     */
    override fun onLoginSuccess() {
        super.onLoginSuccess()
        presenter.getETicket()
    }

    override fun itemClick(eTicketListItem: ETicketListItem) {
        val intent = ETicketDetailActivity.getIntent(this, eTicketListItem)
        launchActivityForResult(intent, E_TICKET_LIST_REQUEST_CODE_TO_DETAIL)
    }

    /**
     * From the order list the tickets are narrowed to orderNo; otherwise every ticket is shown.
     */
    private fun showETicket() {
        eTicket?.let { eTicket ->
            if (isFromMemberList) {
                filterETicket(eTicket, orderNo)
            } else {
                showETicket(eTicket.eTicketList)
            }
        } ?: run {
            Toast.makeText(this, getString(R.string.get_electronic_voucher_fail_1) + "，" + getString(R.string.get_data_error), Toast.LENGTH_LONG).show()
            finish()
        }
    }

    /**
     * Example: orderNo "A1" with items for A1 and B2 matches one item, so its detail opens
     * directly with request code 2 and onActivityResult later finishes this screen. Two A1 items
     * would be listed instead, and no match ends with a toast.
     */
    private fun filterETicket(eTicket: ETicket, orderNo: String) {
        if (eTicket.eTicketList.isNotEmpty()) {
            val filterETicketList = eTicket.eTicketList.filter { eTicketListItem ->
                eTicketListItem.orderNo == orderNo
            }
            if (filterETicketList.isNotEmpty()) {
                if (filterETicketList.size == 1) {
                    val eTicketListItem = filterETicketList.first()
                    val intent = ETicketDetailActivity.getIntent(this, eTicketListItem)
                    launchActivityForResult(intent, E_TICKET_LIST_REQUEST_CODE_TO_DETAIL_FROM_ORDER_LIST)
                } else {
                    showETicket(filterETicketList)
                }
            } else {
                Toast.makeText(this, getString(R.string.get_electronic_voucher_fail_2) + "，" + getString(R.string.get_data_error), Toast.LENGTH_LONG).show()
                finish()
            }
        } else {
            Toast.makeText(this, getString(R.string.get_electronic_voucher_fail_2) + "，" + getString(R.string.get_data_error), Toast.LENGTH_LONG).show()
            finish()
        }
    }

    /**
     * An empty list shows the empty view instead of binding.
     */
    private fun showETicket(eTicketList: List<ETicketListItem>) {
        if (eTicketList.isNotEmpty()) {
            adapter.bindETicketList(eTicketList)
        } else {
            binding.emptyView.show()
        }
    }

    /**
     * Collects every file whose type is not "url" across all items and their detail entries,
     * tagging each with the item's order number. Example: one item with a detail holding a "url"
     * file and one other file yields a single download entry. With nothing to download the tickets
     * are shown at once. Otherwise the presenter reports back through onAllFileDownLoadSuccess,
     * onNoFileNeedUpdate or onDownloadFileFail.
     */
    private fun downloadFile(eTicket: ETicket) {
        val fileDownloadInformationList = mutableListOf<FileDownloadInformation>()
        if (eTicket.eTicketList.isNotEmpty()) {
            binding.emptyView.gone()

            for (eTicketListItem in eTicket.eTicketList) {
                for (etTicketDetailItem in eTicketListItem.detailList) {
                    for (etTicketDetailItemFile in etTicketDetailItem.fileList) {
                        if (etTicketDetailItemFile.type != "url") {
                            fileDownloadInformationList.add(
                                FileDownloadInformation(etTicketDetailItemFile, eTicketListItem.orderNo),
                            )
                        }
                    }
                }
            }

            if (fileDownloadInformationList.isEmpty()) {
                // Through showETicket() so that, from an order, only its tickets are shown.
                showETicket()
            } else {
                presenter.downloadAllFile(fileDownloadInformationList)
            }
        } else {
            // An empty ticket list only shows the empty view; showETicket is not reached, so the
            // order filter and its toast do not run.
            binding.emptyView.show()
        }
    }

    companion object {

        private const val IS_FROM_MEMBER_LIST = "isFromMemberList_ETicketListActivity"
        private const val ORDER_NO = "orderNo_ETicketListActivity"

        /**
         * Request codes for a detail opened by a tap (1) and one opened automatically for a single
         * order (2); only 2 is acted on in onActivityResult.
         */
        const val E_TICKET_LIST_REQUEST_CODE_TO_DETAIL = 1
        const val E_TICKET_LIST_REQUEST_CODE_TO_DETAIL_FROM_ORDER_LIST = 2

        fun getIntent(context: Context): Intent {
            return Intent(context, ETicketListActivity::class.java)
        }

        /**
         * Opens the list filtered to the given order; getIntent leaves both extras unset, so the
         * full list is shown.
         */
        fun getIntentFromMemberOrderList(context: Context, orderNo: String): Intent {
            val intent = Intent(context, ETicketListActivity::class.java)
            intent.putExtra(IS_FROM_MEMBER_LIST, true)
            intent.putExtra(ORDER_NO, orderNo)
            return intent
        }

    }

}
