/*
 * Gson fills two Boolean flags from the JSON keys Early_Mark and Later_Mark.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSelectTransportTrainMore constructor(
        @SerializedName("Early_Mark")
        val earlyMark: Boolean,
        @SerializedName("Later_Mark")
        val laterMark: Boolean)
