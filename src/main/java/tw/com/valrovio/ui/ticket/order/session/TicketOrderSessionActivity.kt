/*
 * Shows the ticket sessions available for one fare on one date, lets the user pick one, and
 * returns that choice to the calling screen. Callers start it with the intent from getIntent.
 * onCreate checks the three extras and then asks the presenter to load sessions. The presenter
 * calls back onBindSessionData, which builds one radio row per session. Picking a row stores
 * selectedSession and enables the confirm button. Confirming wraps the session with Parceler and
 * finishes with SESSION_SELECTED_RESULT_CODE. On a load failure the error view appears, and its
 * reload repeats the request with the saved fareNo, useDate and itemCount.
 */
package tw.com.valrovio.ui.ticket.order.session

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.response.ticket.TicketOrderSession
import tw.com.valrovio.api.response.ticket.TicketOrderSessionResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTicketOrderSessionBinding
import tw.com.valrovio.databinding.ItemTicketSessionBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.repository.ticket.TicketOrderRepository
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView

class TicketOrderSessionActivity :
    BaseActivity(),
    TicketOrderSessionContract.View
{
    private val ticketOrderRepository = TicketOrderRepository(NetworkService.ticketOrderApi)
    private val presenter: TicketOrderSessionPresenter by lazy {
        TicketOrderSessionPresenter(lifecycleScope, this, ticketOrderRepository)
    }
    private lateinit var binding : ActivityTicketOrderSessionBinding
    private lateinit var useDate : String
    // -1 means missing and matches the getIntExtra defaults below, so a caller that really passes
    // -1 for fareNo or itemCount is rejected as invalid.
    private var fareNo : Int = -1
    private var itemCount : Int = -1
    private var selectedSession : TicketOrderSession? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTicketOrderSessionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val useDate = intent.getStringExtra(USE_DATE)
        val fareNo = intent.getIntExtra(FARE_NO, -1)
        val itemCount = intent.getIntExtra(ITEM_COUNT, -1)
        // Without any one of the three extras the session request cannot be built, so the page
        // shows a toast and closes before any view is wired.
        if (useDate.isNullOrEmpty() || fareNo == -1 || itemCount == -1) {
            Toast.makeText(this, getString(R.string.unable_to_open_page), Toast.LENGTH_LONG).show()
            finish()
            return
        }
        // The fields are copied only after validation, because onReLoad and submitData read them
        // later; useDate stays uninitialised on the rejected path.
        this.fareNo = fareNo
        this.useDate = useDate
        this.itemCount = itemCount
        binding.bar.setOnNavigationClickListener { finish() }
        binding.errorView.setListener(object: ErrorView.ErrorViewListener {
            override fun reLoad() = onReLoad()
        })
        // No session is selected yet, so this greys out and disables confirm.
        updateButtonStatus()
        presenter.getTicketOrderSession(fareNo, useDate, itemCount)
    }

    override fun onBindSessionData(response: TicketOrderSessionResponse)
    {
        setSession(response.sessionList)
        binding.note.setText(response.note)
        // The confirm listener is attached only after data arrives, so a tap before a successful
        // load does nothing.
        binding.confirm.setOnClickListener { submitData() }
    }

    override fun showProgressBar() { binding.progressBarLayout.show() }
    override fun dismissProgressBar() { binding.progressBarLayout.gone() }

    override fun onApiFail(alertMsg: String) {
        binding.errorView.setErrorMode(ErrorMode.API_FAIL)
        binding.errorView.show()
    }
    override fun onNetWorkError() {
        binding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        binding.errorView.show()
    }
    override fun onReLoad() = presenter.getTicketOrderSession(fareNo, useDate, itemCount)

    private fun setSession(sessionList: List<TicketOrderSession>?) {
        // A null or empty list returns early without clearing sessionLayout, so rows from an
        // earlier load stay on screen.
        if (sessionList.isNullOrEmpty()) return
        // All row listeners capture this single variable, which makes the separate radio buttons
        // behave as one exclusive group.
        var previousCheckedButton: RadioButton? = null
        // The layout is cleared first so that a reload does not add a second set of rows.
        binding.sessionLayout.removeAllViews()
        sessionList.forEach { session ->
            val binding = ItemTicketSessionBinding.bind(
                View.inflate(context(), R.layout.item_ticket_session, null)
            )
            binding.radioButton.text = session.sessionDescription
            binding.productCount.text = session.count
            // Keep only one session radio button checked at a time
            binding.radioButton.setOnCheckedChangeListener { radioButton, isChecked ->
                if (!isChecked) return@setOnCheckedChangeListener
                // Unchecking the old button fires its own listener with isChecked false, and that
                // listener returns at once.
                previousCheckedButton?.isChecked = false
                previousCheckedButton = radioButton as RadioButton
                selectedSession = session
                updateButtonStatus()
            }
            // The local item binding shadows the activity's binding, so the container has to be
            // reached through this.binding.
            this.binding.sessionLayout.addView(binding.root)
        }
    }

    private fun submitData() {
        selectedSession?:return
        // The session is Parceler-wrapped, so the caller must unwrap the SELECTED_SESSION extra
        // with Parcels.unwrap.
        val bundle = bundleOf(SELECTED_SESSION to Parcels.wrap(selectedSession))
        val returnIntent = Intent().apply {
            putExtra(FARE_NO, fareNo)
            putExtra(USE_DATE, useDate)
            putExtras(bundle)
        }
        // Callers must compare the result code with SESSION_SELECTED_RESULT_CODE (1), not with
        // RESULT_OK.
        setResult(SESSION_SELECTED_RESULT_CODE, returnIntent)
        finish()
    }

    // With selectedSession null, confirm gets gray_light_background and is disabled; after any row
    // is checked, it gets light_blue and is enabled.
    private fun updateButtonStatus() {
        if (selectedSession == null) {
            binding.confirm.setBackgroundColor(ContextCompat.getColor(context(), R.color.gray_light_background))
            binding.confirm.isEnabled = false
            return
        }
        binding.confirm.setBackgroundColor(ContextCompat.getColor(context(), R.color.light_blue))
        binding.confirm.isEnabled = true
    }

    companion object
    {
        // Only ITEM_COUNT is private, because the returned intent sends back fareNo and useDate
        // but never the item count.
        private const val ITEM_COUNT = "itemCount_TicketOrderSessionActivity"
        const val SESSION_SELECTED_RESULT_CODE = 1
        const val FARE_NO = "fareNo_TicketOrderSessionActivity"
        const val USE_DATE = "useDate_TicketOrderSessionActivity"
        const val SELECTED_SESSION = "selectedSession_TicketOrderSessionActivity"
        fun getIntent(context: Context, fareNo: Int, useDate: String, itemCount: Int) : Intent {
            val intent = Intent(context, TicketOrderSessionActivity::class.java)
            intent.putExtra(FARE_NO, fareNo)
            intent.putExtra(USE_DATE, useDate)
            intent.putExtra(ITEM_COUNT, itemCount)
            return intent
        }
    }
}
