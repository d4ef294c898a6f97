/*
 * Maps JSON fields by serialized name into a tab title, an event title and a TourEvent list.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class OwnExpenseEvent(@SerializedName("tabTitle") val tabTitle: String,
                           @SerializedName("eventTitle") val eventTitle: String,
                           @SerializedName("eventList") val eventList: List<TourEvent>)
