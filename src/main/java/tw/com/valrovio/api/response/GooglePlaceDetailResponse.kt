/*
 * Maps a place-detail reply, where the JSON "result" object becomes the nullable geometry
 * property.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class GooglePlaceDetailResponse(@SerializedName("result") val geometry: Geometry?,
                                     @SerializedName("status") val status: String)
    : BaseResponse()
