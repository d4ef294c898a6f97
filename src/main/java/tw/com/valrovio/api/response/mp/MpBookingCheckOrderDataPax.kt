/*
 * Gson model for one passenger in a booking order check, mapped from the Pax_* and name keys, with
 * every field declared non-null.
 */
package tw.com.valrovio.api.response.mp

import com.google.gson.annotations.SerializedName

data class MpBookingCheckOrderDataPax (
    @SerializedName("Pax_Index") val paxIndex: String,
    @SerializedName("Pax_Gender") val gender: String,

    @SerializedName("Chinese_Name") val chineseName: String,
    @SerializedName("Sur_Name") val englishSurName: String,
    @SerializedName("Given_Name") val englishGivenName: String
)
