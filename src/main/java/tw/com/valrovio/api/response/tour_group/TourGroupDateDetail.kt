/*
 * Holds one departure entry that Gson decodes from a JSON object. Each property is bound to its
 * JSON key through @SerializedName, so a Kotlin name such as tourDate for Departure_Date can be
 * renamed freely, but the annotation strings must match the payload.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

/**
 * Field types follow the payload as given: price and salableSeats are strings, while totalSeats
 * and standbySeats are integers. Only the fields marked nullable are declared to accept an absent
 * or null key.
 */
data class TourGroupDateDetail(
    @SerializedName("Tour_Code") val tourCode: String,
    @SerializedName("Tour_Name") val tourName: String,
    @SerializedName("Departure_Date") val tourDate: String,
    @SerializedName("Pattern_No") val patternNo: String,
    @SerializedName("Subtitle") val subTitle: String,
    @SerializedName("Other_Detail") val detailText: String,
    @SerializedName("Retail_Price") val price: String,
    @SerializedName("Total_Seat") val totalSeats: Int,
    @SerializedName("Available_Pax") val salableSeats: String,
    @SerializedName("RQ_Pax") val standbySeats: Int,
    @SerializedName("Sign_Up") val salesStatus: String,
    @SerializedName("TraceMark") val isTraced: Boolean,
    @SerializedName("TraceNo") val traceNo: String?,
    @SerializedName("App_Product_Mark") val appProductMark: Boolean?,
    @SerializedName("App_Product_Memo") val appProductMemo: String?,
    @SerializedName("Region_CodeAndName") val regionCodeAndName: String?,
    @SerializedName("Line_CodeAndName") val lineCodeAndName: String?,
    @SerializedName("Departure_City") val departureCity: String?,
    @SerializedName("Item_Category") val itemCategory: String?,
    @SerializedName("Item_Brand") val itemBrand: String?,
    @SerializedName("Item_Type") val itemType: String?,
    @SerializedName("Currency") val currency: String?,
    @SerializedName("Guarantee_Mark") val isGuaranteed: Boolean,
    @SerializedName("Guarantee_Memo") val guaranteeMemo: String?,
)
