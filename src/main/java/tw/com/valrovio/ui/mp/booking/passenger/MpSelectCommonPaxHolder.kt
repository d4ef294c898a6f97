/*
 * Fills one row with a saved passenger's type label, Chinese name and English name, and decides
 * what a tap does. A row matches when the field's type code equals the passenger's value exactly.
 * A matching row is dark and reports the passenger as selected. Any other row is grey and reports
 * a message naming the passenger and the field's expected type.
 */
package tw.com.valrovio.ui.mp.booking.passenger

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import tw.com.valrovio.R
import tw.com.valrovio.api.response.mp.MpBookingCommonPax
import tw.com.valrovio.databinding.ItemMpCommonPaxBinding

class MpSelectCommonPaxHolder(
    private val context: Context,
    private val v : ItemMpCommonPaxBinding,
    private val listener: MpSelectCommonPaxHolderListener
) : RecyclerView.ViewHolder(v.root) {

    fun setResult(paxFieldType: String, commonPax: MpBookingCommonPax) {
        // The passenger's value holds a type code; a code other than ADT, CHD or INF gives an
        // empty label.
        val paxTypeString = getPaxTypeString(commonPax.value)
        v.type.text = paxTypeString
        v.name.text = commonPax.chineseName
        // Given name, then surname, joined by one space.
        v.englishName.text = "${commonPax.englishGivenName} ${commonPax.englishSurName}"
        // Case-sensitive string match. For example, field "CHD" with a passenger whose value is
        // "ADT" takes the grey branch.
        if(paxFieldType == commonPax.value) {
            setTextColor("#333333")
            // Colour and click handler are both set on every bind, because a recycled holder may
            // have shown a row of the other kind.
            v.root.setOnClickListener{
                listener.onCommonPaxSelected(commonPax)
            }
        } else {
            setTextColor("#b4b4b4")
            v.root.setOnClickListener{
                // The message uses the field's type label, not the passenger's. An adult offered
                // for an "INF" field shows the baby string.
                listener.onCommonPaxCantSelect(context.getString(R.string.travelers_error_type, commonPax.chineseName, getPaxTypeString(paxFieldType)))
            }
        }
    }

    private fun getPaxTypeString(paxType: String) : String {
        return when (paxType) {
            "ADT" -> context.getString(R.string.adult)
            "CHD" -> context.getString(R.string.kid)
            "INF" -> context.getString(R.string.baby)
            else -> ""
        }
    }

    /**
     * Parses the colour string and applies it to all three text views.
     */
    private fun setTextColor(color: String) {
        v.type.setTextColor(Color.parseColor(color))
        v.name.setTextColor(Color.parseColor(color))
        v.englishName.setTextColor(Color.parseColor(color))
    }

    /**
     * Implemented by the adapter, which relays both calls to the fragment.
     */
    interface MpSelectCommonPaxHolderListener {
        fun onCommonPaxSelected(commonPax: MpBookingCommonPax)
        fun onCommonPaxCantSelect(toastString: String)
    }
}
