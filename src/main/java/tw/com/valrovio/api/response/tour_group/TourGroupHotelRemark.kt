/*
 * Gson fills a hotel remark: the Remark key becomes title, and Illustrate nests a TourGroupInfo;
 * either may be null.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class TourGroupHotelRemark(
    @SerializedName("Remark")
    val title: String?,
    @SerializedName("Illustrate")
    val remarkDetail: TourGroupInfo?
): Parcelable
