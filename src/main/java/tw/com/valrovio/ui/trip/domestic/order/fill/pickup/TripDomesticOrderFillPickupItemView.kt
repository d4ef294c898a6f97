/*
 * One pickup option row: a radio-button label plus a detail block of city and zone pickers and
 * name, phone and address inputs that can be shown or collapsed. Callers set a listener and call
 * initialize, which stores the row's index and key, sets the label and routes every click and text
 * change to the listener. Each callback reads the listener when the event fires, so setListener
 * may come before or after initialize. This view never decides which row is checked or when
 * details show; its parent does that through setChecked and the show and hide methods.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.pickup

import android.animation.LayoutTransition
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderFillPickupItemBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.TextFieldBorderView

class TripDomesticOrderFillPickupItemView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Listener {
        fun onRadioButtonClicked(key: String, index: Int)
        fun onSelectCityClicked()
        fun onSelectZoneClicked()
        fun onChineseNameTextChanged(name: String)
        fun onPhoneNumberTextChanged(phone: String)
        fun onAddressTextChanged(address: String)
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout.
     */
    private val v = CustomViewTripDomesticOrderFillPickupItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: Listener? = null
    /**
     * index and key are written only by initialize; the parent finds rows by them, so they must be
     * set before any lookup.
     */
    var index = 0
        private set
    var key = ""
        private set

    init {
        // Assumes the root layout already has a LayoutTransition; CHANGING animates the height
        // change when the detail block is shown or gone.
        v.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun getChecked() = v.radioButton.isChecked

    fun setChecked(isChecked: Boolean) {
        v.radioButton.isChecked = isChecked
    }

    fun showDetailLayout() {
        v.detailLayout.show()
    }

    fun hideDetailLayout() {
        v.detailLayout.gone()
    }

    fun setSelectedCity(city: String) {
        v.inputSelectedCity.setText(city)
    }

    fun setSelectedZone(zone: String) {
        v.inputSelectedZone.setText(zone)
    }

    fun clearZone() {
        v.inputSelectedZone.setText("")
    }

    /**
     * An empty string clears the field's error and any other text shows it as the error.
     */
    fun setChineseNameErrorText(errorText: String) {
        if (errorText.isNotEmpty()) {
            v.inputChineseName.setErrorText(errorText)
        } else {
            v.inputChineseName.clearErrorText()
        }
    }

    fun setPhoneNumberErrorText(errorText: String) {
        if (errorText.isNotEmpty()) {
            v.inputPhone.setErrorText(errorText)
        } else {
            v.inputPhone.clearErrorText()
        }
    }

    fun initialize(index: Int, key: String, text: String) {
        this.index = index
        this.key = key
        v.radioButton.text = text
        // The lambda captures the key and index passed in, so a click reports the values from this
        // call.
        v.clickLayout.setOnClickListener { listener?.onRadioButtonClicked(key, index) }
        v.selectedCityClickLayout.setOnClickListener { listener?.onSelectCityClicked() }
        v.selectedZoneClickLayout.setOnClickListener { listener?.onSelectZoneClicked() }
        v.inputChineseName.setListener(object : TextFieldBorderView.Listener {
            override fun onInputTextChange(text: String) {
                listener?.onChineseNameTextChanged(text)
            }
        })
        v.inputPhone.setListener(object : TextFieldBorderView.Listener {
            override fun onInputTextChange(text: String) {
                listener?.onPhoneNumberTextChanged(text)
            }
        })
        // The address field gets a plain TextWatcher and reports the full text after every edit; a
        // null Editable would be reported as the text "null".
        v.inputAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                listener?.onAddressTextChanged(s.toString())
            }
        })
    }
}
