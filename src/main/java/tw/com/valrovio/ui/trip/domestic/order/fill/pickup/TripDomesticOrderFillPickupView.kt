/*
 * Builds a vertical group of pickup option rows from a list of PickupInfoViewData and funnels
 * every row's callbacks into one listener. The caller drives selection: it receives
 * onRadioButtonClicked, then calls checkRadioButton, which checks exactly the row at that position
 * and shows details only on a checked row keyed "郵寄". City, zone, name and phone setters apply
 * only to the first row with that key and do nothing when there is none. A separate remark line is
 * shown for non-empty text and hidden otherwise.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.pickup

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.forEach
import androidx.core.view.forEachIndexed
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderFillPickupBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class TripDomesticOrderFillPickupView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Listener {
        fun onRadioButtonClicked(key: String, index: Int)
        fun onSelectCityClicked()
        fun onSelectZoneClicked()
        fun onChineseNameTextChanged(name: String)
        fun onPhoneNumberTextChanged(phone: String)
        fun onAddressTextChanged(address: String)
    }
    /**
     * key identifies the option and value becomes the radio label; initialize does not read
     * remark.
     */
    data class PickupInfoViewData(var key: String, var value: String, var remark: String)

    private val v = CustomViewTripDomesticOrderFillPickupBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: Listener? = null

    init {
        v.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        // Both layouts must already carry a LayoutTransition, or these calls fail.
        v.pickupLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Goes to the first "郵寄" row; no such row means the call is ignored.
     */
    fun setSelectedCity(city: String) {
        getPickupPostItemView()?.setSelectedCity(city)
    }

    fun setSelectedZone(zone: String) {
        getPickupPostItemView()?.setSelectedZone(zone)
    }

    fun clearZone() {
        getPickupPostItemView()?.clearZone()
    }

    fun setChineseNameErrorText(errorText: String) {
        getPickupPostItemView()?.setChineseNameErrorText(errorText)
    }

    fun setPhoneNumberErrorText(errorText: String) {
        getPickupPostItemView()?.setPhoneNumberErrorText(errorText)
    }

    /**
     * Compares against child position, not the row's stored index; these match because initialize
     * adds rows in list order after clearing. With rows [A, 郵寄], checkRadioButton(1) checks the
     * second, shows its details and collapses A; an index outside the range unchecks and collapses
     * every row.
     */
    fun checkRadioButton(index: Int) {
        v.pickupLayout.forEachIndexed { i, it ->
            val itemView = it as TripDomesticOrderFillPickupItemView
            itemView.setChecked(index == i)
            // Only a checked mail option shows its address details
            if (itemView.getChecked() && itemView.key == "郵寄") {
                itemView.showDetailLayout()
            } else {
                itemView.hideDetailLayout()
            }
        }
    }

    /**
     * An empty remark hides the line rather than showing blank text.
     */
    fun setRemark(remark: String) {
        if (remark.isNotEmpty()) {
            v.remark.show()
            v.remark.text = remark
        } else {
            v.remark.gone()
        }
    }

    fun initialize(viewData: List<PickupInfoViewData>) {
        // Clearing first restarts positions at 0, keeping stored indices equal to child positions.
        v.pickupLayout.removeAllViews()
        v.remarkLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        viewData.forEachIndexed { index, data ->
            val view = TripDomesticOrderFillPickupItemView(context)
            // The row is initialized before its listener is set; that is fine because row
            // callbacks read the listener at event time.
            view.initialize(index, data.key, data.value)
            view.setListener(object : TripDomesticOrderFillPickupItemView.Listener {
                override fun onRadioButtonClicked(key: String, index: Int) {
                    // Each forward reads this view's listener when the event fires, so setListener
                    // works even after initialize.
                    listener?.onRadioButtonClicked(key, index)
                }
                override fun onSelectCityClicked() {
                    listener?.onSelectCityClicked()
                }
                override fun onSelectZoneClicked() {
                    listener?.onSelectZoneClicked()
                }
                override fun onChineseNameTextChanged(name: String) {
                    listener?.onChineseNameTextChanged(name)
                }
                override fun onPhoneNumberTextChanged(phone: String) {
                    listener?.onPhoneNumberTextChanged(phone)
                }
                override fun onAddressTextChanged(address: String) {
                    listener?.onAddressTextChanged(address)
                }
            })
            v.pickupLayout.addView(view)
        }
    }

    private fun getPickupItemView(index: Int): TripDomesticOrderFillPickupItemView? {
        v.pickupLayout.forEach {
            val itemView = it as TripDomesticOrderFillPickupItemView
            if (itemView.index == index) return itemView
        }
        return null
    }

    private fun getPickupPostItemView(): TripDomesticOrderFillPickupItemView? {
        // Returns the first matching row; later rows with the same key are never reached.
        v.pickupLayout.forEach {
            val itemView = it as TripDomesticOrderFillPickupItemView
            if (itemView.key == "郵寄") return itemView
        }
        return null
    }
}
