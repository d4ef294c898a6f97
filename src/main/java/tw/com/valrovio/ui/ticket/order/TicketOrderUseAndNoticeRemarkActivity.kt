/*
 * Shows two read-only remark texts passed in through the launching intent, and the bar's
 * navigation button closes the screen. Callers build the intent with getIntent, which stores both
 * strings under private extra keys, so only this class writes and reads them.
 */
package tw.com.valrovio.ui.ticket.order

import android.content.Context
import android.content.Intent
import android.os.Bundle

import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTicketOrderUseAndNoticeRemarkBinding

class TicketOrderUseAndNoticeRemarkActivity : BaseActivity() {

    companion object {
        /**
         * Keys carry the class name as a prefix, so they stay distinct from other extras placed in
         * the same intent.
         */
        private const val USE_REMARK = "TicketOrderUseAndNoticeRemarkActivity_useRemark"
        private const val NOTICE_REMARK = "TicketOrderUseAndNoticeRemarkActivity_noticeRemark"

        fun getIntent(
            context: Context,
            useRemark: String,
            noticeRemark: String
        ): Intent {
            val intent =
                Intent(context, TicketOrderUseAndNoticeRemarkActivity::class.java)
            intent.putExtra(USE_REMARK, useRemark)
            intent.putExtra(NOTICE_REMARK, noticeRemark)
            return intent
        }
    }

    private lateinit var binding: ActivityTicketOrderUseAndNoticeRemarkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTicketOrderUseAndNoticeRemarkBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        binding.bar.setOnNavigationClickListener {
            finish()
        }

        // Both texts are read back under the same keys getIntent wrote; an intent built elsewhere
        // without them yields null text.
        binding.useRemark.text = intent.getStringExtra(USE_REMARK)
        binding.noticeRemark.text = intent.getStringExtra(NOTICE_REMARK)
    }
}
