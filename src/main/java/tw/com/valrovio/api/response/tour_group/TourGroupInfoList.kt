/*
 * Holds one title and content text pair, read from the Title and Content keys, and is Parcelable
 * through Parcelize.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class TourGroupInfoList(
    @SerializedName("Title")
    val title: String,
    @SerializedName("Content")
    val content: String
): Parcelable
