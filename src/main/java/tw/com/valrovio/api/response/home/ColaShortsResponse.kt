/*
 * The short video reply: Short_Video_List becomes videoList, beside any fields inherited from
 * BaseResponse.
 */
package tw.com.valrovio.api.response.home

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class ColaShortsResponse(
    @SerializedName("Short_Video_List")
    val videoList: List<ColaShortsResponseVideo>
) : BaseResponse()
