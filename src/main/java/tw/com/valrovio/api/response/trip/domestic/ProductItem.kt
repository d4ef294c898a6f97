/*
 * Holds one product entry that Gson reads from JSON, each property filled from its SerializedName
 * key; it is Parcelable so it can be passed between Android components.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable, so a key missing from the JSON leaves null; Quantity and Price are
 * read as Int, so a fractional value there makes Gson parsing fail.
 */
@Parcelize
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
    @SerializedName("Project_Tag") val itemProjectTag: String?,
    @SerializedName("Thsr_Ticket") val itemTHSRTicket: String?,
    @SerializedName("Package_Type") val itemPackageType: String?,
) : Parcelable
