/*
 * Holds receipt and mailing details that Gson maps from the JSON keys in each SerializedName, and
 * passes them between Android components as a Parcelable. writeToParcel emits the ten strings in
 * constructor order and Creator.createFromParcel reads them back in that same order, so both lists
 * must change together.
 */
package tw.com.valrovio.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReceiptData(
        @SerializedName("Delivery_Code") var deliveryCode: String,
        @SerializedName("Invoice_Idno") var invoiceNo: String,
        @SerializedName("Invoice_Title") var invoiceTitle: String,
        @SerializedName("Receiver_Unit") val receiverUnit: String,
        @SerializedName("Receiver_Name") val receiverName: String,
        @SerializedName("Receiver_Title") val receiverTitle: String,
        @SerializedName("Zone_Code") val zipCode: String,
        @SerializedName("Zip_Code") val city: String,
        @SerializedName("Mail_Town") val town: String,
        @SerializedName("Mail_Address") val address: String
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deliveryCode)
        dest.writeString(invoiceNo)
        dest.writeString(invoiceTitle)
        dest.writeString(receiverUnit)
        dest.writeString(receiverName)
        dest.writeString(receiverTitle)
        dest.writeString(zipCode)
        dest.writeString(city)
        dest.writeString(town)
        dest.writeString(address)
    }

    class Creator: Parcelable.Creator<ReceiptData> {
        override fun createFromParcel(source: Parcel): ReceiptData =
                ReceiptData(source.readString()!!, // deliveryCode
                        source.readString()!!, // invoiceNo
                        source.readString()!!, // invoiceTitle
                        source.readString()!!, // receiverUnit
                        source.readString()!!, // receiverName
                        source.readString()!!, // receiverTitle
                        source.readString()!!, // zipCode
                        source.readString()!!, // city
                        source.readString()!!, // town
                        source.readString()!! // address
                )

        override fun newArray(size: Int): Array<ReceiptData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiptData> = Creator()
    }
}
