/*
 * Shows a ticket's usage remark, nationality notice, notice remark and return rule, each read as a
 * string extra from the launching intent, and finishes when the toolbar's navigation button is
 * tapped.
 */
package tw.com.valrovio.ui.ticket.detail

import android.os.Bundle

import tw.com.valrovio.R
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityManualBinding

class ManualActivity : BaseActivity() {

    private lateinit var viewBinding:ActivityManualBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityManualBinding.inflate(layoutInflater).apply { setContentView(root) }

        var nationalityNotice = intent.getStringExtra("ARG_TICKET_DETAIL_NATIONALITY_NOTICE")
        // An empty nationality notice becomes the localized "none" text so the field is not left
        // blank; a missing extra stays null and is not replaced.
        if (nationalityNotice == "") nationalityNotice = getString(R.string.none)
        viewBinding.useRemark.text = intent.getStringExtra("ARG_TICKET_DETAIL_USE_REMARK")
        viewBinding.nationalityNotice.text = nationalityNotice
        viewBinding.noticeRemark.text = intent.getStringExtra("ARG_TICKET_DETAIL_NOTICE_REMARK")
        viewBinding.returnRule.text = intent.getStringExtra("ARG_TICKET_DETAIL_RETURN_RULE")

        viewBinding.bar.setOnNavigationClickListener {
            finish()
        }
    }
}
