/*
 * Carries the catalog item list from the JSON key Item_List and lets it pass through an Android
 * Parcel: writeToParcel stores the count and then each item, and CREATOR reads them back in that
 * same order.
 */
package tw.com.valrovio.model.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TicketCatalog(
    @SerializedName("Item_List") val catalogItemList: List<CatalogItem>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size goes first so createFromParcel knows how many items follow; an empty list
        // writes only 0.
        dest.writeInt(catalogItemList.size)
        for (catalogItem in catalogItemList) {
            catalogItem.writeToParcel(dest, flags)
        }
    }
    companion object CREATOR: Parcelable.Creator<TicketCatalog> {
        override fun createFromParcel(parcel: Parcel): TicketCatalog {
            val size = parcel.readInt()
            val itemList: MutableList<CatalogItem> = ArrayList(size)
            for (i in 0 until size) {
                itemList.add(
                    CatalogItem.CREATOR.createFromParcel(parcel)
                )
            }
            return TicketCatalog(itemList)
        }

        override fun newArray(size: Int): Array<TicketCatalog?> {
            return arrayOfNulls(size)
        }

    }
}
