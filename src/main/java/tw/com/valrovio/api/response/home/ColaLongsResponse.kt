/*
 * Holds one video's reply: its number, title, cover, URL and tag list, a nested
 * ColaLongsProductDetail with its items, and trace fields. Gson decodes the whole tree from the
 * SerializedName keys.
 */
package tw.com.valrovio.api.response.home

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

/**
 * The JSON key Trace_Mark maps to isFavorite, and Trace_No is kept as a String next to it.
 */
data class ColaLongsResponse(
    @SerializedName("Video_No")
    val videoNo: String,
    @SerializedName("Video_Title")
    val videoTitle: String,
    @SerializedName("Video_Cover")
    val videoCover: String,
    @SerializedName("Video_Url")
    val videoUrl: String,
    @SerializedName("Video_Tag")
    val videoTagList: List<ColaLongsTag>,
    @SerializedName("Product_Detail")
    val productDetail: ColaLongsProductDetail,
    @SerializedName("Trace_Mark")
    val isFavorite: Boolean,
    @SerializedName("Trace_No")
    val traceNo: String
) : BaseResponse()
