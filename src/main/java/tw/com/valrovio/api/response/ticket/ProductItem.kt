/*
 * Holds one product line of a ticket response, filled from JSON by Gson through the serialized
 * keys, and passes it between Android components as a Parcelable. writeToParcel writes the fields
 * in a fixed order, and CREATOR.createFromParcel reads them back in that same order. The two must
 * change together: adding, removing or reordering a field on one side alone shifts every later
 * read.
 */
package tw.com.valrovio.api.response.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductItem(
    @SerializedName(value = "Item_Id") val itemId: String?,
    @SerializedName(value = "Item_Name") val itemName: String?,
    @SerializedName(value = "Item_Brand") val itemBrand: String?,
    @SerializedName(value = "Item_Category") val itemCategory: String?,
    @SerializedName(value = "Item_Category2") val itemCategory2: String?,
    @SerializedName(value = "Item_Category3") val itemCategory3: String?,
    @SerializedName(value = "Item_Category4") val itemCategory4: String?,
    @SerializedName(value = "Item_Category5") val itemCategory5: String?,
    @SerializedName(value = "Item_Variant") val itemVariant: String?,
    @SerializedName(value = "Item_Type") val itemType: String?,
    @SerializedName(value = "Quantity") val itemQuantity: Int?,
    @SerializedName(value = "Price") val itemPrice: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The ten strings go first, and writeString accepts null, so missing text comes back as null
     * after the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(itemId)
            writeString(itemName)
            writeString(itemBrand)
            writeString(itemCategory)
            writeString(itemCategory2)
            writeString(itemCategory3)
            writeString(itemCategory4)
            writeString(itemCategory5)
            writeString(itemVariant)
            writeString(itemType)
            // Each nullable Int gets a presence flag before its value. Quantity 3 writes 1 then 3,
            // while null writes only 0, which keeps null apart from a real zero.
            if (itemQuantity == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(itemQuantity)
            }
            if (itemPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(itemPrice)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductItem> {

        override fun createFromParcel(source: Parcel): ProductItem {
            // Each flag readInt runs before the value read in its if expression. A 0 flag uses up
            // one int and gives null, while a 1 flag uses up two ints.
            return ProductItem(
                itemId = source.readString(),
                itemName = source.readString(),
                itemBrand = source.readString(),
                itemCategory = source.readString(),
                itemCategory2 = source.readString(),
                itemCategory3 = source.readString(),
                itemCategory4 = source.readString(),
                itemCategory5 = source.readString(),
                itemVariant = source.readString(),
                itemType = source.readString(),
                itemQuantity = if (source.readInt() == 0) null else source.readInt(),
                itemPrice = if (source.readInt() == 0) null else source.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ProductItem?> {
            return arrayOfNulls(size)
        }
    }
}
