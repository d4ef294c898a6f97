/*
 * One row of a price breakdown, filled by Gson from the annotated keys and Parcelable so it can be
 * nested inside PriceDetail. Fields are written and read in the same order, and nullable values
 * are encoded so the reader can restore null.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PriceDetailItem(
    /** 房型 */
    @SerializedName("ShipRoomType")
    val roomType: String?,
    /** 标题 */
    @SerializedName("Title")
    val title: String,
    /** 人数 */
    @SerializedName("PaxNumber")
    val paxNumber: String,
    /** 备注 */
    @SerializedName("Remark")
    val remark: String,
    /** 金额 */
    @SerializedName("Price")
    val price: String,
    /** 定价 */
    @SerializedName("ProductPrice")
    val productRetailPrice: Int?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(roomType)
            writeString(title)
            writeString(paxNumber)
            writeString(remark)
            writeString(price)
            // A nullable Int needs a presence flag: 1500 is written as 1 then 1500, while null is
            // written as 0 alone.
            if (productRetailPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(productRetailPrice)
            }
        }
    }

    class Creator : Parcelable.Creator<PriceDetailItem> {
        override fun createFromParcel(parcel: Parcel): PriceDetailItem = with(parcel) {
            // roomType is read without !! because it may be null; every other String is required.
            // The productRetailPrice flag is read before its value.
            PriceDetailItem(roomType = readString(), title = readString()!!, paxNumber = readString()!!, remark = readString()!!, price = readString()!!, productRetailPrice = if (readInt() == 0) null else readInt())
        }

        override fun newArray(size: Int): Array<PriceDetailItem?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PriceDetailItem> = Creator()
    }
}
