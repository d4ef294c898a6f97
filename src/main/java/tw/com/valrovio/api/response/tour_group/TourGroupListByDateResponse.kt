/*
 * Gson model for tour groups listed by date; every field is nullable, so any key absent from the
 * JSON reaches callers as null.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

/**
 * isNoData keeps the raw string from "noData" rather than a Boolean, so callers must compare its
 * text themselves.
 */
data class TourGroupListByDateResponse(@SerializedName("noData") val isNoData: String?,
                                       @SerializedName("ByDateList") val list: List<TourGroupDateList>?,
                                       @SerializedName("Account_Type") val accountType: String?,
                                       @SerializedName("Remark") val remark: String?,
                                       @SerializedName("Select_Destination") val selectedDestination: TourGroupSelectedDestination?,
                                       @SerializedName("Select_Region") val selectedRegion: Destination?) :
        BaseResponse()
