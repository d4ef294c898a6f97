/*
 * Holds a titled group of detail rows: Title fills title, and the Illustrate_Detail array becomes
 * TourGroupInfoList entries.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class TourGroupInfo(
    @SerializedName("Title")
    val title: String,
    @SerializedName("Illustrate_Detail")
    val list: List<TourGroupInfoList>
): Parcelable
