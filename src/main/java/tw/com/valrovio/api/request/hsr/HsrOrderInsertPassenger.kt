/*
 * Holds one passenger of an order insert request, mapped to and from JSON through the
 * SerializedName keys and carried between Android components in a Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order.
 */
package tw.com.valrovio.api.request.hsr

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HsrOrderInsertPassenger(
    // 座號
    @SerializedName("Pax_No") val passengerNo: String?,
    // 票別
    @SerializedName("Ticket_Type") val ticketType: String?,
    // 客戶姓名
    @SerializedName("Pax_Name") val name: String?,
    // 客戶生日
    @SerializedName("Pax_Birthday") val birthday: String?,
    // 證件類別
    @SerializedName("Visa_Type") val documentType: String?,
    // 證件號碼
    @SerializedName("Visa_Code") val documentNumber: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes all six fields as strings in constructor order. A null field is written as null and
     * reads back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(passengerNo)
        dest.writeString(ticketType)
        dest.writeString(name)
        dest.writeString(birthday)
        dest.writeString(documentType)
        dest.writeString(documentNumber)
    }

    companion object CREATOR : Parcelable.Creator<HsrOrderInsertPassenger> {
        override fun createFromParcel(parcel: Parcel): HsrOrderInsertPassenger {
            // Reads the strings by position in the order writeToParcel wrote them, so reordering
            // either side swaps values such as name and birthday.
            return HsrOrderInsertPassenger(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<HsrOrderInsertPassenger?> = arrayOfNulls(size)
    }
}
