package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The travel agency and salesperson of an order ("Sales_Info"), shown on the hotel and rail order
 * details. Any field may be absent; the screens hide the rows whose value is null.
 */
data class SalesInfo(
    @SerializedName("Company_Name")
    val companyName: String?,
    @SerializedName("Company_Address")
    val companyAddress: String?,
    @SerializedName("Sales_Name")
    val salesName: String?,
    @SerializedName("Sales_Phone")
    val salesPhone: String?,
    @SerializedName("Sales_Ext")
    val salesExt: String?,
    @SerializedName("Sales_Remark")
    val salesRemark: String?
) : Parcelable {

    /**
     * Writes the fields in constructor order; CREATOR reads them back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyName)
        parcel.writeString(companyAddress)
        parcel.writeString(salesName)
        parcel.writeString(salesPhone)
        parcel.writeString(salesExt)
        parcel.writeString(salesRemark)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SalesInfo> {
        override fun createFromParcel(parcel: Parcel) = SalesInfo(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<SalesInfo>(size)
    }
}
