/*
 * Single-field element of ColaShortsRequest's Video_List, keyed Video_No in JSON.
 */
package tw.com.valrovio.api.request.home

import com.google.gson.annotations.SerializedName

data class ColaShortsRequestVideo(
    @SerializedName("Video_No") val videoNo: String
)
