/*
 * Full-screen page that shows two remark texts handed in through its launch intent. getIntent
 * stores both strings under private keys, onCreate puts them into the two text views, and the
 * toolbar's navigation button closes the page.
 */
package tw.com.valrovio.ui.member.order.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle

import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMemberOrderDetailManualBinding

class MemberOrderDetailManualActivity : BaseActivity() {

    companion object {
        /**
         * The keys are private, so getIntent is the only way to supply the extras this activity
         * reads.
         */
        private const val USE_REMARK = "USE_REMARK"
        private const val NOTICE_REMARK = "NOTICE_REMARK"
        fun getIntent(context: Context, useRemark: String, noticeRemark: String): Intent =
            Intent(context, MemberOrderDetailManualActivity::class.java).apply {
                putExtra(USE_REMARK, useRemark)
                putExtra(NOTICE_REMARK, noticeRemark)
            }
    }

    private lateinit var binding: ActivityMemberOrderDetailManualBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberOrderDetailManualBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bar.setOnNavigationClickListener {
            finish()
        }
        // A missing extra gives null, which leaves the text view empty.
        binding.useRemark.text = intent.getStringExtra(USE_REMARK)
        binding.noticeRemark.text = intent.getStringExtra(NOTICE_REMARK)
    }
}
