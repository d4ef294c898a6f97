/*
 * Holds one product line item that Gson fills from JSON keys such as "Item_Id", and lets Android
 * pass it between components as a Parcelable. writeToParcel and the CREATOR companion form one
 * positional format: the creator reads values back in exactly the order they were written.
 * Nullable Ints are encoded with an extra flag int so that null survives the round trip.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductItem(
        @SerializedName("Item_Id") val itemId: String?,
        @SerializedName("Item_Name") val itemName: String?,
        @SerializedName("Item_Brand") val itemBrand: String?,
        @SerializedName("Item_Category") val itemCategory: String?,
        @SerializedName("Item_Category2") val itemCategory2: String?,
        @SerializedName("Item_Category3") val itemCategory3: String?,
        @SerializedName("Item_Category4") val itemCategory4: String?,
        @SerializedName("Item_Category5") val itemCategory5: String?,
        @SerializedName("Item_Variant") val itemVariant: String?,
        @SerializedName("Item_Type") val itemType: String?,
        @SerializedName("Quantity") val itemQuantity: Int?,
        @SerializedName("Price") val itemPrice: Int?,
        @SerializedName("Tour_Code") val itemTourCode: String?,
        @SerializedName("Cabin_Type") val itemCabinType: String?,
        @SerializedName("Pax_No") val itemPaxNo: Int?,
        @SerializedName("Room_Type") val itemRoomType: String?,
        @SerializedName("Hotel_Name") val itemHotelName: String?
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the format itself. createFromParcel reads by position, so any
     * reordering or added field must be mirrored there, or every later field is read shifted.
     * String fields can be null because writeString accepts null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId)
        dest.writeString(itemName)
        dest.writeString(itemBrand)
        dest.writeString(itemCategory)
        dest.writeString(itemCategory2)
        dest.writeString(itemCategory3)
        dest.writeString(itemCategory4)
        dest.writeString(itemCategory5)
        dest.writeString(itemVariant)
        dest.writeString(itemType)
        // Nullable ints are written as a presence flag (0 = null, 1 = value follows)
        if (itemQuantity == null) dest.writeInt(0) else {
            // A null takes one int in the stream and a value takes two. For example, quantity 3
            // writes 1 then 3, while null writes only 0.
            dest.writeInt(1)
            dest.writeInt(itemQuantity)
        }
        if (itemPrice == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(itemPrice)
        }
        dest.writeString(itemTourCode)
        dest.writeString(itemCabinType)
        // The passenger count uses the same flag scheme and sits between cabin type and room type
        // in the stream.
        if (itemPaxNo == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(itemPaxNo)
        }
        dest.writeString(itemRoomType)
        dest.writeString(itemHotelName)
    }

    companion object CREATOR : Parcelable.Creator<ProductItem> {
        /**
         * In each nullable-Int argument, the first readInt consumes the flag. Only when the flag
         * is nonzero does the second readInt consume the value, which matches the one-or-two-int
         * layout written above.
         */
        override fun createFromParcel(parcel: Parcel): ProductItem {
            return ProductItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        /**
         * Parcelable.Creator needs this to unmarshal arrays. Each slot starts as null.
         */
        override fun newArray(size: Int): Array<ProductItem?> {
            return arrayOfNulls(size)
        }
    }
}
