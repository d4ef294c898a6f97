/*
 * Carries an order's buyer contact, email and mobile number, mapped from JSON by Gson and passed
 * between Android components as a Parcelable.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelOrderBuyerInfo(
    @SerializedName("Contact")
    val contact: String?,
    @SerializedName("Email")
    val email: String?,
    @SerializedName("Mobile_No")
    val mobileNo: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HotelOrderBuyerInfo> {
        /**
         * Reads the three strings in the same order writeToParcel writes them; changing one order
         * without the other shifts every value into the wrong field.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            HotelOrderBuyerInfo(
                contact = readString(),
                email = readString(),
                mobileNo = readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<HotelOrderBuyerInfo>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(contact)
        writeString(email)
        writeString(mobileNo)
    }
}
