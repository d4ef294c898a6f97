/*
 * Describes one add-on product with its type, name, content entries and passenger entries, and
 * derives a total price from the selected passengers. It parcels itself by hand, writing product
 * number, type name, name, then each list as a count followed by its elements. CREATOR reads them
 * back in that order.
 */
package tw.com.valrovio.model.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillAddOnProductContent
import tw.com.valrovio.ui.trip.domestic.order.fill.add_on_product.TripDomesticOrderFillAddOnProductType
import kotlinx.parcelize.parcelableCreator

data class TripDomesticOrderFillAddOnProductDomain(
    val productNo: Int,
    val type: TripDomesticOrderFillAddOnProductType,
    val name: String,
    val contentList: List<TripDomesticOrderFillAddOnProductContent>,
    val paxList: List<TripDomesticOrderFillAddOnProductPaxDomain>
) : Parcelable {
    // Sum of the selected passengers' prices, keeping only the digits of each price
    val totalPrice = paxList.sumBy {
        // Unselected passengers add 0; a selected passenger's price keeps only its digits, so
        // "NT$1,200" counts as 1200, "12.50" as 1250, and text with no digits as 0.
        if (it.isSelected) {
            it.price.replace("\\D".toRegex(), "").let { s ->
                when {
                    // A digit string beyond the Int range makes toInt throw NumberFormatException,
                    // which fails construction of the whole object.
                    s.isNotEmpty() -> s.toInt()
                    else -> 0
                }}
        } else 0
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(productNo)
        // The enum is sent by its constant name; on read, valueOf throws IllegalArgumentException
        // if no constant matches that name.
        dest.writeString(type.name)
        dest.writeString(name)
        dest.writeInt(contentList.size)
        contentList.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(paxList.size)
        paxList.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticOrderFillAddOnProductDomain> = object : Parcelable.Creator<TripDomesticOrderFillAddOnProductDomain> {
            // totalPrice is not parcelled; it is recomputed here from the rebuilt passenger list
            // when the constructor runs.
            override fun createFromParcel(source: Parcel) = TripDomesticOrderFillAddOnProductDomain(source.readInt(), TripDomesticOrderFillAddOnProductType.valueOf(source.readString()!!), source.readString()!!, arrayListOf<TripDomesticOrderFillAddOnProductContent>().also {
                repeat(source.readInt()) { _ ->
                    it.add(parcelableCreator<TripDomesticOrderFillAddOnProductContent>().createFromParcel(source))
                }
            }, arrayListOf<TripDomesticOrderFillAddOnProductPaxDomain>().also {
                repeat(source.readInt()) { _ ->
                    it.add(TripDomesticOrderFillAddOnProductPaxDomain.CREATOR.createFromParcel(source))
                }
            })
            override fun newArray(size: Int) = arrayOfNulls<TripDomesticOrderFillAddOnProductDomain>(size)
        }
    }
}
