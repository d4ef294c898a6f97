/*
 * Carries the plan a user picks for a domestic tour order: tour number, departure and return
 * dates, chosen vehicle, and the optional hotels, extension days and tour options, which may be
 * null. Gson maps each property to the JSON key in its @SerializedName.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import tw.com.valrovio.api.response.BaseResponse

@Parcelize
data class TripDomesticOrderSelectPlanRequest(
        /**
         * 團號
         */
        @SerializedName("Tour_No")
        val tourNo: Int,
        /**
         * 開團日
         */
        @SerializedName("Departure_Date")
        val departureDate: String,
        /**
         * 回程日
         */
        @SerializedName("Return_Date")
        val returnDate: String,
        /**
         * 選擇的交通工具
         */
        @SerializedName("Vehicle_Selected")
        val vehicleData: TripDomesticOrderSelectVehicleData,
        /**
         * 飯店清單
         */
        @SerializedName("Hotel_List")
        val hotelList: List<TripDomesticOrderSelectHotelInfo>?,
        /**
         * 延長天數
         */
        @SerializedName("Extension_Days")
        val extensionDays: Int?,
        /**
         * 行程選項
         */
        @SerializedName("Tour_Option_List")
        val tourOptionList: List<TripDomesticOrderSelectTourOption>?,
) : BaseResponse(), Parcelable
