/*
 * Lets the user pick one or more e-tickets of an order and passes the chosen ticket numbers, with
 * the order number and pax token, on to MpETicketForwardActivity. onCreate unwraps the ticket list
 * from the intent built by getIntent, copies it into MpETicketInfoSelectStatus objects that all
 * start unselected, and builds one checkbox row per ticket. The row listeners and the forward
 * button share those status objects, so checking a box changes exactly what the forward button
 * later reads. When the forward screen comes back with result code 1, this screen closes as well.
 */
package tw.com.valrovio.ui.mp.booking.order.detail.ticket

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.response.MpETicketInfo
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMpOrderDetailSelectETicketBinding
import tw.com.valrovio.databinding.ItemMpOrderDetailSelectEticketBinding

class MpETicketSelectActivity : BaseActivity() {
    private lateinit var binding: ActivityMpOrderDetailSelectETicketBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMpOrderDetailSelectETicketBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Missing extras fall back to an empty string, so the forward intent gets a non-null order
        // number and pax token.
        val orderNo = intent.getStringExtra(ORDER_NO) ?: ""
        val paxToken = intent.getStringExtra(PAX_TOKEN) ?: ""
        val title = intent.getStringExtra(TITLE)
        val eTicketList: List<MpETicketInfo> =
            Parcels.unwrap(intent.getParcelableExtra(E_TICKET_LIST))
        // There is one status object per ticket, in the same order as the incoming list. The
        // checkbox listeners change these objects, and the forward button reads them.
        val eTicketStatusList = arrayListOf<MpETicketInfoSelectStatus>()
        for (eTicketInfo in eTicketList) {
            eTicketStatusList
                .add(MpETicketInfoSelectStatus(false, eTicketInfo.no, eTicketInfo.name))
        }
        binding.orderTitle.text = title
        binding.bar.setOnNavigationClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.forward.setOnClickListener {
            // If the ticket list is empty, or nothing is checked, the loop finds no selection and
            // the toast is shown instead of navigating.
            var canGoNext = false
            for (eTicketSelectInfo in eTicketStatusList) {
                if (eTicketSelectInfo.isSelected) {
                    canGoNext = true
                    break
                }
            }
            if (canGoNext) {
                // List order is kept. If the first and third of three tickets are checked, the
                // forward screen receives just those two numbers, first then third.
                val selectedETickList = eTicketStatusList.filter {
                    it.isSelected
                }.map {
                    it.no
                }
                launchActivityForResult(
                    MpETicketForwardActivity
                        .getIntent(
                            context = this,
                            orderNo = orderNo,
                            eTicketNo = selectedETickList,
                            paxToken = paxToken
                        ),
                    0
                )
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.not_check_any_options),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding.eTicketLinear.removeAllViews()
        for (eTicketSelectInfo in eTicketStatusList) {
            val itemBinding = ItemMpOrderDetailSelectEticketBinding
                .bind(View.inflate(this, R.layout.item_mp_order_detail_select_eticket, null))
            itemBinding.name.text = eTicketSelectInfo.name
            // Tapping anywhere on the row toggles the checkbox, which fires the listener below.
            // Row taps and direct checkbox taps therefore update the same state.
            itemBinding.root.setOnClickListener {
                itemBinding.checkBox.isChecked = !itemBinding.checkBox.isChecked
            }
            itemBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                eTicketSelectInfo.isSelected = isChecked
            }
            binding.eTicketLinear.addView(itemBinding.root)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1 closes this screen. Any other result leaves the current selection in
        // place so the user can choose again.
        when (resultCode) {
            1 -> {
                finish()
            }
        }
    }

    companion object {
        private const val ORDER_NO = "MpETicketSelectActivity_orderNo"
        private const val TITLE = "MpETicketSelectActivity_title"
        private const val E_TICKET_LIST = "MpETicketSelectActivity_eTicketList"
        private const val PAX_TOKEN = "MpETicketSelectActivity_paxToken"
        fun getIntent(
            context: Context,
            orderNo: String,
            title: String,
            eTicketList: List<MpETicketInfo>,
            paxToken: String
        ): Intent {
            // The extra keys are private to this class. The list is wrapped with Parceler to match
            // the unwrap in onCreate.
            return Intent(context, MpETicketSelectActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putString(TITLE, title)
                bundle.putString(ORDER_NO, orderNo)
                bundle.putString(PAX_TOKEN, paxToken)
                bundle.putParcelable(E_TICKET_LIST, Parcels.wrap(eTicketList))
                putExtras(bundle)
            }
        }
    }
}
