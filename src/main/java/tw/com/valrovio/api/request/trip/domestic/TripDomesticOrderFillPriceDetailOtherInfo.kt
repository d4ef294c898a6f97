/*
 * Carries one name and value pair plus a boolean mark, which Gson writes as Data_Name, Data_Value
 * and Data_Mark.
 */
package tw.com.valrovio.api.request.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillPriceDetailOtherInfo(
    @SerializedName("Data_Name") val key: String,
    @SerializedName("Data_Value") val value: String,
    @SerializedName("Data_Mark") val isMark: Boolean
)
