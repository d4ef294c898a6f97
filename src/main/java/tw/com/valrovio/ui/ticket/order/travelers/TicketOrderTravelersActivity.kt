/*
 * Collects traveler details and preferred-session picks for a ticket order and returns them to the
 * caller. getIntent wraps the pax list, prior request, server errors, saved pax and ticket items
 * into extras that onCreate unwraps. Rows are built either by setTravelers (one traveler form per
 * pax, plus session rows for the remaining items) or by setSessionOnly when there are no pax but
 * some fare needs a session. Session picks come back through onActivityResult and are matched to
 * rows by fare number and slash-formatted use date. The send button validates, hands the request
 * to the presenter, and checkResult either finishes with the result or redraws the rows with the
 * returned errors.
 */
package tw.com.valrovio.ui.ticket.order.travelers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import org.parceler.Parcels
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.response.MyPax
import tw.com.valrovio.api.response.Pax
import tw.com.valrovio.api.response.TicketOrderItem
import tw.com.valrovio.api.response.TicketOrderPaxError
import tw.com.valrovio.api.response.TicketOrderPaxErrorList
import tw.com.valrovio.api.response.ticket.TicketOrderSelectedSession
import tw.com.valrovio.api.response.ticket.TicketOrderSession
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTicketOrderTravelersBinding
import tw.com.valrovio.databinding.ItemTicketOrderTravelersBinding
import tw.com.valrovio.extension.fromIsoToSlashFormat
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setHtml
import tw.com.valrovio.extension.show
import tw.com.valrovio.repository.ticket.TicketOrderRepository
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.ticket.order.TicketOrderTraveler
import tw.com.valrovio.ui.ticket.order.session.TicketOrderSessionActivity
import tw.com.valrovio.util.setupHideKeyboardListener

class TicketOrderTravelersActivity : BaseActivity(), TicketOrderTravelersContract.View {
    private lateinit var binding: ActivityTicketOrderTravelersBinding
    /**
     * Traveler form views added by setTravelers; the send button reads travelers from them.
     * Cleared on every rebuild, and never filled by session-only rows.
     */
    private val travelerCustomViewList = mutableListOf<TicketOrderTraveler>()
    private val ticketOrderRepository = TicketOrderRepository(NetworkService.ticketOrderApi)
    private val presenter by lazy { TicketOrderTravelersPresenter(lifecycleScope, this, ticketOrderRepository) }
    private lateinit var paxList: List<Pax>
    private lateinit var travelersList: TicketOrderTravelersRequestList
    private lateinit var travelersErrorList: TicketOrderPaxErrorList
    private lateinit var myPaxList: List<MyPax>
    private lateinit var ticketItemList: List<TicketOrderItem>
    /**
     * One entry per session selector on screen. onActivityResult uses it to route a pick back to
     * its row, and checkSession uses it as the set of selections the form must have.
     */
    private val sessionBindingList = mutableListOf<TicketOrderSessionBinding>()
    /**
     * Sessions picked so far, null until the first pick or a restored list. saveToRequest adds or
     * updates entries keyed by fare number and use date.
     */
    private var selectedSessionList: MutableList<TicketOrderSelectedSession>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTicketOrderTravelersBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setupOnBackPressedCallback()
        // The toolbar's navigation icon goes through the dispatcher, so it shows the same
        // leave-confirmation dialog as the system back press.
        binding.bar.setOnNavigationClickListener { onBackPressedDispatcher.onBackPressed() }
        // Each extra is unwrapped under the same key getIntent wrapped it with.
        paxList = Parcels.unwrap(intent.getParcelableExtra(PAX_LIST))
        travelersList = Parcels.unwrap(intent.getParcelableExtra(TRAVELER_LIST))
        travelersErrorList = Parcels.unwrap(intent.getParcelableExtra(TRAVELER_ERROR_LIST))
        myPaxList = Parcels.unwrap(intent.getParcelableExtra(MY_PAX_LIST))
        ticketItemList = Parcels.unwrap(intent.getParcelableExtra(TICKET_ITEM_LIST))
        // With no pax but at least one fare needing a session, only session rows are shown, and
        // picks carried in the prior request are put back onto them.
        if (paxList.isEmpty() && hasPreferredSession()) {
            setSessionOnly()
            travelersList.selectedSessionList?.let { setSelectedSessionList(it) }
        } else {
            setTravelers(paxList, travelersList, travelersErrorList.paxErrorList, myPaxList)
        }
        setSendButtonListener()
        binding.root.setupHideKeyboardListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the session screen's request code with result code 1 is handled; any other result
        // is ignored.
        if (requestCode == REQUEST_SESSION_DATA && resultCode == 1) {
            if (data == null) {
                Toast.makeText(this, getString(R.string.system_error2), Toast.LENGTH_LONG).show()
                return
            }
            val selectedSession: TicketOrderSession? = Parcels.unwrap(data.getParcelableExtra("selectedSession_TicketOrderSessionActivity"))
            val fareNo = data.getIntExtra("fareNo_TicketOrderSessionActivity", -1)
            val useDate = data.getStringExtra("useDate_TicketOrderSessionActivity")
            // A missing session, a fare number left at the -1 default, or a missing date ends with
            // a generic error toast and no state change.
            if (selectedSession == null || fareNo == -1 || useDate == null) {
                Toast.makeText(this, getString(R.string.system_error2), Toast.LENGTH_LONG).show()
                return
            }
            // Both row builders key their bindings by fare number and slash-formatted date, the
            // same date sent to the session screen, so the returned pair finds its row here.
            val binding = sessionBindingList.firstOrNull { it.fareNo == fareNo && it.useDate == useDate }
            if (binding == null) {
                Toast.makeText(this, getString(R.string.system_error2), Toast.LENGTH_LONG).show()
                return
            }
            // A multi-line description is shown on one line, e.g. "A\nB" becomes "A | B".
            binding.view.text = selectedSession.sessionDescription.replace("\n", " | ")
            binding.selectedSession = selectedSession
            saveToRequest(fareNo, useDate, selectedSession)
        }
    }

    override fun checkResult(paxList: TicketOrderTravelersRequestList, error: List<TicketOrderPaxError>?) {
        // An empty error list means the presenter accepted the data: the request is returned to
        // the caller and the screen closes.
        if (error!!.isEmpty()) {
            val bundle = Bundle()
            // The request list is cast to Parcelable and put under TRAVELER_LIST, the public key
            // the caller reads it with.
            bundle.putParcelable(TRAVELER_LIST, paxList as Parcelable)
            intent.putExtras(bundle)
            setResult(TICKET_ORDER_TRAVELERS_ACTIVITY_RESULT_CODE, intent)
            finish()
            return
        }
        // Otherwise the rows are rebuilt with the same choice onCreate makes, now showing the
        // returned errors.
        if (this.paxList.isEmpty() && hasPreferredSession()) {
            setSessionOnly()
        } else {
            setTravelers(this.paxList, paxList, error, myPaxList)
        }
    }

    private fun setupOnBackPressedCallback() {
        // Back always asks first; only the right-hand button finishes the screen, the left one
        // just closes the dialog.
        onBackPressedDispatcher.addCallback(this) {
            ColaDialog(this@TicketOrderTravelersActivity).apply {
                setTitle(getString(R.string.please_note))
                setContent("${getString(R.string.page_switch_alert)}，${getString(R.string.page_switch_alert2)}")
                setLeftButtonText(getString(R.string.stay_on_this_page))
                setLeftButtonClickListener { dismissDialog() }
                setRightButtonText(getString(R.string.leave))
                setRightButtonClickListener {
                    dismissDialog()
                    finish()
                }
            }.showDialog()
        }
    }

    private fun setSendButtonListener() {
        binding.ticketOrderTravelersOk.setOnClickListener {
            // A fresh request is built on every tap from the current views and the stored session
            // picks.
            val travelerList = TicketOrderTravelersRequestList()
            travelerList.travelersList = emptyList()
            if (paxList.isNotEmpty()) {
                travelerCustomViewList.forEach { customView ->
                    if (customView.getTraveler().isNotEmpty()) {
                        customView.setErrorClear()
                        travelerList.travelersList = travelerList.travelersList.plus(customView.getTraveler())
                    }
                }
            }
            // Session picks are attached only when some fare needs a preferred session.
            if (hasPreferredSession()) {
                travelerList.selectedSessionList = selectedSessionList
            }
            // Pax plus sessions needs both checks; no sessions needs only the traveler check; the
            // remaining case, no pax but sessions, needs only the session check.
            val isValidFormData = when {
                paxList.isNotEmpty() && hasPreferredSession() -> checkTraveler(travelerList) && checkSession(travelerList)
                !hasPreferredSession() -> checkTraveler(travelerList)
                else -> checkSession(travelerList)
            }
            if (isValidFormData) presenter.checkPaxList(travelerList) else showErrorDialog()
        }
    }

    private fun showErrorDialog() {
        ColaDialog(this).apply {
            setTitle(getString(R.string.data_check_msg2))
            setContent(getString(R.string.data_check_msg3))
            setLeftButtonClickListener { dismissDialog() }
            setRightButtonClickListener { dismissDialog() }
        }.showDialog()
    }

    /**
     * Passes only when every field value of every traveler is non-empty; an empty traveler list
     * passes.
     */
    private fun checkTraveler(travelerList: TicketOrderTravelersRequestList): Boolean {
        for (traveler in travelerList.travelersList) {
            for (paxInfo in traveler.paxInfoList) {
                if (paxInfo.value.isEmpty()) return false
            }
        }
        return true
    }


    // Every shown session selector needs a selected session, matched by fare number and use date
    private fun checkSession(travelerList: TicketOrderTravelersRequestList): Boolean {
        // E.g. selectors for (10, D) and (11, D) with only (10, D) picked gives unequal sets, so
        // false; a saved pair with no selector on screen also fails.
        val request = sessionBindingList.map { it.fareNo to it.useDate }.toSet()
        val requestList = travelerList.selectedSessionList.orEmpty().map { it.fareNo to it.useDate }.toSet()
        return request == requestList
    }

    override fun onApiDeny(alertMsg: String) {
        Toast.makeText(this, alertMsg, Toast.LENGTH_LONG).show()
    }

    override fun onApiFail(alertMsg: String) {
        Toast.makeText(this, alertMsg, Toast.LENGTH_LONG).show()
    }

    override fun onNetWorkError() {
        Toast.makeText(this, getString(R.string.system_error2), Toast.LENGTH_LONG).show()
    }

    /**
     * All three containers are cleared first, so being called again from checkResult replaces the
     * rows instead of duplicating them.
     */
    private fun setTravelers(paxList: List<Pax>, travelersList: TicketOrderTravelersRequestList, travelersErrorList: List<TicketOrderPaxError>, myPaxList: List<MyPax>) {
        travelerCustomViewList.clear()
        sessionBindingList.clear()
        binding.ticketOrderTravelersLinear.removeAllViews()
        val hasSessionFareNoList = mutableListOf<Int>()
        for (pax in paxList) {
            val paxBinding = ItemTicketOrderTravelersBinding.bind(View.inflate(this, R.layout.item_ticket_order_travelers, null))
            // An empty use date or show time hides its label; a non-empty date is shown
            // slash-formatted.
            if (pax.useDate.isEmpty()) paxBinding.useDate.gone() else paxBinding.useDate.text = pax.useDate.fromIsoToSlashFormat()
            if (pax.showTimeText.isEmpty()) paxBinding.showTime.gone() else paxBinding.showTime.text = pax.showTimeText
            paxBinding.ticketTitle.text = pax.ticketName
            paxBinding.ticketName.text = pax.ticketName
            // The passport example note, built as HTML with coloured spans, is shown only when
            // some field of this pax asks for a description.
            if (pax.paxInfoList.any { it.isNeedDescription }) {
                paxBinding.descriptionLayout.show()
                paxBinding.note.show()
                val descriptionText = (getString(R.string.passport_example_msg) + "<br>" +
                        "<font color='#84329b'>" + getString(R.string.passport_example_msg2) + "</font>" + "<br>" +
                        getString(R.string.passport_example_msg3) + "：" + "<font color='#84329b'>" + getString(R.string.passport_example_msg4) + "</font>" + "<br>" +
                        getString(R.string.passport_example_msg5) + "：" + "<font color='#84329b'>" + getString(R.string.passport_example_msg6) + "</font>" + "<br>" +
                        getString(R.string.passport_example_msg7) + getString(R.string.passport_example_msg8) + " : <br>" +
                        getString(R.string.passport_example_msg3) + "：" + "<font color='#84329b'>" + getString(R.string.passport_example_msg9) + "</font>" + "<br>" +
                        getString(R.string.passport_example_msg5) + "：" + "<font color='#84329b'>" + getString(R.string.passport_example_msg6) + "</font>")
                paxBinding.description.setHtml(descriptionText)
            }
            // Looks up the pax's fare by item number, then fare number; if either is not found the
            // row gets no session selector.
            val hasSession = ticketItemList.find { it.itemNo == pax.itemNo }?.fareList?.find { it.fareNo == pax.fareNo }?.hasPreferredSession ?: false
            if (hasSession) {
                hasSessionFareNoList.add(pax.fareNo)
                // Same lookup for the fare's count, -1 when not found, passed on to the session
                // screen.
                val count = ticketItemList.find { it.itemNo == pax.itemNo }?.fareList?.find { it.fareNo == pax.fareNo }?.count ?: -1
                paxBinding.sessionSelector.show()
                paxBinding.sessionSelector.setOnClickListener {
                    launchActivityForResult(TicketOrderSessionActivity.getIntent(context(), pax.fareNo, pax.useDate.fromIsoToSlashFormat(), count), REQUEST_SESSION_DATA)
                }
                // Keyed by the slash-formatted date passed to getIntent above, as the session-only
                // rows are: the result from the session screen matches this row by it, and
                // TicketOrderActivity matches the cart entry's yyyy/MM/dd date by it.
                sessionBindingList.add(TicketOrderSessionBinding(fareNo = pax.fareNo, useDate = pax.useDate.fromIsoToSlashFormat(), selectedSession = null, view = paxBinding.session))
            } else {
                paxBinding.sessionSelector.gone()
            }
            // Prior values and errors are matched to this pax on fare, item, show time and raw use
            // date, unlike the session bindings, which use the slash-formatted date.
            val errorList = travelersErrorList.filter { it.fareNo == pax.fareNo && it.itemNo == pax.itemNo && it.showTimeValue == pax.showTimeValue && it.useDate == pax.useDate }
            val travelersValueList = travelersList.travelersList.filter { it.fareNo == pax.fareNo && it.itemNo == pax.itemNo && it.showTimeValue == pax.showTimeValue && it.useDate == pax.useDate }
            paxBinding.orderTravelerView.setTraveler(pax, travelersValueList, errorList, myPaxList)
            travelerCustomViewList.add(paxBinding.orderTravelerView)
            binding.ticketOrderTravelersLinear.addView(paxBinding.root)
        }
        // Items with any fare already given a session selector above are left out whole; e.g. an
        // item whose fare 3 needs a session but has no pax still gets a session-only row.
        val remainingList = ticketItemList.filter { ticketItem -> ticketItem.fareList.none { hasSessionFareNoList.contains(it.fareNo) } }
        addSessionOnlyView(remainingList)
    }

    /**
     * No traveler views are built here, so a later send collects no travelers and only the session
     * check applies.
     */
    private fun setSessionOnly() {
        travelerCustomViewList.clear()
        sessionBindingList.clear()
        binding.ticketOrderTravelersLinear.removeAllViews()
        addSessionOnlyView(ticketItemList)
    }

    private fun addSessionOnlyView(ticketItemList: List<TicketOrderItem>) {
        ticketItemList.forEach { ticketItem ->
            ticketItem.fareList.filter { it.hasPreferredSession }.forEach {
                val sessionBinding = ItemTicketOrderTravelersBinding.bind(View.inflate(this, R.layout.item_ticket_order_travelers, null))
                if (it.useDate.isEmpty()) sessionBinding.useDate.gone() else sessionBinding.useDate.text = it.useDate.fromIsoToSlashFormat()
                if (it.showTimeText.isNullOrEmpty()) sessionBinding.showTime.gone() else sessionBinding.showTime.text = it.showTimeText
                // The title joins the item name and fare name with no separator.
                sessionBinding.ticketTitle.text = ticketItem.name + it.name
                sessionBinding.ticketName.gone()
                sessionBinding.descriptionLayout.gone()
                sessionBinding.note.gone()
                sessionBinding.sessionSelector.show()
                sessionBinding.sessionSelector.setOnClickListener { _ ->
                    launchActivityForResult(TicketOrderSessionActivity.getIntent(context(), it.fareNo, it.useDate.fromIsoToSlashFormat(), it.count), REQUEST_SESSION_DATA)
                }
                sessionBindingList.add(TicketOrderSessionBinding(fareNo = it.fareNo, useDate = it.useDate.fromIsoToSlashFormat(), selectedSession = null, view = sessionBinding.session))
                // The traveler form is hidden and not added to travelerCustomViewList, so these
                // rows contribute no travelers.
                sessionBinding.orderTravelerView.gone()
                binding.ticketOrderTravelersLinear.addView(sessionBinding.root)
            }
        }
    }

    /**
     * E.g. picking twice for (10, D) leaves one entry holding the second session's key and
     * description.
     */
    private fun saveToRequest(fareNo: Int, useDate: String, selectedSession: TicketOrderSession) {
        val session = selectedSessionList?.find { it.fareNo == fareNo && it.useDate == useDate }
        if (session == null) {
            // The list is created on the first pick.
            val list = selectedSessionList ?: mutableListOf()
            list.add(TicketOrderSelectedSession(fareNo, useDate, selectedSession.sessionKey, selectedSession.sessionDescription))
            selectedSessionList = list
        } else {
            // An existing entry is updated in place, so the list size stays the same.
            session.sessionKey = selectedSession.sessionKey
            session.sessionDescription = selectedSession.sessionDescription
        }
    }

    /**
     * True when any fare of any ticket item needs a preferred session.
     */
    private fun hasPreferredSession(): Boolean {
        return ticketItemList.any { ticketItem ->
            ticketItem.fareList.any { it.hasPreferredSession }
        }
    }

    /**
     * Restores picks carried in the prior request onto freshly built session rows and keeps a
     * mutable copy so later saveToRequest calls can add to it.
     */
    private fun setSelectedSessionList(selectedSessionList: List<TicketOrderSelectedSession>) {
        // Each selector shows the saved entry with the same fare number and use date, if any.
        sessionBindingList.forEach { ticketOrderSessionBinding ->
            selectedSessionList.find { it.fareNo == ticketOrderSessionBinding.fareNo && it.useDate == ticketOrderSessionBinding.useDate }?.let {
                // Only the row's label is restored; the binding's selectedSession stays null, and
                // checkSession relies on the stored list instead.
                ticketOrderSessionBinding.view.text = it.sessionDescription.replace("\n", " | ")
            }
            this.selectedSessionList = selectedSessionList.toMutableList()
        }
    }

    companion object {
        /**
         * Extra keys shared by getIntent and onCreate; only TRAVELER_LIST is public, since the
         * caller reads the result with it.
         */
        private const val PAX_LIST = "paxList_TicketOrderTravelersActivity"
        const val TRAVELER_LIST = "travelerList_TicketOrderTravelersActivity"
        private const val TRAVELER_ERROR_LIST = "travelersErrorList_TicketOrderTravelersActivity"
        private const val MY_PAX_LIST = "myPaxList_TicketOrderTravelersActivity"
        private const val TICKET_ITEM_LIST = "ticketItemList_TicketOrderTravelersActivity"
        /**
         * Result code sent back by checkResult when the data is accepted.
         */
        const val TICKET_ORDER_TRAVELERS_ACTIVITY_RESULT_CODE = 1
        /**
         * Request code used when opening the session screen and checked in onActivityResult.
         */
        private const val REQUEST_SESSION_DATA = 2

        /**
         * Builds the launch intent; every argument is wrapped with Parcels under its key so
         * onCreate can unwrap it.
         */
        fun getIntent(context: Context, paxList: List<Pax>, travelersList: TicketOrderTravelersRequestList, travelersErrorList: TicketOrderPaxErrorList, myPaxList: List<MyPax>, ticketItemList: List<TicketOrderItem>): Intent {
            return Intent(context, TicketOrderTravelersActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putParcelable(PAX_LIST, Parcels.wrap(paxList))
                bundle.putParcelable(TRAVELER_LIST, Parcels.wrap(travelersList))
                bundle.putParcelable(TRAVELER_ERROR_LIST, Parcels.wrap(travelersErrorList))
                bundle.putParcelable(MY_PAX_LIST, Parcels.wrap(myPaxList))
                bundle.putParcelable(TICKET_ITEM_LIST, Parcels.wrap(ticketItemList))
                putExtras(bundle)
            }
        }
    }
}
