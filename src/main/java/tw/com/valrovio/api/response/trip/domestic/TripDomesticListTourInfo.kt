/*
 * Holds one tour entry from a domestic trip list response, filled in by Gson from the JSON keys
 * named in each @SerializedName annotation. Dates and day counts stay as strings, the price is a
 * whole number, and filter details come as a nested list of TripDomesticListFilterInfo.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other types in this package shown here, it is not Parcelable, so it cannot go into a
 * Bundle or Intent as it is.
 */
data class TripDomesticListTourInfo(
  @SerializedName("Tour_No")
  val tourNo: String,
  @SerializedName("Tour_Name")
  val tourName: String,
  @SerializedName("patternNo")
  val patternNo: Boolean,
  @SerializedName("Departure_Memo")
  val departureMemo: String,
  @SerializedName("Traffic_Type")
  val trafficType: String,
  @SerializedName("Tour_Spec")
  val tourSpec: String,
  @SerializedName("Trace_Mark")
  val isTraced: Boolean,
  @SerializedName("Trace_No")
  val traceNo: String,
  @SerializedName("Promotion_Mark")
  val isPromotion: Boolean,
  @SerializedName("Tour_Days")
  val tourDays: String,
  @SerializedName("Start_Date")
  val startDate: String,
  @SerializedName("End_Date")
  val endDate: String,
  @SerializedName("Retail_Price")
  val retailPrice: Int,
  @SerializedName("Departure_Place")
  val departurePlace: String,
  @SerializedName("Image_Url")
  val imageUrl: String,
  @SerializedName("Filter_Info")
  val filterInfoList: List<TripDomesticListFilterInfo>
)
