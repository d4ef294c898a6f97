package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

/**
 * One row of "Illustrate_Detail" under a chosen requirement: the same title/content pair the other
 * "Illustrate_Detail" lists carry.
 */
data class SelectedRequireItem(
    @SerializedName("Title") val title: String?,
    @SerializedName("Content") val content: String?
)
