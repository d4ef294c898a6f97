/*
 * Holds one add-on product that Gson fills from JSON keys such as Addon_Name and Retail_Price, and
 * lets it travel between Android components in a Parcel. The parcel carries no field names, so
 * writeToParcel and createFromParcel must keep the same order: tag, three strings, then the detail
 * list.
 */
package tw.com.valrovio.api.response.trip.domestic.detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticDetailAdditionalProduct(
    @SerializedName("Tag") val tag: TripDomesticDetailAdditionalProductGroupTag,
    @SerializedName("Addon_Name") val title: String,
    @SerializedName("Price_Title") val priceNote: String,
    @SerializedName("Retail_Price") val price: String,
    @SerializedName("Addon_Content") val productDetailList: List<TripDomesticDetailAdditionalProductDetail>

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The tag is written inline rather than through writeParcelable, so no class name or null
     * marker comes before it, and the reader calls the tag's CREATOR directly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        tag.writeToParcel(dest, flags)
        dest.writeString(this.title)
        dest.writeString(this.priceNote)
        dest.writeString(this.price)
        // The count goes before the items so the reader knows how many to read. With two details
        // this writes 2, then each detail's title and content.
        dest.writeInt(this.productDetailList.size)
        productDetailList.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticDetailAdditionalProduct> {
        override fun createFromParcel(parcel: Parcel): TripDomesticDetailAdditionalProduct {
            return TripDomesticDetailAdditionalProduct(
                TripDomesticDetailAdditionalProductGroupTag.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                arrayListOf<TripDomesticDetailAdditionalProductDetail>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(TripDomesticDetailAdditionalProductDetail.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<TripDomesticDetailAdditionalProduct?> {
            return arrayOfNulls(size)
        }
    }
}
