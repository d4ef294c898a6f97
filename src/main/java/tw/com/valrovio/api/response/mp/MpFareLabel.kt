/*
 * Describes a fare label as text, an icon and three colour strings, and converts it into a
 * CommonLabel.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import tw.com.valrovio.ui.common.CommonLabel

@Parcelize
data class MpFareLabel(
    @SerializedName("TicketItem_Type") val labelText: String,
    @SerializedName("TicketItem_Type_Icon") val icon: String,
    @SerializedName("TicketItem_Type_Color") val backgroundColor: String,
    @SerializedName("TicketItem_Text_Color") val textColor: String,
    @SerializedName("Frame_Color") val strokeColor: String
) : Parcelable {

    /**
     * The colours are passed as background, stroke, then text, which is not their field order, so
     * keep this order matched to CommonLabel's parameters.
     */
    fun convertToLabel(): CommonLabel {
        return CommonLabel(labelText, backgroundColor, strokeColor, textColor, icon)
    }
}
