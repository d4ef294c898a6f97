package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

// 業務時間說明
data class TripDomesticOrderSelectTransportBusinessHour(
    @SerializedName("Option_Value")
    val optionValue: String,
)
