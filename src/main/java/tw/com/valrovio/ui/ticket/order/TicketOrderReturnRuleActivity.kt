/*
 * Opens a screen that shows the return-rule text passed in through an Intent extra and closes when
 * the toolbar's navigation button is tapped. Callers should build the Intent with getIntent so
 * that the extra key matches the key read in onCreate.
 */
package tw.com.valrovio.ui.ticket.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTicketOrderReturnRuleBinding

class TicketOrderReturnRuleActivity : BaseActivity() {

    private lateinit var binding: ActivityTicketOrderReturnRuleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTicketOrderReturnRuleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bar.setOnNavigationClickListener{
            finish()
        }
        // If the activity is started without this extra, getStringExtra returns null and the text
        // view is left empty.
        binding.returnRule.text = intent.getStringExtra(RETURN_RULE)
    }

    companion object {
        /**
         * The key is private, so only getIntent writes it.
         */
        private const val RETURN_RULE = "TicketOrderReturnRuleActivity_returnRule"
        fun getIntent(context: Context, returnRule: String): Intent {
            val intent = Intent(context, TicketOrderReturnRuleActivity::class.java)
            intent.putExtra(RETURN_RULE, returnRule)
            return intent
        }
    }
}
