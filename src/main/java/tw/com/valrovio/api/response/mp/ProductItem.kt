/*
 * Maps one analytics product from JSON and writes it into a Parcel by hand. writeToParcel emits
 * ten strings, the quantity and price pairs, then three more strings, and CREATOR reads back the
 * same sequence by position. No field names go into the parcel, so any field added, removed or
 * reordered on one side only shifts every later read and must be matched on the other.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One product of a flight order's analytics (GA4) block: the ticket fields every product has,
 * plus the operating carrier, aircraft and journey type of the flight. Every field may be absent.
 */
data class ProductItem(
    @SerializedName("item_id") val itemId: String?,
    @SerializedName("item_name") val itemName: String?,
    @SerializedName("item_brand") val itemBrand: String?,
    @SerializedName("item_category") val itemCategory: String?,
    @SerializedName("item_category2") val itemCategory2: String?,
    @SerializedName("item_category3") val itemCategory3: String?,
    @SerializedName("item_category4") val itemCategory4: String?,
    @SerializedName("item_category5") val itemCategory5: String?,
    @SerializedName("item_variant") val itemVariant: String?,
    @SerializedName("item_type") val itemType: String?,
    @SerializedName("quantity") val itemQuantity: Int?,
    @SerializedName("price") val itemPrice: Int?,
    @SerializedName("item_flight_operating_carrier") val itemFlightOperatingCarrier: String?,
    @SerializedName("item_flight_equipment_type") val itemFlightEquipmentType: String?,
    @SerializedName("item_journey_type") val itemJourneyType: String?,
) : Parcelable {

    /**
     * Nothing written here is a file descriptor, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    /** The Ints carry a 0/1 presence flag; [CREATOR] reads everything back in this order. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The ten strings go out in constructor order; writeString accepts null, so absent ids and
        // names come back as null from readString.
        listOf(itemId, itemName, itemBrand, itemCategory, itemCategory2, itemCategory3, itemCategory4, itemCategory5, itemVariant, itemType)
            .forEach { dest.writeString(it) }
        // Example: a quantity of 2 writes 1 then 2, while a null price writes only 0, which is why
        // the reader checks the flag before reading a value.
        listOf(itemQuantity, itemPrice).forEach {
            if (it == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(it) }
        }
        // The flight fields come last, matching the three trailing readString calls in CREATOR.
        listOf(itemFlightOperatingCarrier, itemFlightEquipmentType, itemJourneyType).forEach { dest.writeString(it) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductItem> {
            override fun createFromParcel(parcel: Parcel): ProductItem {
                // List(10) runs its lambda in index order, so s[0] is itemId and s[9] is itemType.
                val s = List(10) { parcel.readString() }
                // Any flag other than 0 makes the next Int the value.
                val quantity = if (parcel.readInt() == 0) null else parcel.readInt()
                val price = if (parcel.readInt() == 0) null else parcel.readInt()
                return ProductItem(
                    s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], quantity, price,
                    parcel.readString(), parcel.readString(), parcel.readString(),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ProductItem>(size)
        }
    }
}
