/*
 * Lets the user pick schedule items to share and passes the picked ones to the mail-sending
 * screen. On create it shows a progress bar and asks the presenter for the schedule;
 * onBindSchedule or onApiFail then hides the bar. selectedScheduleItemList is the single selection
 * list, and the adapter holds the same instance. A fresh load starts with every item selected, and
 * both row clicks and the bar's action text change the selection. Confirm needs at least one
 * selected item, and the mail screen's result code decides between finishing with a success toast
 * and showing an error dialog.
 */
package tw.com.valrovio.ui.schedule.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.response.ScheduleResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityScheduleShareBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.schedule.ShareData
import tw.com.valrovio.model.schedule.ShareDataList
import tw.com.valrovio.repository.ScheduleRepository
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.schedule.share.mail.ScheduleShareSendMailActivity

class ScheduleShareActivity : BaseActivity(), ScheduleShareContract.View, ScheduleShareAdapter.ScheduleAdapterListener {

    companion object {
        /**
         * Request code that onActivityResult checks to recognise the mail screen's result.
         */
        const val SCHEDULE_SHARE_REQUEST_CODE_SEND_MAIL = 1

        fun getIntent(context: Context): Intent {
            return Intent(context, ScheduleShareActivity::class.java)
        }
    }

    private lateinit var binding: ActivityScheduleShareBinding
    private val scheduleRepository by lazy {
        ScheduleRepository(NetworkService.scheduleApi)
    }
    /**
     * Results of getSchedule come back to this activity through View callbacks such as
     * onBindSchedule.
     */
    private val presenter = ScheduleSharePresenter(lifecycleScope, this, scheduleRepository)
    /**
     * Set only in onBindSchedule; itemClick, setAllSelect and the action-text listener read it, so
     * they depend on a successful load having happened first.
     */
    private lateinit var schedule: ScheduleResponse
    /**
     * Items the user has picked, each as ShareData(no, orderNo). After setAllSelect or itemClick
     * the adapter holds this same instance, so changes made here are seen there without copying.
     */
    private val selectedScheduleItemList = mutableListOf<ShareData>()
    /**
     * True while the one-second lock set by isClickable() is active; taps on the action text are
     * ignored during that time.
     */
    private var isClickable: Boolean = false

    private val adapter by lazy {
        ScheduleShareAdapter(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleShareBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.bar.setOnNavigationClickListener {
            finish()
        }

        binding.scheduleShareRecyclerView.setNestedScrollingEnabled(false);
        binding.scheduleShareRecyclerView.setAdapter(adapter)
        binding.scheduleShareRecyclerView.setLayoutManager(LinearLayoutManager(this))
        // The bar stays visible until onBindSchedule or onApiFail hides it.
        showProgressBar()
        presenter.getSchedule()

        binding.confirm.setOnClickListener {
            // With nothing picked, only a toast appears and the mail screen is not opened;
            // otherwise the current list is wrapped in ShareDataList and sent along.
            if(selectedScheduleItemList.isEmpty())
                Toast.makeText(this, getString(R.string.please_check_schedule_to_share), Toast.LENGTH_LONG).show()
            else
                launchActivityForResult(
                    ScheduleShareSendMailActivity.getIntent(this, ShareDataList(selectedScheduleItemList)),
                    SCHEDULE_SHARE_REQUEST_CODE_SEND_MAIL
                )
        }
    }

    override fun onBindSchedule(scheduleResponse: ScheduleResponse) {
        this.schedule = scheduleResponse
        // The adapter gets the rows first, and setAllSelect then marks every item, so each load
        // starts with everything selected.
        adapter.bindScheduleList(schedule.scheduleList)
        setAllSelect()
        // The listener is set again on every load and reads this.schedule at tap time, so it
        // always follows the latest response.
        binding.bar.setOnActionTextClickListener {
            // Debounced, so a second tap within one second does nothing.
            if(isClickable()){
                // When every item is selected, the tap clears the selection and relabels the
                // action as all_select; otherwise it selects everything. For example, with 5 items
                // and 5 selected the list is cleared, and with 3 selected all 5 become selected.
                if (selectedScheduleItemList.size == this.schedule.scheduleList.size) {
                    binding.bar.setActionText(getString(R.string.all_select))
                    setAllNotSelect()
                } else {
                    binding.bar.setActionText(getString(R.string.cancel_all_select))
                    setAllSelect()
                }
            }
        }
        binding.errorView.gone()
        dismissProgressBar()
    }

    override fun itemClick(shareData: ShareData) {
        // contains and remove rely on ShareData's equals to decide whether the clicked item is
        // already picked.
        if(selectedScheduleItemList.contains(shareData)){
            selectedScheduleItemList.remove(shareData)
        } else {
            selectedScheduleItemList.add(shareData)
        }
        // The label follows the count. With 4 items, selecting the fourth shows cancel_all_select,
        // and unselecting any one shows all_select.
        if (selectedScheduleItemList.size == schedule.scheduleList.size) {
            binding.bar.setActionText(getString(R.string.cancel_all_select))
        } else {
            binding.bar.setActionText(getString(R.string.all_select))
        }
        // Hands the adapter this same list, so rows bound later show the new state.
        adapter.updateScheduleList(selectedScheduleItemList)
    }

    /**
     * Also runs from the error view's retry and after a login.
     */
    override fun onReLoad() {
        showProgressBar()
        presenter.getSchedule()
    }

    override fun onApiFail(alertMsg: String) {
        // Switches to the API-failure error view, whose retry button runs onReLoad.
        binding.errorView.show()
        binding.errorView.setErrorMode(ErrorMode.API_FAIL)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        dismissProgressBar()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result 1: mail sent, result 2: sending failed with an error message
        if (requestCode == SCHEDULE_SHARE_REQUEST_CODE_SEND_MAIL) when (resultCode) {
            1 -> {
                Toast.makeText(this, getString(R.string.shares_success), Toast.LENGTH_SHORT).show()
                finish()
            }
            2 -> {
                // Result 2 with no data or an empty message shows nothing, and any other result
                // code is ignored.
                if (data != null) {
                    val errorMessage = data.getStringExtra("SCHEDULE_SHARE_SEND_MAIL_ERROR_MESSAGE")
                    if (!errorMessage.isNullOrEmpty()) {
                        // Both buttons only close the dialog, and the activity stays open.
                        val dialog = ColaDialog(this).apply {
                            setTitle(getString(R.string.system_error))
                            setContent(errorMessage)
                            setLeftButtonClickListener {
                                dismissDialog()
                            }
                            setRightButtonClickListener {
                                dismissDialog()
                            }
                        }
                        dialog.showDialog()
                    }
                }
            }
        }
    }

    override fun onLoginSuccess() {
        super.onLoginSuccess()
        // After a login the schedule is fetched again, with the progress bar shown.
        onReLoad()
    }

    private fun showProgressBar() {
        binding.progressBar.show()
    }

    private fun dismissProgressBar() {
        binding.progressBar.invisible()
    }

    private fun setAllSelect(){
        // Rebuilds the list from the schedule instead of appending, so repeated calls never
        // duplicate entries.
        selectedScheduleItemList.clear()
        schedule.scheduleList.forEach { item ->
            selectedScheduleItemList.add(ShareData(item.no, item.orderNo))
        }
        // Passes this same list instance, which makes it the adapter's selection too.
        adapter.setAllScheduleSelected(selectedScheduleItemList)
    }

    private fun setAllNotSelect(){
        selectedScheduleItemList.clear()
        // The adapter swaps in its own empty list here, so it stops sharing this one until
        // itemClick passes it back.
        adapter.setAllScheduleNotSelected()
    }

    private fun isClickable(): Boolean {
        // If locked, the tap is rejected; otherwise the method locks for 1000 ms and accepts. For
        // example, taps at 0, 500 and 1100 ms return true, false, true.
        if(isClickable) return false
        else{
            isClickable = true
            // The no-argument Handler posts to the current thread's looper, and the lock clears
            // when the delay runs out.
            Handler().postDelayed({
                isClickable = false
            }, 1000)
            return true
        }
    }
}
