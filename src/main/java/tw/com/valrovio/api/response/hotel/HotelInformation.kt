/*
 * Holds one hotel's detail record as Gson reads it from JSON, with coordinates, intro entries,
 * services and icons nested in their own types.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

/**
 * The JSON key Overall is read into score, and Add_On into addOnImageList as plain strings; unlike
 * HotelInfo, this class is not Parcelable.
 */
data class HotelInformation(
    @SerializedName("Location_Name")
    val locationName: String,
    @SerializedName("Hotel_Address")
    val hotelAddress: String,
    @SerializedName("Hotel_Brief")
    val hotelBrief: String,
    @SerializedName("Overall")
    val score: String,
    @SerializedName("Recommendation")
    val recommendation: String,
    @SerializedName("Hotel_Coordinates")
    val hotelCoordinates: HotelCoordinates,
    @SerializedName("Hotel_Grade")
    val hotelGrade: Double,
    @SerializedName("Hotel_Intro")
    val hotelIntroList: List<HotelIntro>,
    @SerializedName("Hotel_Name")
    val hotelName: String,
    @SerializedName("Hotel_Service")
    val hotelServiceList: List<HotelService>,
    @SerializedName("Icon_List")
    val iconList: List<Icon>,
    @SerializedName("Service_Other")
    val serviceOther: String,
    @SerializedName("Traffic_Info")
    val trafficInfo: String,
    @SerializedName("Add_On")
    val addOnImageList: List<String>
)
