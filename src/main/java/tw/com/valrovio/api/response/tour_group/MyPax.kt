/*
 * Gson model for one MyPax record; all six fields, the birthday too, stay raw strings.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

/**
 * paxIdNum is filled from the JSON key "PaxIdno".
 */
data class MyPax(
    @SerializedName("PaxName")
    val paxName: String,
    @SerializedName("PaxTitle")
    val paxTitle: String,
    @SerializedName("PaxFamilyName")
    val paxFamilyName: String,
    @SerializedName("PaxGivenName")
    val paxGivenName: String,
    @SerializedName("PaxBirthday")
    val paxBirthday: String,
    @SerializedName("PaxIdno")
    val paxIdNum: String
)
