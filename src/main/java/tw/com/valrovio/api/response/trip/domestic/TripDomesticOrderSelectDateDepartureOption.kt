/*
 * Gson maps one departure choice from the JSON into a key, a title and a note.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin names differ from the JSON keys: key holds Option_Value and value holds Option_Text.
 */
data class TripDomesticOrderSelectDateDepartureOption(
    @SerializedName("Option_Value")
    var key: String,

    @SerializedName("Option_Text")
    var value: String, /* 出發日的標題 */

    @SerializedName("Option_Note")
    var note: String /* 出發日的副標題 (補充說明) */
)
