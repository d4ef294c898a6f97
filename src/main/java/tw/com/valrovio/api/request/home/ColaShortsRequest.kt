/*
 * Gson body pairing an assigned video number with a list of video entries.
 */
package tw.com.valrovio.api.request.home

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

/**
 * Each videoList item wraps one Video_No; the class also extends BaseResponse.
 */
data class ColaShortsRequest(
    @SerializedName("Assign_Video_No") val assignVideoNo: String,
    @SerializedName("Video_List") val videoList: List<ColaShortsRequestVideo>,
) : BaseResponse()
