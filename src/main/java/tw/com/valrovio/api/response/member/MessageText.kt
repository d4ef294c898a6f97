/*
 * Carries one message text with an optional link type and value, and is Parcelable so it can pass
 * between Android components.
 */
package tw.com.valrovio.api.response.member

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MessageText(
    @SerializedName("Message_Text") val text: String,
    @SerializedName("Link_Type") val linkType: String?,
    @SerializedName("Link_Value") val linkValue: String?,
) : Parcelable {
    /**
     * Only the text is forced non-null with !!; the two link fields keep a null as written, since
     * writeString and readString carry null through.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(linkType)
        parcel.writeString(linkValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageText> {
        override fun createFromParcel(parcel: Parcel): MessageText {
            return MessageText(parcel)
        }

        override fun newArray(size: Int): Array<MessageText?> {
            return arrayOfNulls(size)
        }
    }
}
