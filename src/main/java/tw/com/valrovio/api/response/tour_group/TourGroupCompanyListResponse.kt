/*
 * Extends BaseResponse with a nullable company list read by Gson from JSON.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class TourGroupCompanyListResponse(
    @SerializedName("Company_List") val companyList: List<CompanyItem>?
) : BaseResponse()
