/*
 * Carries one destination filter: its title and key strings, read by Gson from the Filter_Title
 * and Filter_Key_List keys.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class TourGroupSelectedDestination(
    @SerializedName("Filter_Title")
    val filterTitle: String,
    @SerializedName("Filter_Key_List")
    val filterKeyList: List<String>
)
