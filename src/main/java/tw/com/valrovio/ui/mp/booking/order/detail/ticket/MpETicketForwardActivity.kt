/*
 * Takes an order number, the chosen e-ticket numbers and a pax token through its intent, and keeps
 * one editable e-mail row per recipient. On send it checks every row, builds one request from the
 * extras and the trimmed addresses, and passes it to the presenter, which answers through
 * onSendEmailSuccess or onSendEmailFail. emailRows and the children of eMailLinear are added and
 * removed together, so the addresses sent are the rows the user sees, in the same order.
 */
package tw.com.valrovio.ui.mp.booking.order.detail.ticket

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import tw.com.valrovio.R
import tw.com.valrovio.api.request.mp.MpOrderDetailSendEmailRequest
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMpOrderDetailForwardETicketBinding
import tw.com.valrovio.databinding.ItemMpOrderDetailEMailBinding

/**
 * Forwards the e-tickets chosen on MpETicketSelectActivity by e-mail: one address field to start
 * with, more added with "add", each removable; every address must be a valid e-mail before
 * anything is sent. A sent mail closes the screen with RESULT_OK.
 */
class MpETicketForwardActivity : BaseActivity(), MpETicketForwardContract.View {

    companion object {
        /**
         * getIntent writes the extras under these keys and onCreate and send read them back under
         * the same keys, so each pair must stay identical.
         */
        private const val ORDER_NO = "orderNo_MpETicketForwardActivity"
        private const val E_TICKET_NO = "eTicketNo_MpETicketForwardActivity"
        private const val PAX_TOKEN = "paxToken_MpETicketForwardActivity"

        fun getIntent(context: Context, orderNo: String, eTicketNo: List<String>, paxToken: String): Intent =
            Intent(context, MpETicketForwardActivity::class.java).apply {
                putExtra(ORDER_NO, orderNo)
                // putStringArrayListExtra needs an ArrayList, so the list is copied into one.
                putStringArrayListExtra(E_TICKET_NO, ArrayList(eTicketNo))
                putExtra(PAX_TOKEN, paxToken)
            }
    }

    private lateinit var binding: ActivityMpOrderDetailForwardETicketBinding
    /**
     * Built on first use, which is the first tap on send.
     */
    private val presenter by lazy { MpETicketForwardPresenter(lifecycleScope, this) }
    private val emailRows = mutableListOf<ItemMpOrderDetailEMailBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMpOrderDetailForwardETicketBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bar.setOnNavigationClickListener { finish() }
        binding.orderTitle.text = intent.getStringExtra(ORDER_NO)
        binding.addEmail.setOnClickListener { addEmailRow() }
        binding.send.setOnClickListener { send() }
        // The first field is added here, and the clear button never removes the last one, so there
        // is always at least one field to check.
        addEmailRow()
    }

    private fun addEmailRow() {
        // Inflated without attaching, because addView below attaches it; attaching here as well
        // would give the view two parents.
        val row = ItemMpOrderDetailEMailBinding.inflate(LayoutInflater.from(this), binding.eMailLinear, false)
        row.clear.setOnClickListener {
            // The last field stays; it is emptied instead of removed.
            if (emailRows.size > 1) {
                emailRows.remove(row)
                binding.eMailLinear.removeView(row.root)
            } else {
                row.email.setText("")
            }
        }
        emailRows.add(row)
        binding.eMailLinear.addView(row.root)
    }

    private fun send() {
        var isValid = true
        // Every row is checked rather than stopping at the first bad one, so all errors show at
        // once; a row that is now valid loses the error left by an earlier try.
        emailRows.forEach { row ->
            val email = row.email.text.toString().trim()
            // An empty field fails this pattern, so a single blank field blocks sending.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                row.errorText.error = getString(R.string.please_enter_email_english)
                isValid = false
            } else {
                row.errorText.error = null
            }
        }
        // Nothing is sent unless every address passes.
        if (!isValid) return
        // A missing extra becomes an empty string or an empty list, never null.
        presenter.sendEmail(
            MpOrderDetailSendEmailRequest(
                orderNo = intent.getStringExtra(ORDER_NO).orEmpty(),
                eTicketNoList = intent.getStringArrayListExtra(E_TICKET_NO).orEmpty(),
                emailList = emailRows.map { it.email.text.toString().trim() },
            ),
            intent.getStringExtra(PAX_TOKEN).orEmpty(),
        )
    }

    override fun onSendEmailSuccess() {
        // Tells the caller the mail went out; the failure path sets no result.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onSendEmailFail(errorMessage: String) {
        // The screen stays open with its fields filled in, so the user can correct them and send
        // again.
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
    }
}
