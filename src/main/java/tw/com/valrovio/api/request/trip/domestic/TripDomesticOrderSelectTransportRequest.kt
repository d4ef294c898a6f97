package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * What the transport page loads by. It travels to that page as an intent extra, hence Parcelable;
 * the repository unpacks it into the four query parameters of the ChooseTraffic call.
 */
@Parcelize
data class TripDomesticOrderSelectTransportRequest(
        /**
         * 團號
         */
        @SerializedName("Tour_No")
        val tourNo: Int,
        /**
         * 開團日
         */
        @SerializedName("Tour_Date")
        val tourDate: String,
        /**
         * 出發地
         */
        @SerializedName("Departure_Place")
        val departurePlace: String,
        /**
         * 交通類別：交通 or 租車
         */
        @SerializedName("Return_Traffic")
        val returnTraffic: String
) : Parcelable
