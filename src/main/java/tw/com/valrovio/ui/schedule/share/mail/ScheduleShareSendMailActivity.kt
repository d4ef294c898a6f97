/*
 * Collects one e-mail address, validates it, and asks the presenter to share the selected schedule
 * items to that address, reporting the outcome to the caller through result codes. The items
 * arrive wrapped with Parceler by getIntent and are unwrapped in onCreate. sendShare opens a
 * non-cancelable progress dialog before calling the presenter, and the presenter's callbacks then
 * update the dialog's message, dismiss it, set the result and finish. A cancel or API failure
 * returns SHARE_FAIL_RESULT_CODE, and an API failure also puts its message in
 * SCHEDULE_SHARE_SEND_MAIL_ERROR_MESSAGE. A login failure returns SHARE_LOGIN_FAIL_RESULT_CODE.
 */
package tw.com.valrovio.ui.schedule.share.mail

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Window
import androidx.lifecycle.lifecycleScope
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.ScheduleShareRequest
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityScheduleShareSendMailBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.model.schedule.Mail
import tw.com.valrovio.model.schedule.ShareDataList
import tw.com.valrovio.repository.ScheduleShareRepository
import tw.com.valrovio.util.Validation.CommonValidate
import tw.com.valrovio.util.setupHideKeyboardListener

class ScheduleShareSendMailActivity : BaseActivity(), ScheduleShareSendMailContract.View {
    private val scheduleShareRepository = ScheduleShareRepository(NetworkService.scheduleShareApi)
    private val presenter = ScheduleShareSendMailPresenter(lifecycleScope, this, scheduleShareRepository)
    private lateinit var v: ActivityScheduleShareSendMailBinding
    lateinit var shareDataList: ShareDataList
    private lateinit var progressDialog: ProgressDialog

    companion object {
        /**
         * Extra key under which getIntent stores the wrapped ShareDataList and onCreate reads it
         * back.
         */
        private const val SHARE_DATA_LIST = "SHARE_DATA_LIST_ScheduleShareSendMailActivity"
        const val SCHEDULE_SHARE_SEND_MAIL_ERROR_MESSAGE = "SCHEDULE_SHARE_SEND_MAIL_ERROR_MESSAGE"
        const val SHARE_SUCCESS_RESULT_CODE = 1
        const val SHARE_FAIL_RESULT_CODE = 2
        const val SHARE_LOGIN_FAIL_RESULT_CODE = 3

        fun getIntent(context: Context, shareDataList: ShareDataList): Intent = Intent(context, ScheduleShareSendMailActivity::class.java).apply { putExtras(Bundle().apply { putParcelable(SHARE_DATA_LIST, Parcels.wrap(shareDataList)) }) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before content is set, so this must
        // come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        v = ActivityScheduleShareSendMailBinding.inflate(layoutInflater).also { setContentView(it.root) }
        shareDataList = Parcels.unwrap<ShareDataList>(intent.getParcelableExtra(SHARE_DATA_LIST))
        v.root.setupHideKeyboardListener(this)

        v.send.setOnClickListener { sendShare() }
        v.cancel.setOnClickListener { setResult(SHARE_FAIL_RESULT_CODE, intent).also { finish() } }
        v.mail.addTextChangedListener(object : TextWatcher {
            // Hides any validation message as soon as the address is edited.
            override fun afterTextChanged(s: Editable?) {
                v.errorText.gone()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun onGetShareUrlSuccess() {
        // The share URL step succeeded, so only the dialog text changes; the dialog stays open.
        progressDialog.setMessage(getString(R.string.schedule_alert8))
    }

    override fun onSendShareSuccess() {
        progressDialog.setMessage(getString(R.string.share_schedule_success))
        setResult(SHARE_SUCCESS_RESULT_CODE, intent)
        FirebaseAnalyticManager.setLogEvent(context(), Bundle(), OtherEvent.APP_SCHEDULE_SHARE)
        progressDialog.dismiss()
        finish()
    }

    override fun onApiFail(alertMsg: String) {
        progressDialog.dismiss()
        // The error text rides on this activity's own launch intent, which is returned as the
        // result data.
        intent.putExtra(SCHEDULE_SHARE_SEND_MAIL_ERROR_MESSAGE, alertMsg)
        setResult(SHARE_FAIL_RESULT_CODE, intent)
        finish()
    }

    override fun onApiDeny(alertMsg: String) {
        progressDialog.dismiss()
        super.onApiDeny(alertMsg)
    }

    override fun onLoginFail() {
        setResult(SHARE_LOGIN_FAIL_RESULT_CODE, intent)
        super.onLoginFail()
    }

    /**
     * Rebuilds the request from the current text of the mail field and calls the presenter again,
     * without the validation that sendShare performs.
     */
    override fun onLoginSuccess() {
        super.onLoginSuccess()
        val mailList = listOf(Mail(v.mail.text.toString()))
        val sendMailRequest = ScheduleShareRequest(shareDataList = shareDataList.shareDataList, mailList = mailList)
        presenter.getShareUrlAndSend(sendMailRequest)
    }

    /**---------------------------------------------------- share data -------------------------------------------------------**/

    private fun sendShare() {
        // An empty field and a malformed address are reported with different messages; either one
        // stops the send before any dialog or request is created.
        if (v.mail.text.isEmpty()) {
            v.errorText.text = getString(R.string.please_enter_email)
            v.errorText.show()
            return
        } else {
            val validate = CommonValidate()
            if (!validate.checkEmail(v.mail.text.toString())) {
                v.errorText.text = getString(R.string.email_address_error)
                v.errorText.show()
                return
            }
        }

        // The dialog must exist before the presenter is called, because the callbacks dismiss it;
        // setCancelable(false) keeps it open until one of them does.
        progressDialog = ProgressDialog(this)
        with(progressDialog) {
            setMessage(getString(R.string.schedule_alert9))
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            setCancelable(false)
            show()
        }

        val mailList = listOf(Mail(v.mail.text.toString()))
        val sendMailRequest = ScheduleShareRequest(shareDataList = shareDataList.shareDataList, mailList = mailList)
        v.progressBar.show()
        presenter.getShareUrlAndSend(sendMailRequest)
    }
}
