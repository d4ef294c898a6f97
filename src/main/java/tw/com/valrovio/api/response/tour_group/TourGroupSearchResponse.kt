/*
 * Models the tour group search reply: Gson fills the image URI and the SearchInit list from their
 * JSON keys, and the type extends BaseResponse.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import tw.com.valrovio.api.response.BaseResponse

@Parcelize
data class TourGroupSearchResponse(
    /** 圖片網址 */
    @SerializedName("ImageUri")
    val imageUri: String,
    /** 初始化資料 */
    @SerializedName("SearchInit")
    val searchInit: List<SearchInit>
) : BaseResponse(), Parcelable
