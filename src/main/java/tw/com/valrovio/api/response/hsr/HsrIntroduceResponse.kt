/*
 * Reads the JSON InitTrainInfo object as an HsrIntroduce, in a response type that extends
 * BaseResponse.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class HsrIntroduceResponse(
    @SerializedName("InitTrainInfo")
    val hsrIntroduce: HsrIntroduce
) : BaseResponse()
