/*
 * Gson response for site search, mapping the ModuleItem_List key to a list of keyword entries.
 */
package tw.com.valrovio.api.response.home

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class HomeSiteSearchResponse(
    @SerializedName("ModuleItem_List") val keywordList: List<HomeKeywordForSite>
) : BaseResponse()
