/*
 * Groups the add-on products offered for one day, numbered and labelled, with its date string. It
 * parcels by hand: dayNo, date, dayLabel, then a product count followed by each product written by
 * the product's own code, which carries on into its passengers. CREATOR reads the same sequence
 * back, so the two sides must change together.
 */
package tw.com.valrovio.model.trip.domestic

import android.os.Parcel
import android.os.Parcelable

data class TripDomesticOrderFillAddOnProductInfoDomain(
    val dayNo: Int,
    val date: String,
    val dayLabel: String,
    val productList: List<TripDomesticOrderFillAddOnProductDomain>
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(dayNo)
        dest.writeString(date)
        dest.writeString(dayLabel)
        dest.writeInt(productList.size)
        productList.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticOrderFillAddOnProductInfoDomain> = object : Parcelable.Creator<TripDomesticOrderFillAddOnProductInfoDomain> {
            // Products are read one by one through the product CREATOR, so their count must come
            // right after dayLabel; a count of 0 yields an empty product list.
            override fun createFromParcel(parcel: Parcel) = TripDomesticOrderFillAddOnProductInfoDomain(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, arrayListOf<TripDomesticOrderFillAddOnProductDomain>().also {
                repeat(parcel.readInt()) { _ ->
                    it.add(TripDomesticOrderFillAddOnProductDomain.CREATOR.createFromParcel(parcel))
                }
            })
            override fun newArray(size: Int) = arrayOfNulls<TripDomesticOrderFillAddOnProductInfoDomain>(size)
        }
    }
}
