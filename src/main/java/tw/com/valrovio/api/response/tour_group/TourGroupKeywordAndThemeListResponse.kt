/*
 * Extends BaseResponse with keyword and theme search data: account type, remark, a selected
 * destination and region, a date range and a theme list.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

/**
 * MinDate maps to startDate and MaxDate to endDate; every field is nullable, so a missing key
 * leaves that field null.
 */
data class TourGroupKeywordAndThemeListResponse(
    @SerializedName("noData")
    val noData: String?,
    @SerializedName("Account_Type")
    val accountType: String?,
    @SerializedName("Remark")
    val remark: String?,
    @SerializedName("Select_Destination")
    val selectedDestination: TourGroupSelectedDestination?,
    @SerializedName("Select_Region")
    val selectedRegion: Destination?,
    @SerializedName("MaxDate")
    val endDate: String?,
    @SerializedName("MinDate")
    val startDate: String?,
    @SerializedName("ByTheme_List")
    val themeList: List<TourGroupByTheme>?
) : BaseResponse()
