/*
 * Shows the bank transfer details of one remittance and lets the user copy its account number.
 * getIntent wraps the Remittance with Parceler under REMITTANCE_INFO, and onCreate unwraps it from
 * the same key before filling the views, so the screen expects to be started through getIntent.
 * The toolbar navigation and the ok button both just close the screen.
 */
package tw.com.valrovio.ui.payment.transfer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.response.Remittance
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityPaymentTransferBinding
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.util.Transfer

class PaymentTransferActivity : BaseActivity() {
    companion object {
        private const val REMITTANCE_INFO = "REMITTANCE_INFO"

        fun getIntent(context: Context, remittanceInfo: Remittance): Intent {
            return Intent(context, PaymentTransferActivity::class.java).apply {
                val bundle = Bundle().apply {
                    // Parcels.wrap turns the Remittance into a Parcelable so it can go in the
                    // bundle; onCreate reverses this with Parcels.unwrap on the same key.
                    putParcelable(REMITTANCE_INFO, Parcels.wrap(remittanceInfo))
                }
                putExtras(bundle)
            }
        }
    }

    private lateinit var binding: ActivityPaymentTransferBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentTransferBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.bar.setOnNavigationClickListener { finish() }
        val remittanceInfo: Remittance =
            Parcels.unwrap(intent.getParcelableExtra(REMITTANCE_INFO))
        setTransferView(remittanceInfo)

        binding.ok.setOnClickListener { finish() }

        binding.copy.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip holds the raw account value, not the labelled text shown in
            // binding.account; the copy_account string is only the clip's label.
            clipboard.setPrimaryClip(
                ClipData.newPlainText(
                    getString(R.string.copy_account),
                    remittanceInfo.account
                )
            )
            Toast.makeText(
                this,
                getString(R.string.remittance_account_copy_success),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // This is logged on every resume, so coming back to this screen from the background logs
        // the event again.
        FirebaseAnalyticManager.setLogEvent(this, Bundle(), OtherEvent.APP_PAY_ATM)
    }


    private fun setTransferView(remittanceInfo: Remittance) {
        // The creation time is formatted by Transfer().timeFormat and then placed into a template
        // string; bank code and account also go through templates, while price and note are shown
        // exactly as given.
        val paymentTime =
            getString(R.string.generate_account_time_add_time, Transfer().timeFormat(remittanceInfo.paymentCreateTime))
        binding.paymentTime.text = paymentTime
        val bankCode = getString(R.string.bank_code_add_number, remittanceInfo.bankCode)
        binding.bankCode.text = bankCode
        val account = getString(R.string.pay_account_add_number, remittanceInfo.account)
        binding.account.text = account
        binding.totalPrice.text = remittanceInfo.price
        binding.remittanceExplain.text = remittanceInfo.note
    }
}
