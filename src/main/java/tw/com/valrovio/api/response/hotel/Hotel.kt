/*
 * Models one hotel entry from a listing reply that Gson parses, with @SerializedName mapping each
 * underscore-named JSON key to a property.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

/**
 * Only score, recommendation, distance, addOn and memberLabel are declared nullable. Gson sets
 * fields by reflection, though, so a key missing from the JSON can still leave null in a non-null
 * property.
 */
data class Hotel(
    @SerializedName("Hotel_Grade") val grade: Double,
    @SerializedName("Hotel_Latitude") val latitude: Double,
    @SerializedName("Hotel_Longitude") val longitude: Double,
    @SerializedName("Hotel_Name") val name: String,
    @SerializedName("Hotel_No") val no: Int,
    @SerializedName("Img_Url") val imgUrl: String,
    @SerializedName("Is_Hot") val isHot: Boolean,
    @SerializedName("Location_Name") val locationName: String,
    @SerializedName("Price_Prefix") val pricePrefix: String,
    @SerializedName("Short_Promotion") val shortPromotion: String,
    @SerializedName("TWD_RetailPrice") val tWDRetailPrice: String,
    @SerializedName("TWD_RetailPrice_Value") val tWDRetailPriceValue: Double,
    @SerializedName("Overall") val score: String?,
    @SerializedName("Recommendation") val recommendation: String?,
    @SerializedName("TWD_RetailPrice_Original") val tWDRetailPriceOriginal: String,
    @SerializedName("Distance") val distance: String?,
    @SerializedName("Add_On") val addOn: List<String>?,
    @SerializedName("Member_Label") val memberLabel: String?
)
