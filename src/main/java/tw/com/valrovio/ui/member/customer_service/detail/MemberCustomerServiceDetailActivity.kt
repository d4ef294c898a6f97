/*
 * Shows one customer-service consultation as a scrolling chat and lets the member reply or follow
 * links in it. onCreate reads the consult number from the intent and asks the presenter for the
 * thread. The presenter calls back onBindCustomerServiceChatList, which flattens the server
 * messages into ChatItem rows with a date header for each day and submits them to the adapter. A
 * reply is added to the list on screen at once, and the list is then rebuilt from the presenter's
 * continue response. currentChatList must always match what the adapter shows, because the scroll
 * listener indexes it by adapter position; the bottom bar is recomputed from login state and the
 * thread's endMark on every update.
 */
package tw.com.valrovio.ui.member.customer_service.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tw.com.valrovio.R
import tw.com.valrovio.util.SpacingItemDecoration
import tw.com.valrovio.api.request.member.MemberCustomerServiceContinueRequest
import tw.com.valrovio.api.response.member.ConsultLogDetail
import tw.com.valrovio.api.response.member.ConsultMessage
import tw.com.valrovio.api.response.member.Message
import tw.com.valrovio.api.response.member.Service
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMemberCustomerServiceDetailBinding
import tw.com.valrovio.extension.fromIsoToDate
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.MainActivity
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.NavigationMode
import tw.com.valrovio.ui.member.login.LoginActivity
import tw.com.valrovio.ui.member.reset.verification.MemberResetVerificationActivity
import tw.com.valrovio.ui.member.transfer.verify.MemberPhoneVerifyActivity
import tw.com.valrovio.ui.member.transfer.verify.MemberPhoneVerifyMode
import tw.com.valrovio.util.DateFormat
import tw.com.valrovio.util.Navigator
import tw.com.valrovio.util.Validation.CommonValidate

/**
 * 消費者意見諮詢詳細頁面 Activity
 */
class MemberCustomerServiceDetailActivity : BaseActivity(), MemberCustomerServiceDetailContract.View,
    MemberCustomerServiceDetailAdapter.MemberCustomerServiceDetailAdapterListener,
    MemberCustomerServiceDetailServiceInfoBottomSheet.MemberCustomerServiceDetailServiceInfoBottomSheetListener {

    companion object {
        private const val CONSULT_NO = "MemberConsultConversationActivity_consultNo"
        private const val IS_FROM_CONSULT_LIST = "MemberConsultConversationActivity_isFromList"
        /**
         * Used both as the request code and as the result code that onActivityResult compares
         * against, so the login screen must return 1 for the thread to reload.
         */
        private const val GO_TO_LOGIN_RESULT_CODE = 1

        /**
         * 啟動消費者意見諮詢詳細頁面
         */
        fun getIntent(context: Context, consultNo: String): Intent {
            val intent = Intent(context, MemberCustomerServiceDetailActivity::class.java)

            // A consultNo that is not a number, e.g. "abc", throws NumberFormatException; the
            // catch stores 0 instead, which onCreate treats as invalid.
            return try {
                intent.putExtra(CONSULT_NO, consultNo.toInt())
                intent
            } catch (e: Exception) {
                intent.putExtra(CONSULT_NO, 0)
                intent
            }
        }

        /**
         * 從意見諮詢內容列表進入意見諮詢詳細頁面
         */
        fun getIntentFromConsultList(context: Context, consultNo: Int): Intent {
            val intent = Intent(context, MemberCustomerServiceDetailActivity::class.java)
            intent.putExtra(CONSULT_NO, consultNo)
            // Only this entry point sets the flag; getBarMode turns it into a BACK button, while
            // the other entry points get CLOSE.
            intent.putExtra(IS_FROM_CONSULT_LIST, true)
            return intent
        }

        /**
         * 從信件詳細頁進入意見諮詢詳細頁面
         */
        fun getIntentFromMailDetail(context: Context, consultNo: Int): Intent {
            val intent = Intent(context, MemberCustomerServiceDetailActivity::class.java)
            intent.putExtra(CONSULT_NO, consultNo)
            intent.putExtras(Bundle())
            return intent
        }
    }

    private lateinit var viewBinding: ActivityMemberCustomerServiceDetailBinding
    private lateinit var presenter: MemberCustomerServiceDetailPresenter
    private lateinit var adapter: MemberCustomerServiceDetailAdapter
    /**
     * The sheet is created only on first use; its listener is attached in
     * onBindCustomerServiceChatList.
     */
    private val serviceInfoBottomSheetDialog by lazy { MemberCustomerServiceDetailServiceInfoBottomSheet(this) }
    /**
     * 0 means no valid consultation. After the first load it is replaced by the consultNo the
     * server returns.
     */
    private var consultNo: Int = 0

    // 驗證手機號碼後重取訊息內容launcher
    private val phoneVerifyLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // Only a successful verification reloads the thread; a cancelled one leaves it
            // unchanged.
            refreshCustomerServiceDetail()
        }
    }
    /**
     * 目前的聊天室內容
     */
    private var currentChatList: List<ChatItem> = emptyList()

    /**
     * 捲動 listener 是否已設定
     */
    private var isScrollListenerSet = false

    /**
     * 全部的 service 類型
     */
    private var serviceList: List<Service> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMemberCustomerServiceDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The default of 0 covers both a missing extra and a failed parse in getIntent.
        consultNo = intent.getIntExtra(CONSULT_NO, 0)
        if (consultNo == 0) {
            showToast(getString(R.string.unable_to_open_page))
            finish()
            // Returning here skips presenter and adapter setup, so no other lateinit member is
            // touched for an invalid page.
            return
        }
        presenter = MemberCustomerServiceDetailPresenter(this.lifecycleScope, this)
        initBar()
        initAdapter()
        initRecyclerView()
        // Shown before the request; it is hidden only in onBindCustomerServiceChatList.
        showProgressBar()
        getCustomerServiceDetail()
    }

    override fun onReLoad() {
        // The error view's retry also routes here.
        refreshCustomerServiceDetail()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GO_TO_LOGIN_RESULT_CODE) {
            // Both codes are 1, so any other result from the login screen leaves the thread as it
            // is.
            if (resultCode == GO_TO_LOGIN_RESULT_CODE) {
                refreshCustomerServiceDetail()
            }
        }
    }

    /**
     * 選取聊天室中的 service 文字
     */
    override fun onServiceNameClick(serviceName: String) {
        // Returns null when no service in serviceList has this salesName; that null is passed to
        // the sheet as is.
        val serviceData = getServiceData(serviceName)
        serviceInfoBottomSheetDialog.setServiceData(serviceData)
        serviceInfoBottomSheetDialog.show()
    }

    override fun onServiceMessageClick(linkType: String?, linkValue: String?) {
        when {
            // Checked in order, so a linkValue containing both "register" and "resetpw" takes the
            // register branch. A null linkValue gives false and falls through to Navigator, which
            // receives "".
            linkValue?.contains("register", ignoreCase = true) ?: false -> {
                val intent = MemberPhoneVerifyActivity.getIntent(this, MemberPhoneVerifyMode.REGISTER, null, false, false, true)
                // Started through phoneVerifyLauncher so that a successful verification reloads
                // the thread.
                phoneVerifyLauncher.launch(intent)
            }
            linkValue?.contains("resetpw", ignoreCase = true) ?: false -> {
                val intent = MemberResetVerificationActivity.getIntent(this)
                // Started without a result callback, so the thread is not reloaded afterwards.
                startActivity(intent)
            }
            else -> {
                val intent = Navigator.getIntent(context(), linkType ?: "", linkValue ?: "")
                startActivity(intent)
            }
        }
    }

    /**
     * 聊天室資料更新完之後更新目前的聊天室內容並捲動到最底
     */
    override fun onSubmitListFinish(chatList: List<ChatItem>) {
        // The adapter has finished applying the list, so positions now line up with
        // currentChatList for the scroll listener.
        currentChatList = chatList // 更新目前最新的聊天室內容
        scrollRecyclerView(currentChatList.size)
        viewBinding.recyclerView.scrollToPosition(currentChatList.size - 1)
    }

    /**
     * @param phone 市話
     * @param phoneExt 市話分機
     */
    override fun onPhoneNumberClick(phone: String, phoneExt: String) {
        serviceInfoBottomSheetDialog.dismiss()
        val intent = Intent(Intent.ACTION_DIAL).apply {
            // In a dial string the comma adds a pause before the extension digits, as in
            // tel:<phone>,<ext>.
            data = Uri.parse("tel:$phone,$phoneExt")
        }
        startActivity(intent)
    }

    override fun onEmailClick(email: String) {
        serviceInfoBottomSheetDialog.dismiss()
        // The consult number goes into the chooser title.
        val title = context().getString(R.string.customer_service_order_no, consultNo.toString())
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // EXTRA_EMAIL takes an array of recipients, so the single address is wrapped.
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        }
        startActivity(Intent.createChooser(intent, title))
    }

    override fun onBindCustomerServiceChatList(response: ConsultLogDetail) {
        // The server's consultNo replaces the intent's value before the title is redrawn, so the
        // bar shows the server's number.
        updateConsultNo(response.consultNo)
        updateBarTitle()
        updateChatList(response)
        scrollRecyclerView(currentChatList.size)
        // Guarded inside, so a reload does not stack a second scroll listener.
        serRecyclerViewScrollListener()

        // Set on each successful load rather than in onCreate, so the sheet only gets a listener
        // once data exists.
        serviceInfoBottomSheetDialog.setListener(this)
        // setOnClickListener replaces the old listener, so calling this on every load leaves just
        // one handler.
        setSendButtonClickListener()
        hideProgressBar()
    }

    override fun onBindCustomerServiceContinueContent(response: ConsultLogDetail) {
        // The continue response rebuilds the whole list, replacing the local items addNewChat
        // added.
        updateChatList(response)
    }

    override fun onApiFail(alertMsg: String) {
        viewBinding.errorView.isClickable = true
        viewBinding.errorView.show()
        viewBinding.errorView.setErrorMode(ErrorMode.API_FAIL)
        // Retry goes through onReLoad, whose refresh hides this error view again.
        viewBinding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
    }

    override fun showProgressBar() {
        viewBinding.progressBar.show()
    }

    override fun hideProgressBar() {
        viewBinding.progressBar.gone()
    }

    /**
     * 取得消費者意見諮詢內容
     */
    private fun getCustomerServiceDetail() {
        presenter.getCustomerServiceChatList(consultNo)
    }

    /**
     * 要重新刷新訊息的時候呼叫
     */
    private fun refreshCustomerServiceDetail() {
        // The error view is hidden first, so a retry shows only the progress bar.
        viewBinding.errorView.gone()
        showProgressBar()
        getCustomerServiceDetail()
    }

    /**
     * 設定底部 layout
     */
    private fun setBottomLayout(isClosed: Boolean) {
        // Being logged out wins over endMark: even an open thread shows the closed layout, with a
        // login prompt.
        if (!CommonValidate().checkLogin()) {
            viewBinding.sendLayout.gone()
            viewBinding.closeLayout.show()
            viewBinding.closeText.text = getString(R.string.member_customer_service_close_alert2)
            viewBinding.newIssuesButton.setOnClickListener {
                val intent = LoginActivity.getIntentByLogin(context())
                // Launched with GO_TO_LOGIN_RESULT_CODE so that onActivityResult reloads the
                // thread after login.
                launchActivityForResult(intent, GO_TO_LOGIN_RESULT_CODE)
            }
        } else {
            if (isClosed) {
                viewBinding.sendLayout.gone()
                viewBinding.closeLayout.show()
                viewBinding.closeText.text = getString(R.string.member_customer_service_close_alert)
                viewBinding.newIssuesButton.setOnClickListener {
                    startActivity(MainActivity.getIntentToLinkType(this, 4, "33"))
                }
            } else {
                viewBinding.sendLayout.show()
                viewBinding.closeLayout.gone()
            }
        }
    }

    /**
     * 更新聊天室資料
     */
    private fun updateChatList(detail: ConsultLogDetail) {
        // Recomputed on every update because a reply's response can carry a changed endMark.
        setBottomLayout(detail.endMark)
        this.serviceList = detail.services
        // Built only from server data, so optimistic items are dropped here.
        currentChatList = getChatResultList(detail.message)
        adapter.submitList(currentChatList)
    }

    /**
     * 設定上次聊天時間 floating view 的 observer
     */
    private fun serRecyclerViewScrollListener() {
        // Makes the setup run once for the life of the activity.
        if (isScrollListenerSet) {
            return
        }
        isScrollListenerSet = true
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 確保 recyclerView 在滑動狀態時才會取得每一個 chatItem
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // The cast relies on the LinearLayoutManager set in initRecyclerView.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                    if (firstVisiblePosition == RecyclerView.NO_POSITION) {
                        return
                    }
                    // The adapter position is used directly as an index, which holds only while
                    // currentChatList matches the submitted list.
                    val firstVisibleChatItem = currentChatList[firstVisiblePosition]
                    // A row with neither a date nor a message hides the label. Otherwise showing
                    // is posted so it runs after the current frame.
                    if (firstVisibleChatItem.date == null && firstVisibleChatItem.message == null) {
                        hideFloatingView()
                    } else {
                        viewBinding.floatingView.post {
                            showFloatingView()
                        }
                    }
                }
                // When scrolling stops the label hides, after the 500 ms delay in
                // hideFloatingView.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    hideFloatingView()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                if (firstVisiblePosition == RecyclerView.NO_POSITION) {
                    return
                }
                val firstVisibleChatItem = currentChatList[firstVisiblePosition]

                // 抓取上次聊天日期
                if (firstVisibleChatItem.date != null) {
                    // A header row supplies its own date and a message row its message's date;
                    // both use the yyyy/MM/dd format.
                    viewBinding.floatingDate.text = firstVisibleChatItem.date
                } else if (firstVisibleChatItem.message != null) {
                    viewBinding.floatingDate.text = firstVisibleChatItem.message.date
                }
            }
        })
        // Returning false does not consume touches, so the RecyclerView still scrolls.
        viewBinding.recyclerView.setOnTouchListener { _, _ ->
            false
        }
    }

    /**
     * 顯示 up to down 上次聊天時間的 floating view
     */
    private fun showFloatingView() {
        viewBinding.floatingView.show()
        // Starts 8 px lower and slides up to its resting place over 300 ms.
        viewBinding.floatingView.translationY = 8F
        viewBinding.floatingView.animate().translationY(0F).setDuration(300L).start()
    }

    /**
     * 隱藏 down to up 上次聊天時間的 floating view
     */
    private fun hideFloatingView() {
        // After a 500 ms delay it slides 100 px upward over 500 ms, then is set to gone.
        viewBinding.floatingView.animate().translationY(-100F).setDuration(500L).setStartDelay(500L).withEndAction {
            viewBinding.floatingView.gone()
        }.start()
    }

    /**
     * 回覆消費者意見
     */
    private fun setSendButtonClickListener() {
        viewBinding.sendButton.setOnClickListener {
            // Trimmed, so input of only whitespace sends nothing.
            val input = viewBinding.sendInput.text.toString().trim()
            val length = input.length
            if (length > 0) {
                // addNewChat reads and clears the input itself, so input is captured before this
                // call and is the text sent.
                addNewChat()
                presenter.getCustomerServiceContinueContent(
                    MemberCustomerServiceContinueRequest(consultNo, input)
                )
            }
        }
    }

    /**
     * 加入新的聊天內容到目前聊天室內容 list 中
     */
    private fun addNewChat() {
        val currentTime = DateFormat.getCurrentTime()
        // Formatted as yyyy/MM/dd, the same form getChatResultList uses for headers, so the lookup
        // below can match them.
        val chatDate = DateFormat.formatDateToString(currentTime.fromIsoToDate(), "yyyy/MM/dd")
        // Searches the whole list for a header with today's date; only when none exists is one
        // appended before the new message.
        val latestDate = currentChatList.find {
            it.date == chatDate
        }
        // 有新的一天需要插入新的時間 chat item
        if (latestDate == null) {
            val newDateChat = ChatItem(date = chatDate, message = null)
            currentChatList = currentChatList + newDateChat
        }
        val chatString = viewBinding.sendInput.text.toString().trim()
        // Clears the box once its text has been read.
        viewBinding.sendInput.setText(null)
        val newChat = createNewChatItem(input = chatString, date = chatDate)
        currentChatList = currentChatList + newChat
        // 更新使用者新輸入的文字 item
        adapter.submitList(currentChatList)
    }

    private fun createNewChatItem(input: String, date: String): ChatItem {
        val text = MessageText(input)
        val newChatMessage = ChatMessage(
            contentList = listOf(text),
            date = date,
            time = null,
            isCustomer = true,
            serviceName = null
        )
        // Built without a date, so the scroll listener labels this row from its message's date.
        return ChatItem(message = newChatMessage)
    }

    /**
     * @return 消費者意見諮詢詳細聊天內容
     */
    private fun getChatResultList(chatInfo: List<Message>): List<ChatItem> {
        val result = arrayListOf<ConsultMessage>()
        // Merges the consultMessage lists of every Message into one flat list.
        val consultMessageLists = chatInfo.map { item -> item.consultMessage }
        consultMessageLists.forEach {
            result.addAll(it)
        }
        // Orders by comparing the raw messageTime strings.
        val sortedResult = result.sortedBy {
            it.messageTime
        }

        val lastChatResult = arrayListOf<ChatItem>()
        // Holds the date of the last header. Because the list is sorted, each day gets one header
        // before its first message; messages on days A, A, B give [header A, msg, msg, header B,
        // msg].
        var date: String? = null
        sortedResult.forEach {
            // 要知道新一塊聊天內容是新的一天要附在哪一天下
            val chatDate = DateFormat.formatDateToString(it.messageTime.fromIsoToDate(), "yyyy/MM/dd")
            if (date != chatDate) {
                val chatItem = ChatItem(date = chatDate)
                lastChatResult.add(chatItem)
                date = chatDate
            }
            // 每段對話前要放對話時間
            val textList = it.messageTextList.map { text ->
                MessageText(text.text, text.linkType, text.linkValue)
            }
            val chatMessage = ChatMessage(
                contentList = textList,
                time = DateFormat.formatDateToString(it.messageTime.fromIsoToDate(), "HH:mm"),
                date = chatDate,
                isCustomer = it.isCustomerMark,
                serviceName = it.serviceName
            )
            val finalChatItem = ChatItem(message = chatMessage)
            lastChatResult.add(finalChatItem)
        }
        return lastChatResult
    }

    /**
     * 取得該 service 的資料
     */
    private fun getServiceData(serviceName: String): Service? {
        // Takes the first service whose salesName equals the tapped name, or null if none match.
        return serviceList.find { serviceName == it.salesName }
    }

    private fun scrollRecyclerView(size: Int) {
        // size - 1 is the last row, the newest message.
        viewBinding.recyclerView.scrollToPosition(size - 1)
    }

    private fun initAdapter() {
        adapter = MemberCustomerServiceDetailAdapter(this)
        viewBinding.recyclerView.adapter = adapter
    }


    private fun initRecyclerView() {
        viewBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@MemberCustomerServiceDetailActivity).apply {
                // stackFromEnd keeps a short chat anchored to the bottom, next to the input.
                stackFromEnd = true
            }
            // With no item animator, rebuilding the list does not animate the rows.
            itemAnimator = null
            addItemDecoration(SpacingItemDecoration(16, false))
        }
    }

    private fun initBar() {
        updateBarTitle()
        viewBinding.bar.run {
            setNavigationMode(getBarMode())
            setOnNavigationClickListener {
                finish()
            }
        }
    }

    private fun getBarMode(): NavigationMode {
        // BACK only when opened from the consult list; every other entry gets CLOSE.
        return if (intent.getBooleanExtra(IS_FROM_CONSULT_LIST, false)) {
            NavigationMode.BACK
        } else {
            NavigationMode.CLOSE
        }
    }

    private fun updateConsultNo(consultNo: Int) {
        this.consultNo = consultNo
    }

    private fun updateBarTitle() {
        // Called in initBar with the intent's number and again after load with the server's
        // number.
        viewBinding.bar.setTitle(getString(R.string.customer_service_order_no, consultNo.toString()))
    }
}
