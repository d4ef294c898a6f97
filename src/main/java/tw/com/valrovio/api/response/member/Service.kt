package tw.com.valrovio.api.response.member

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A service person who answers a consultation: name, phone (with extension), e-mail and company,
 * shown in the service-info sheet of the chat.
 */
data class Service(
    @SerializedName("Sales_Name") val salesName: String,
    @SerializedName("Sales_Phone") val phone: String,
    @SerializedName("Sales_Phone_Ext") val phoneExt: String,
    @SerializedName("Sales_Email") val email: String,
    @SerializedName("Company_Name") val company: String
) : Parcelable {

    /** Write order must match createFromParcel. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(salesName)
        dest.writeString(phone)
        dest.writeString(phoneExt)
        dest.writeString(email)
        dest.writeString(company)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Service> = object : Parcelable.Creator<Service> {
            override fun createFromParcel(parcel: Parcel) = Service(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Service?> = arrayOfNulls(size)
        }
    }
}
