/*
 * Represents a ticket label read from JSON with Gson and passed between Android components as a
 * Parcelable. Each field is a nullable string written and read in one fixed order. convertToLabel
 * builds the CommonLabel that the UI uses from these fields.
 */
package tw.com.valrovio.model.ticket

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.ui.common.CommonLabel

data class TicketItemLabel(
        @SerializedName("TicketItem_Type")
        val labelText: String?,
        @SerializedName("TicketItem_Type_Color")
        val background: String?,
        @SerializedName("TicketItem_Type_Icon")
        val icon: String?,
        @SerializedName("TicketItem_Text_Color")
        val textColor: String?,
        @SerializedName("TicketItem_Tag_BorderColor")
        val strokeColor: String?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<TicketItemLabel> {
        /**
         * Reads the strings in the same order that writeToParcel writes them. The values are
         * assigned by position, so changing the order on either side would put values in the wrong
         * fields.
         */
        override fun createFromParcel(parcel: Parcel): TicketItemLabel = TicketItemLabel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<TicketItemLabel?> = arrayOfNulls(size)
    }

    /**
     * The arguments go in a different order from the constructor (strokeColor before textColor,
     * icon last). A null or empty textColor is replaced by CommonLabel.DEFAULT_TEXT_COLOR.
     */
    fun convertToLabel() = CommonLabel(
        labelText,
        background,
        strokeColor,
        textColor.takeUnless { it.isNullOrEmpty() } ?:CommonLabel.DEFAULT_TEXT_COLOR,
        icon)

    override fun describeContents(): Int = 0

    /**
     * The writes must stay in step with createFromParcel: labelText, background, icon, textColor,
     * strokeColor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(labelText)
        dest.writeString(background)
        dest.writeString(icon)
        dest.writeString(textColor)
        dest.writeString(strokeColor)
    }
}
