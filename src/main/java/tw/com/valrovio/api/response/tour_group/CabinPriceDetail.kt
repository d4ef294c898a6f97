/*
 * Carries eight labelled text fields and a list of cabin prices, mapped from JSON keys through
 * Gson's SerializedName and made Parcelable so it can pass between Android components.
 * writeToParcel writes the strings in a fixed order, then the list size and each price, and
 * Creator reads them back in that same order. Any field that is added or reordered must therefore
 * change on both sides together.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CabinPriceDetail(
    @SerializedName("field1top")
    val field1top: String,

    @SerializedName("field1bottom")
    val field1bottom: String,

    @SerializedName("field2top")
    val field2top: String,

    @SerializedName("field2bottom")
    val field2bottom: String,

    @SerializedName("field3top")
    val field3top: String,

    @SerializedName("field3bottom")
    val field3bottom: String,

    @SerializedName("field4top")
    val field4top: String,

    @SerializedName("field4bottom")
    val field4bottom: String,

    @SerializedName("PriceList")
    val priceList: List<CabinPrice>
): Parcelable {
    override fun describeContents() = 0

    /**
     * Each writeString must line up with a readString at the same position in createFromParcel,
     * because the strings carry no tags.
     */
    override fun writeToParcel(data: Parcel, flag: Int) {
        with(data) {
            writeString(field1top)
            writeString(field1bottom)
            writeString(field2top)
            writeString(field2bottom)
            writeString(field3top)
            writeString(field3bottom)
            writeString(field4top)
            writeString(field4bottom)
            // The size goes first so the reader knows how many prices follow, e.g. 3 and then
            // three CabinPrice entries.
            writeInt(priceList.size)
            priceList.forEach { price ->
                price.writeToParcel(data, flag)
            }
        }
    }

    class Creator : Parcelable.Creator<CabinPriceDetail> {
        /**
         * Each !! throws if the string read back is null, since every text field is non-null.
         */
        override fun createFromParcel(data: Parcel) = CabinPriceDetail(
            data.readString()!!, data.readString()!!, data.readString()!!,
            data.readString()!!, data.readString()!!, data.readString()!!,
            data.readString()!!, data.readString()!!,
            arrayListOf<CabinPrice>().apply {
                // Reads the count written before the entries and calls CabinPrice's own Creator
                // once per entry.
                repeat(data.readInt()) {
                    add(CabinPrice.CREATOR.createFromParcel(data))
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<CabinPriceDetail>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CabinPriceDetail> = Creator()
    }
}
