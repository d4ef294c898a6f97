/*
 * Shows a read-only preview of a customer service consult passed in the launching intent, then
 * sends the user on to the consult list or detail screen, binding the consult to the member first
 * when the data asks for it. onCreate reads the ConsultLogDetail extra, fills the bar title, the
 * detail blocks and the last message, and wires up the buttons. Click handlers record the target
 * in nextPage, then call the presenter's bindingMember or goToLogin. onLoginSuccess and
 * onBindingMember later read bindingMark, consultNo and nextPage to finish the route.
 */
package tw.com.valrovio.ui.member.customer_service.preview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import tw.com.valrovio.api.response.member.ConsultDetail
import tw.com.valrovio.api.response.member.ConsultLogDetail
import tw.com.valrovio.api.response.member.ConsultMessage
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMemberCustomerServicePreviewMessageBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.MainActivity
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.member.customer_service.detail.MemberCustomerServiceDetailActivity
import tw.com.valrovio.ui.member.customer_service.list.MemberCustomerServiceListActivity
import tw.com.valrovio.util.ActivityTaskManager
import tw.com.valrovio.util.Validation.CommonValidate

class MemberCustomerServicePreviewMessageActivity : BaseActivity(), MemberCustomerServicePreviewMessageContract.View {

    private lateinit var viewBinding: ActivityMemberCustomerServicePreviewMessageBinding
    private lateinit var presenter: MemberCustomerServicePreviewMessageContract.Presenter

    /** 是否已綁定過會員 */
    private var bindingMark = false

    /** 單號 */
    private var consultNo: Int? = null

    /** 點擊操作後，要跳轉的頁面 */
    private var nextPage: MemberCustomerServicePreviewMessageNextPage? = null

    companion object {
        private const val CONSULT_LOG_DETAIL =
            "MemberCustomerServicePreviewActivity_consultLogDetail"

        /**
         * Stores the detail under CONSULT_LOG_DETAIL, the same key onCreate reads back with
         * getParcelableExtra.
         */
        fun getIntent(context: Context, consultLogDetail: ConsultLogDetail): Intent {
            val intent = Intent(context, MemberCustomerServicePreviewMessageActivity::class.java)
            intent.putExtra(CONSULT_LOG_DETAIL, consultLogDetail)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMemberCustomerServicePreviewMessageBinding.inflate(layoutInflater)
        setContentView(viewBinding.getRoot())

        // The activity's lifecycleScope is handed to the presenter, so a binding request still
        // running is cancelled when the activity is destroyed.
        presenter = MemberCustomerServicePreviewMessagePresenter(lifecycleScope, this)

        viewBinding.run {
            // 初始化topBar
            bar.run {
                // The navigation icon and the back callback both unwind the task to MainActivity
                // instead of returning to the previous screen.
                setOnNavigationClickListener { ActivityTaskManager.finishUntil(MainActivity::class.java) }
                setOnActionTextClickListener { barActionClicked() }
            }

            // 返回按鈕
            setOnBackPressedCallBack { ActivityTaskManager.finishUntil(MainActivity::class.java) }

            // 初始化頁面
            onBindPreviewMessage(intent.getParcelableExtra(CONSULT_LOG_DETAIL))
        }
    }

    /**
     * 綁定單號
     *
     * @param consultLogDetail
     */
    private fun onBindPreviewMessage(consultLogDetail: ConsultLogDetail?) {
        // If the extra is missing, nothing is bound, and lookupRecord never gets its enabled flag
        // or click listener from this method.
        consultLogDetail?.let { data ->
            bindingMark = data.bindingMark
            // These fields are kept for barActionClicked and onLoginSuccess, which run later
            // without access to data.
            consultNo = data.consultNo

            viewBinding.run {
                // 標題
                bar.setTitle(buildBarTitle(data.consultDetail.first()))

                // 顯示呈現的資料
                addDetailView(data.consultDetail.subList(1, data.consultDetail.size))
                // Only the last consultMessage of the last message entry is shown. Both lists must
                // be non-empty, and the message view is added after all detail views.
                addMessageView(data.message.last().consultMessage.last())

                lookupRecord.isEnabled = true
                lookupRecord.setOnClickListener {
                    // Uses the captured data values, which match the fields set above.
                    lookupRecordButtonClicked(data.consultNo, data.bindingMark)
                }
            }
        }
    }

    /**
     * 功能View
     *
     * @param detailList
     */
    private fun addDetailView(detailList: List<ConsultDetail>) {
        detailList.forEach {
            // One information view per detail, appended to previewCustomViewLayout in list order.
            val detailView = MemberCustomerServicePreviewInformationView(context())
            detailView.bind(it)
            viewBinding.previewCustomViewLayout.addView(detailView)
        }
    }

    /**
     * 訊息View
     *
     * @param message
     */
    private fun addMessageView(message: ConsultMessage) {
        var view = MemberCustomerServicePreviewMessageView(context())
        view.bind(message)
        viewBinding.previewCustomViewLayout.addView(view)
    }

    /**
     * 設定文字
     *
     * @param data
     */
    private fun buildBarTitle(data: ConsultDetail): String {
        // Joins the title and each text with single spaces. For example, title "A" with texts "B"
        // and "C" gives "A B C".
        var title = StringBuilder(data.title)
        data.textList.forEach {
            title.append(" ").append(it.text)
        }
        return title.toString()
    }

    /**
     * 右上actionText
     *
     */
    private fun barActionClicked() {
        // 功能判斷有沒有登入狀態
        if (CommonValidate().checkLogin()) {
            // 需綁定會員
            if (bindingMark) {
                // 綁定會員，後前往列表
                consultNo?.let {
                    // nextPage is set before the request because onBindingMember picks the
                    // destination from it. When the user is logged out, LIST is stored before
                    // goToLogin so that onLoginSuccess can finish the route.
                    nextPage = MemberCustomerServicePreviewMessageNextPage.LIST
                    presenter.bindingMember(it)
                }
            } else {
                // 不需綁定會員
                startActivity(MemberCustomerServiceListActivity.getIntent(context()))
            }
        } else {
            // 登入後前往信件列表
            nextPage = MemberCustomerServicePreviewMessageNextPage.LIST

            // 再登入
            goToLogin()
        }
    }

    /**
     * 查閱紀錄
     *
     * @param consultNo
     * @param bindingMark
     */
    private fun lookupRecordButtonClicked(consultNo: Int, bindingMark: Boolean) {
        // 功能判斷有沒有登入狀態
        if (CommonValidate().checkLogin() && bindingMark) {
            // 已登入且需綁定，先綁定會員再前往信件詳情
            nextPage = MemberCustomerServicePreviewMessageNextPage.DETAIL
            // DETAIL makes onBindingMember open the detail screen for this consultNo once binding
            // succeeds.
            presenter.bindingMember(consultNo)
        } else {
            // 未登入或不需綁定，直接開啟查詢紀錄頁面
            startActivity(MemberCustomerServiceDetailActivity.getIntentFromMailDetail(context(), consultNo))
        }
    }

    /**
     * Api錯誤
     *
     * @param alertMsg
     */
    override fun onApiFail(alertMsg: String) {
        viewBinding.errorView.run {
            // The error view is shown and made clickable, so it consumes taps; its reLoad callback
            // is forwarded to onReLoad.
            visibility = View.VISIBLE
            isClickable = true
            setErrorMode(ErrorMode.API_FAIL)
            setListener(object : ErrorView.ErrorViewListener {
                override fun reLoad() = onReLoad()
            })
        }
    }

    /**
     * 網路錯誤
     *
     */
    override fun onNetWorkError() {
        viewBinding.errorView.run {
            // Same handling as onApiFail, but with the NO_INTERNET mode.
            visibility = View.VISIBLE
            isClickable = true
            setErrorMode(ErrorMode.NO_INTERNET)
            setListener(object : ErrorView.ErrorViewListener {
                override fun reLoad() = onReLoad()
            })
        }
    }

    /**
     * Loading顯示
     *
     */
    override fun showProgressBar() = viewBinding.progressBar.show()

    /**
     * Loading隱藏
     *
     */
    override fun hideProgressBar() = viewBinding.progressBar.gone()

    /**
     * 登入成功
     *
     */
    override fun onLoginSuccess() {
        // After login, bindingMark takes priority. Binding runs first, and onBindingMember then
        // routes by nextPage, which barActionClicked has set to LIST. Without binding, only a LIST
        // target opens the list.
        if (bindingMark) {
            consultNo?.let { presenter.bindingMember(it) }
        } else if (nextPage == MemberCustomerServicePreviewMessageNextPage.LIST) {
            startActivity(MemberCustomerServiceListActivity.getIntent(context()))
        }
    }

    /**
     * 登入失敗
     *
     */
    override fun onLoginFail() {
        // 沒有需要登入失敗處理的內容
    }

    /**
     * 綁定會員成功(取得單號)
     *
     * @param alertMsg
     * @param consultNo
     */
    override fun onBindingMember(alertMsg: String?, consultNo: Int) {
        when {
            // A non-empty alertMsg counts as a refusal: it is shown as a toast and no navigation
            // happens. A null or empty alertMsg leads to the page chosen by nextPage.
            !alertMsg.isNullOrEmpty() -> {
                // 返回異常錯誤訊息
                Toast.makeText(context(), alertMsg, Toast.LENGTH_SHORT).show()
            }
            else -> {
                // 判斷下一頁的指向
                val intent = when (nextPage) {
                    // 信件列表
                    MemberCustomerServicePreviewMessageNextPage.LIST -> MemberCustomerServiceListActivity.getIntent(context())

                    // 信件詳情
                    MemberCustomerServicePreviewMessageNextPage.DETAIL -> MemberCustomerServiceDetailActivity.getIntentFromMailDetail(context(), consultNo)

                    else -> null
                }
                // 導頁
                startActivity(intent)
            }
        }
    }
}
