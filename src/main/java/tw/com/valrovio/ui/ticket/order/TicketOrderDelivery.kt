/*
 * A compound LinearLayout that lets the user pick a delivery method for a ticket order and
 * collects the recipient details that method needs. setDelivery builds one radio row per
 * DeliveryItem. Clicking a row checks it, records whether an address or an email is needed, opens
 * a progress dialog and passes the item's value to the listener. The caller then answers through
 * deliveryChangeResult, which either reveals the matching recipient sections or rolls the
 * selection back, and in both cases dismisses the dialog. The city and town spinners write their
 * choices into private fields that getRecipientData and the validation methods read.
 */
package tw.com.valrovio.ui.ticket.order

import android.app.ProgressDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import com.google.android.material.textfield.TextInputLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.response.DeliveryItem
import tw.com.valrovio.api.response.TicketOrderErrorKeyValue
import tw.com.valrovio.databinding.CustomViewTicketOrderDeliveryBinding
import tw.com.valrovio.databinding.ItemTicketOrderDeliveryBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.member.Town
import tw.com.valrovio.model.member.Zone

class TicketOrderDelivery : LinearLayout {

    private lateinit var v: CustomViewTicketOrderDeliveryBinding
    /**
     * Spinner selections are stored here rather than read back from the spinners; an empty string
     * or a single space means nothing is selected.
     */
    private var spinnerCity: String = ""
    private var spinnerTown: String = ""
    private var spinnerCityCode = ""
    private var spinnerTownCode = ""
    /**
     * Set from the clicked DeliveryItem and restored on a failed change; they decide which
     * sections onShippingMethodClick shows and which checks the validation methods apply.
     */
    private var isNeedAddress = false
    private var isNeedEmail = false
    /**
     * Must be assigned through setListener before any row is clicked, including the automatic
     * click setDelivery makes for a single item.
     */
    private lateinit var listener: TicketOrderDeliveryListener

    /**
     * thisClickIndexTemp is the row just clicked; lastClickIndexTemp is the row that was checked
     * before that click, used to restore the selection when the change fails.
     */
    private var thisClickIndexTemp = 0
    private var lastClickIndexTemp = 0

    interface TicketOrderDeliveryListener {
        fun onDeliveryClickListener(value: String)
    }

    /**
     * Kept in the same order as the rows, so one index addresses the radio button, its
     * DeliveryItem and the flags read on rollback.
     */
    private val shippingMethodList = mutableListOf<RadioButton>()
    private val deliveryItems = mutableListOf<DeliveryItem>()

    /**
     * Opened on each row click and dismissed only in deliveryChangeResult.
     */
    private var progressDialog: ProgressDialog? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Passing this as the root attaches the inflated layout to this view, and the binding
        // wraps that inflated tree.
        v = CustomViewTicketOrderDeliveryBinding.bind(
                View.inflate(context, R.layout.custom_view_ticket_order_delivery, this))
        v.recipientTitle.setTitleText(context.getString(R.string.recipient_information))
    }

    /**
     * Each server error is routed by its key; setErrorMessage ignores keys it does not map.
     */
    fun showError(error: List<TicketOrderErrorKeyValue>) {
        for (value in error) {
            setErrorMessage(value.key, value.msg)
        }
    }

    fun setListener(listener: TicketOrderDeliveryListener) {
        this.listener = listener
    }

    fun setErrorDeliveryText(error: String) {
        v.errorDeliveryText.text = error
    }

    fun setErrorLayoutVisible() {
        v.errorLayout.show()
    }

    fun getRecipientLayout(): ViewGroup = v.recipientLayout

    fun setDelivery(deliveryItemList: List<DeliveryItem>, customerName: String, mobileNo: String, mail: String) {
        v.deliveryName.setText(customerName)
        v.phone.setText(mobileNo)
        // Each row captures its index i in this call's list, and the click listener later uses
        // that index for the radio lists.
        for ((i, item) in deliveryItemList.withIndex()) {
            val deliveryBinding = ItemTicketOrderDeliveryBinding.bind(
                    View.inflate(context, R.layout.item_ticket_order_delivery, null))
            deliveryBinding.shippingMethod.text = item.name
            // An empty remark hides the description line instead of showing blank text.
            when (item.reMark.isEmpty()) {
                true -> deliveryBinding.shippingMethodDescription.gone()
                else -> deliveryBinding.shippingMethodDescription.text = item.reMark
            }
            shippingMethodList.add(deliveryBinding.shippingMethodBtn)
            deliveryItems.add(item)
            // The flags are set before the listener call because deliveryChangeResult reads them
            // once the caller replies.
            deliveryBinding.shippingMethodRadioButtonLayout.setOnClickListener {
                v.errorLayout.gone()
                isNeedAddress = item.addressMark
                isNeedEmail = item.emailMark
                setSelectedShippingMethodChecked(i)
                progressDialog = ProgressDialog.show(context, "", context.getString(R.string.order_check_note7), true)
                listener.onDeliveryClickListener(item.value)
            }
            // With only one option, performClick runs the handler above at once, so the progress
            // dialog opens and the listener fires. The row is then locked, and the email is
            // prefilled only in this case.
            if (deliveryItemList.size == 1) {
                deliveryBinding.shippingMethodRadioButtonLayout.performClick()
                deliveryBinding.shippingMethodRadioButtonLayout.isClickable = false
                if (item.emailMark) v.deliveryEmail.setText(mail)
            }
            v.deliveryContentLayout.addView(deliveryBinding.root)
        }
    }

    /**
     * Expects to be called once per row click, after the listener's work finishes. For example,
     * row 0 is checked and the user taps row 2. If the change fails, row 0 is checked again and
     * both flags are read back from deliveryItems[0].
     */
    fun deliveryChangeResult(isSuccess: Boolean) {
        if (isSuccess) {
            onShippingMethodClick(thisClickIndexTemp)
        } else {
            if (shippingMethodList.any { it.isChecked }) {
                shippingMethodList.forEachIndexed { index, radioButton ->
                    radioButton.isChecked = index == lastClickIndexTemp
                }
                isNeedAddress = deliveryItems[lastClickIndexTemp].addressMark
                isNeedEmail = deliveryItems[lastClickIndexTemp].emailMark
            } else {
                shippingMethodList.forEach { it.isChecked = false }
            }
        }
        // The safe call does nothing if no row click ever opened a dialog.
        progressDialog?.dismiss();
    }

    /**
     * The city and town names and codes come from the spinner fields; the other values are read
     * from the text views.
     */
    fun getRecipientData() = RecipientData(v.deliveryName.text.toString(),
            v.phone.text.toString(),
            spinnerCity,
            spinnerTown,
            spinnerCityCode,
            spinnerTownCode,
            v.address.text.toString(),
            v.deliveryEmail.text.toString())

    /**
     * Returns true as soon as a required group has a blank field. The address group checks name,
     * phone, city, town and address together.
     */
    fun isRecipientDataContainEmpty(): Boolean {
        with(v) {
            val addressDataEmpty = deliveryName.text.isEmpty() ||
                    phone.text.isEmpty() ||
                    spinnerCity.isEmpty() ||
                    spinnerTown.isEmpty() ||
                    address.text.isEmpty()
            if (isNeedAddress && addressDataEmpty) return true
            if (isNeedEmail && deliveryEmail.text.isEmpty()) return true
            // Everything required is filled in, so the recipient form is collapsed
            recipientLayout.gone()
            return false
        }
    }

    /**
     * Only fields in a required group are marked, and each blank field gets its own message. The
     * spinner fields count as blank when they hold "" or " ".
     */
    fun setEmptyError() {
        getRecipientData().let { data ->
            if (isNeedAddress) {
                if (data.name.isEmpty()) {
                    setError(context.getString(R.string.nameError), v.deliveryName, v.deliveryNameTitle)
                }
                if (data.phone.isEmpty()) {
                    setError(context.getString(R.string.cellphoneError), v.phone, v.phoneTitle)
                }
                if (spinnerCity == "" || spinnerCity == " ") {
                    setError(context.getString(R.string.zoneError), v.deliveryZoneCustomView.zoneSpinnerTextInputLayout, v.deliveryZoneCustomView.zoneErrorTextInputLayout)
                }
                if (spinnerTown == "" || spinnerTown == " ") {
                    setError(context.getString(R.string.please_select_region), v.deliveryZoneCustomView.townSpinnerTextInputLayout, v.deliveryZoneCustomView.townErrorTextInputLayout)
                }
                if (data.address.isEmpty()) {
                    setError(context.getString(R.string.register2_address_error), v.address, v.addressTitle)
                }
            }
            if (isNeedEmail && data.email.isEmpty()) {
                setError(context.getString(R.string.please_enter_email), v.deliveryEmail, v.isNeedEmailLayout)
            }
        }
    }

    /**
     * Both Zip_Code and Contact_Town mark the town spinner's layout.
     */
    private fun setErrorMessage(key: String, errorText: String) {
        when (key) {
            "Receive_User" -> setError(errorText, v.deliveryName, v.deliveryNameTitle)
            "Receive_Phone" -> setError(errorText, v.phone, v.phoneTitle)
            "Zip_Code" -> setError(errorText, v.deliveryZoneCustomView.townSpinnerTextInputLayout, v.deliveryZoneCustomView.townErrorTextInputLayout)
            "Contact_Country" -> setError(errorText, v.deliveryZoneCustomView.zoneSpinnerTextInputLayout, v.deliveryZoneCustomView.zoneErrorTextInputLayout)
            "Contact_Town" -> setError(errorText, v.deliveryZoneCustomView.townSpinnerTextInputLayout, v.deliveryZoneCustomView.townErrorTextInputLayout)
            "Contact_Address" -> setError(errorText, v.address, v.addressTitle)
            "Contact_Email" -> setError(errorText, v.deliveryEmail, v.isNeedEmailLayout)
        }
    }

    /**
     * Every call adds another TextWatcher, so the first edit to the field after an error clears
     * the message shown on its layout.
     */
    private fun setError(errorText: String, editText: EditText, title: TextInputLayout) {
        title.error = errorText
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                title.error = null
            }
        })
    }

    /**
     * Maps the two flags to four cases. If neither flag is set, the whole recipient section is
     * hidden. The position argument is not read.
     */
    private fun onShippingMethodClick(position: Int) {
        when {
            (isNeedAddress && isNeedEmail) -> {
                v.recipientLayout.show()
                v.isNeedAddressLayout.show()
                v.isNeedEmailLayout.show()
            }
            isNeedAddress -> {
                v.recipientLayout.show()
                v.isNeedAddressLayout.show()
                v.isNeedEmailLayout.gone()
            }
            isNeedEmail -> {
                v.recipientLayout.show()
                v.isNeedAddressLayout.gone()
                v.isNeedEmailLayout.show()
            }
            else -> v.recipientLayout.gone()
        }
    }

    /**
     * lastClickIndexTemp is updated before the new row is checked, so it captures the previous
     * selection. If no row was checked, it keeps its earlier value.
     */
    private fun setSelectedShippingMethodChecked(position: Int) {
        thisClickIndexTemp = position
        shippingMethodList.forEachIndexed { index, radioButton ->
            if(radioButton.isChecked) lastClickIndexTemp = index
            radioButton.isChecked = index == position
        }
    }

    /**
     * The town spinner is reset to its empty state first, so an earlier town list cannot stay
     * visible for a new zone list.
     */
    fun setZoneSpinner(zoneList: List<Zone>) {
        setTownSpinner(emptyList())
        v.deliveryZoneCustomView.showTownLayout()
        // The first spinner entry is a hint, so list indices are offset by one
        val zoneSpinnerList = listOf(context.getString(R.string.please_select)) + zoneList.map { it.zoneName }
        // An ArrayAdapter reports each item's position as its id, so an id of 0 below means the
        // hint row is selected.
        val zoneSpinnerAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, zoneSpinnerList).also {
            it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        v.deliveryZoneCustomView.setZoneSpinnerAdapter(zoneSpinnerAdapter)
        v.deliveryZoneCustomView.setZoneSpinnerSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                v.deliveryZoneCustomView.setZoneSpinnerText(" ")
                // Spinner position 3 maps to zoneList[2] because of the hint row. Choosing a zone
                // rebuilds the town spinner with that zone's towns.
                if (v.deliveryZoneCustomView.getZoneSpinnerSelectedItemID() != 0L) {
                    spinnerCityCode = zoneList[position - 1].zoneCode!!
                    setTownSpinner(zoneList[position - 1].townList)
                    spinnerCity = zoneList[position - 1].zoneName!!
                    v.deliveryZoneCustomView.setZoneError(null)
                } else {
                    // Choosing the hint clears the city name and empties the town spinner.
                    setTownSpinner(emptyList())
                    spinnerCity = ""
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        })
    }

    private fun setTownSpinner(townList: List<Town>) {
        // With no towns, the hint asks the user to pick a city first. Otherwise it shows the
        // generic hint.
        val townHint = if (townList.isEmpty()) context.getString(R.string.please_select_county_or_city) else context.getString(R.string.please_select)
        val townSpinnerList = listOf(townHint) + townList.map { it.zoneName }
        val townSpinnerAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, townSpinnerList).also {
            it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        v.deliveryZoneCustomView.setTownSpinnerAdapter(townSpinnerAdapter)
        v.deliveryZoneCustomView.setTownSpinnerSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                v.deliveryZoneCustomView.setTownSpinnerText(" ")
                // Uses the same offset as the zone spinner: position n selects townList[n - 1],
                // and the stored town code comes from that town's zipCode.
                if (v.deliveryZoneCustomView.getTownSpinnerSelectedItemID() != 0L) {
                    spinnerTownCode = townList[position - 1].zipCode!!
                    spinnerTown = townList[position - 1].zoneName!!
                    v.deliveryZoneCustomView.setTownError(null)
                } else {
                    spinnerTown = ""
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        })
    }
}
