/*
 * Holds four request fields for Gson. The Kotlin names differ from the JSON names, for example
 * requireList is sent as Require.
 */
package tw.com.valrovio.api.request.hotel

import com.google.gson.annotations.SerializedName

data class OtherRequirement(

    @SerializedName("Airline_No")
    val airlineNo: String,

    @SerializedName("Arrive_Time")
    val arriveTime: String,

    @SerializedName("Other_Request")
    val otherRequest: String,

    @SerializedName("Require")
    val requireList: List<String>
)
