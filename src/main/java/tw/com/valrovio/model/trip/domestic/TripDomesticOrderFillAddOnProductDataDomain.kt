/*
 * Holds one keyed, titled group of add-on product data: its remarks plus a list of per-day info
 * entries, which nest products and their passengers. It is made Parcelable by hand: writeToParcel
 * writes the fields in a fixed order, and CREATOR reads them back in that same order. Each list is
 * sent as its size followed by its elements, and each element is written and read by that element
 * type's own parcel code.
 */
package tw.com.valrovio.model.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillRemark
import kotlinx.parcelize.parcelableCreator

data class TripDomesticOrderFillAddOnProductDataDomain(
    val key: String,
    val title: String,
    val remarkList: List<TripDomesticOrderFillRemark>,
    val infoList: List<TripDomesticOrderFillAddOnProductInfoDomain>
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Write order is key, title, remark count, remarks, info count, infos; createFromParcel must
     * read in exactly this sequence, or every later field is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(title)
        dest.writeInt(remarkList.size)
        remarkList.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(infoList.size)
        infoList.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticOrderFillAddOnProductDataDomain> = object : Parcelable.Creator<TripDomesticOrderFillAddOnProductDataDomain> {
            // Arguments are read in declaration order, so key and title come first; the !! throws
            // if the parcel holds a null string at those positions.
            override fun createFromParcel(parcel: Parcel) = TripDomesticOrderFillAddOnProductDataDomain(parcel.readString()!!, parcel.readString()!!, arrayListOf<TripDomesticOrderFillRemark>().also {
                // The count written before the remarks drives how many remarks are read; a count
                // of 0 yields an empty list, and each remark is built by the creator
                // parcelableCreator finds for its type.
                repeat(parcel.readInt()) { _ ->
                    it.add(parcelableCreator<TripDomesticOrderFillRemark>().createFromParcel(parcel))
                }
            }, arrayListOf<TripDomesticOrderFillAddOnProductInfoDomain>().also {
                // Each info entry is rebuilt by its own CREATOR, which in turn reads that day's
                // products and their passengers from the same parcel.
                repeat(parcel.readInt()) { _ ->
                    it.add(TripDomesticOrderFillAddOnProductInfoDomain.CREATOR.createFromParcel(parcel))
                }
            })
            override fun newArray(size: Int) = arrayOfNulls<TripDomesticOrderFillAddOnProductDataDomain>(size)
        }
    }
}
