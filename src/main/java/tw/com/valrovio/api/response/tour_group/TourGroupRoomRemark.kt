/*
 * Holds one room remark's text, read by Gson from the JSON key "Content".
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TourGroupRoomRemark(
    @SerializedName("Content")
    val content: String
) : Parcelable
