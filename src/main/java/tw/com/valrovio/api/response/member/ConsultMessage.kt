/*
 * Represents one consultation chat message: its text pieces, whether the customer sent it, its
 * time and an optional service name. Gson fills it from JSON, and it can also travel through an
 * Android Parcel. The writer emits the text-piece count, each piece through its own writeToParcel,
 * the customer flag as 1 or 0, then the two strings. Creator reads them back in that order.
 */
package tw.com.valrovio.api.response.member

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ConsultMessage(
    @SerializedName("Message_Text")
    val messageTextList: List<MessageText>,
    @SerializedName("IsCustomerMark")
    val isCustomerMark: Boolean,
    @SerializedName("Message_Time")
    val messageTime: String,
    @SerializedName("Service_Name")
    val serviceName: String?
) : Parcelable {

    // The list is written as a count followed by each element's own parcel data
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(messageTextList.size)
        for (text in messageTextList) {
            text.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isCustomerMark) 1 else 0)
        parcel.writeString(messageTime)
        parcel.writeString(serviceName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ConsultMessage> {
        override fun createFromParcel(parcel: Parcel): ConsultMessage {
            // A count of 0 yields an empty list, because repeat then runs zero times.
            val textCount = parcel.readInt()
            val messageTextList = ArrayList<MessageText>(textCount)
            repeat(textCount) {
                messageTextList.add(MessageText.CREATOR.createFromParcel(parcel))
            }
            val isCustomerMark = parcel.readInt() != 0
            // messageTime is non-null in the model, so if a null is read back here, !! throws
            // NullPointerException.
            val messageTime = parcel.readString()!!
            // serviceName may be null. Parcel.writeString accepts null, and readString gives it
            // back as null.
            val serviceName = parcel.readString()
            return ConsultMessage(messageTextList, isCustomerMark, messageTime, serviceName)
        }

        override fun newArray(size: Int): Array<ConsultMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsultMessage> = Creator()
    }
}
