/*
 * One short video with its cover, url and related products; Gson maps Trace_Mark onto the Boolean
 * isFavorite.
 */
package tw.com.valrovio.api.response.home

import com.google.gson.annotations.SerializedName

/**
 * Only recommendProduct is nullable, so callers must check it; productList holds full
 * ColaShortsProduct entries.
 */
data class ColaShortsResponseVideo(
    @SerializedName("Video_No")
    val videoNo: String,
    @SerializedName("Video_Title")
    val videoTitle: String,
    @SerializedName("Video_Cover")
    val videoCover: String,
    @SerializedName("Video_Url")
    val videoUrl: String,
    @SerializedName("Trace_Mark")
    val isFavorite: Boolean,
    @SerializedName("Trace_No")
    val traceNo: String,
    @SerializedName("Recommend_Product")
    val recommendProduct: ColaShortsRecommendProduct?,
    @SerializedName("Product_List")
    val productList: List<ColaShortsProduct>
)
