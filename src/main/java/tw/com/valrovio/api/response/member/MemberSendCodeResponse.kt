/*
 * Holds the fields returned when a member code is sent. Gson fills them through the SerializedName
 * keys, and the class is Parcelable so it can pass between Android components. writeToParcel and
 * the Parcel constructor must handle the five strings in the same fixed order.
 */
package tw.com.valrovio.api.response.member

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class MemberSendCodeResponse(
    @SerializedName("Account_Key") val accountKey: String,
    @SerializedName("Title") val title: String,
    @SerializedName("PW_Hint") val hint: String,
    @SerializedName("Remark") val remark: String,
    @SerializedName("Last_Send_Time") val lastSendTime: String,
) : BaseResponse(), Parcelable {
    /**
     * Reads the strings back in the order writeToParcel wrote them; the !! makes any null string
     * fail with a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountKey)
        parcel.writeString(title)
        parcel.writeString(hint)
        parcel.writeString(remark)
        parcel.writeString(lastSendTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds the static field it needs to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<MemberSendCodeResponse> {
        override fun createFromParcel(parcel: Parcel): MemberSendCodeResponse {
            return MemberSendCodeResponse(parcel)
        }

        override fun newArray(size: Int): Array<MemberSendCodeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
