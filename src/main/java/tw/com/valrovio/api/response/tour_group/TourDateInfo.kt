/*
 * Describes one tour date entry as Gson fills it from JSON: price and available count arrive as
 * strings, sign-up and guarantee as booleans, and only the app product fields are declared
 * nullable.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class TourDateInfo(
    @SerializedName("Tour_Code") val tourCode: String,
    @SerializedName("Tour_Date") val tourDate: String,
    @SerializedName("Date") val dateText: String,
    @SerializedName("Retail_Price") val price: String,
    @SerializedName("Available_Pax") val availableCount: String,
    @SerializedName("SignUp_Mark") val isCanSignUp: Boolean,
    @SerializedName("App_Product_Mark") val appProductMark: Boolean?,
    @SerializedName("App_Product_Memo") val appProductMemo: String?,
    @SerializedName("Guarantee_Mark") val isGuaranteed: Boolean,
    @SerializedName("Guarantee_Memo") val guaranteeMemo: String
)
