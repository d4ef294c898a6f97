/*
 * Shows a booking order's schedule. It reads the order number and passenger token from its intent,
 * gives them to a presenter and then draws whatever the presenter reports through the View
 * callbacks. A successful result goes to the adapter. A network or API failure shows the error
 * view, and its reload action repeats the same request with the stored values. The presenter and
 * adapter must exist before the first getSchedule call.
 */
package tw.com.valrovio.ui.mp.booking.order.detail.schedule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import tw.com.valrovio.api.response.mp.MpBookingOrderDetailScheduleResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMpBookingOrderDetailScheduleBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView

class MpOrderDetailScheduleActivity : BaseActivity(), MpOrderDetailScheduleContract.View {

    private lateinit var presenter: MpOrderDetailScheduleContract.Presenter
    private lateinit var adapter: MpOrderDetailScheduleAdapter
    private lateinit var binding: ActivityMpBookingOrderDetailScheduleBinding

    /**
     * Both values are kept as fields so that onReLoad can send the same request again; a missing
     * extra becomes an empty string.
     */
    private var orderNo = ""
    private var paxToken = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMpBookingOrderDetailScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        presenter = MpOrderDetailSchedulePresenter(lifecycleScope, this)
        adapter = MpOrderDetailScheduleAdapter(this)
        binding.recyclerView.adapter = adapter

        orderNo = intent.getStringExtra(ORDER_NO).orEmpty()
        paxToken = intent.getStringExtra(PAX_TOKEN).orEmpty()

        binding.bar.setOnNavigationClickListener { finish() }

        // This runs after the adapter is attached, so a result can be bound as soon as it arrives.
        presenter.getSchedule(orderNo, paxToken)
    }

    override fun onNetWorkError() {
        binding.errorView.show()
        binding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        // The listener is set again on every failure, and each one sends a reload to onReLoad.
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        binding.progressBar.gone()
    }

    override fun onApiFail(alertMsg: String) {
        binding.errorView.show()
        binding.errorView.setErrorMode(ErrorMode.API_FAIL)
        binding.errorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                onReLoad()
            }
        })
        // The API message appears as a toast on top of the error view.
        Toast.makeText(this, alertMsg, Toast.LENGTH_LONG).show()
        binding.progressBar.gone()
    }

    override fun onReLoad() {
        // The progress bar is shown again for the retry, and each result callback hides it.
        binding.progressBar.show()
        presenter.getSchedule(orderNo, paxToken)
    }

    override fun onBindSchedule(response: MpBookingOrderDetailScheduleResponse) {
        adapter.bindSchedule(response)
        binding.progressBar.gone()
    }

    companion object {
        const val ORDER_NO = "MpOrderDetailScheduleActivity_orderNo"
        const val PAX_TOKEN = "MpOrderDetailScheduleActivity_paxToken"

        /**
         * Builds the launch intent; its keys must match the ones that onCreate reads.
         */
        fun getIntent(context: Context, orderNo: String, paxToken: String): Intent {
            val intent = Intent(context, MpOrderDetailScheduleActivity::class.java)
            intent.putExtra(ORDER_NO, orderNo)
            intent.putExtra(PAX_TOKEN, paxToken)
            return intent
        }
    }

}
