package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * One train leg of the tour. trainDate, trainTime, departurePlace and arrivalPlace are the
 * Option_Value of the current choice in the matching option list. timeList is null where the
 * time cannot be chosen, trainMore where no earlier/later trains can be asked for.
 */
data class TripDomesticOrderSelectTransportTrain(
    @SerializedName("Train_No")
    val trainNo: Int,
    @SerializedName("Day_No")
    val dayNo: Int,
    @SerializedName("Train_Type")
    val trainType: String,
    @SerializedName("Train_Title")
    val trainTitle: String,
    @SerializedName("Train_Date")
    val trainDate: String,
    @SerializedName("Date_List")
    val dateList: List<TripDomesticOrderSelectTransportOptionItem>,
    @SerializedName("Train_Time")
    val trainTime: String,
    @SerializedName("Time_List")
    val timeList: List<TripDomesticOrderSelectTransportOptionItem>?,
    @SerializedName("Departure_Place")
    val departurePlace: String,
    @SerializedName("Departure_Place_List")
    val departurePlaceList: List<TripDomesticOrderSelectTransportOptionItem>,
    @SerializedName("Arrival_Place")
    val arrivalPlace: String,
    @SerializedName("Arrival_Place_List")
    val arrivalPlaceList: List<TripDomesticOrderSelectTransportOptionItem>,
    @SerializedName("Train_More")
    val trainMore: TripDomesticOrderSelectTransportTrainMore?,
    /**
     * 可選車次
     */
    @SerializedName("Train_Data_List")
    val trainDataList: List<TripDomesticOrderSelectTransportTrainData>
)
