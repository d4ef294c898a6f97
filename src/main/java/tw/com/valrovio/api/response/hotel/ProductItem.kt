/*
 * Holds one product entry from a hotel response: Gson fills its fields from JSON keys, and
 * Parcelable lets it be passed between Android components. writeToParcel writes the fields in
 * constructor order, and CREATOR reads them back in that same order. Nullable ints are stored as a
 * presence flag followed by the value.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON is kept as null and not turned into a
 * default.
 */
data class ProductItem(
  @SerializedName("Item_Id")
  val itemId: String?,
  @SerializedName("Item_Name")
  val itemName: String?,
  @SerializedName("Item_Brand")
  val itemBrand: String?,
  @SerializedName("Item_Category")
  val itemCategory: String?,
  @SerializedName("Item_Category2")
  val itemCategory2: String?,
  @SerializedName("Item_Category3")
  val itemCategory3: String?,
  @SerializedName("Item_Category4")
  val itemCategory4: String?,
  @SerializedName("Item_Category5")
  val itemCategory5: String?,
  @SerializedName("Item_Variant")
  val itemVariant: String?,
  @SerializedName("Item_Type")
  val itemType: String?,
  @SerializedName("Quantity")
  val itemQuantity: Int?,
  @SerializedName("Price")
  val itemPrice: Int?,
  @SerializedName("Pax_No")
  val itemPaxNo: String?,
  @SerializedName("Stay_Nights")
  val itemStayNights: String?,
  @SerializedName("Project_Tag")
  val itemProjectTag: String?,
  @SerializedName("Booking_Term")
  val itemBookingTerm: String?
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ProductItem> {

      // Each read must match the order in writeToParcel. A misplaced read would shift every later
      // field into the wrong slot.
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
          // Nullable ints are written as a presence flag followed by the value
          if (parcel.readInt() == 0) null else parcel.readInt(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString()
        )
      }

      // Android uses this to create typed arrays when it unparcels lists or arrays of items.
      override fun newArray(size: Int): Array<ProductItem?> {
        return arrayOfNulls(size)
      }

    }
  }

  /**
   * Returns 0 because the object holds no file descriptors.
   */
  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(itemId)
    parcel.writeString(itemName)
    parcel.writeString(itemBrand)
    parcel.writeString(itemCategory)
    parcel.writeString(itemCategory2)
    parcel.writeString(itemCategory3)
    parcel.writeString(itemCategory4)
    parcel.writeString(itemCategory5)
    parcel.writeString(itemVariant)
    parcel.writeString(itemType)
    // The let block ends with writeInt, which returns non-null Unit, so the elvis branch runs only
    // when the value is null. For example, a quantity of 2 writes 1 and then 2, while null writes
    // only 0.
    itemQuantity?.let {
      parcel.writeInt(1)
      parcel.writeInt(itemQuantity)
    } ?: parcel.writeInt(0)
    itemPrice?.let {
      parcel.writeInt(1)
      parcel.writeInt(itemPrice)
    } ?: parcel.writeInt(0)
    // These four strings come after both int slots, matching the last four reads in
    // createFromParcel.
    parcel.writeString(itemPaxNo)
    parcel.writeString(itemStayNights)
    parcel.writeString(itemProjectTag)
    parcel.writeString(itemBookingTerm)
  }

}
