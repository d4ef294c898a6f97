/*
 * Shows the ticket order terms for an account type taken from the launching intent. onCreate reads
 * that type and asks the presenter to load the terms. The presenter then calls either
 * onBindOrderTerms with the text or one of the error callbacks. Every error callback shows the
 * same error view, and its reload action closes the screen.
 */
package tw.com.valrovio.ui.ticket.order.orderTerms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTicketOrderTermsBinding
import tw.com.valrovio.extension.show
import tw.com.valrovio.repository.ticket.TicketOrderRepository
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView

class TicketOrderTermsActivity : BaseActivity(), TicketOrderTermsContract.View {

    companion object {
        /**
         * The "ACCOUNT_TYPE" key must match the one onCreate reads and requires.
         */
        fun getIntentByOrderTerms(context: Context, accountType: String): Intent {
            return Intent(context, TicketOrderTermsActivity::class.java).apply {
                putExtras(Bundle().apply { putString("ACCOUNT_TYPE", accountType) })
            }
        }
    }

    private lateinit var binding: ActivityTicketOrderTermsBinding

    private val ticketOrderRepository =
        TicketOrderRepository(NetworkService.ticketOrderApi)

    /**
     * Built lazily on first use in onCreate and given lifecycleScope, so the loading coroutine is
     * tied to this activity's lifecycle.
     */
    private val presenter by lazy {
        TicketOrderTermsPresenter(
            lifecycleScope,
            this@TicketOrderTermsActivity,
            ticketOrderRepository
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTicketOrderTermsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.bar.setOnNavigationClickListener {
            finish()
        }

        // The !! throws if the extra is missing, so this screen must be started with an intent
        // from getIntentByOrderTerms.
        val accountType = intent.getStringExtra("ACCOUNT_TYPE")!!
        presenter.getOrderTerms(accountType)
    }

    /**
     * Reload does not retry the request; it only closes the screen.
     */
    override fun onReLoad() {
        finish()
    }

    /**
     * All three error callbacks configure the error view identically, so a denial, network error
     * or API failure look the same on screen.
     */
    override fun onApiDeny(alertMsg: String) {
        binding.errorView.show()
        binding.errorView.setErrorMode(ErrorMode.FAIL_AND_BACK)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
    }

    override fun onNetWorkError() {
        binding.errorView.show()
        binding.errorView.setErrorMode(ErrorMode.FAIL_AND_BACK)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
    }

    override fun onApiFail(alertMsg: String) {
        binding.errorView.show()
        binding.errorView.setErrorMode(ErrorMode.FAIL_AND_BACK)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
    }

    override fun onBindOrderTerms(orderTerms: String) {
        binding.orderTerms.text = orderTerms
    }
}
