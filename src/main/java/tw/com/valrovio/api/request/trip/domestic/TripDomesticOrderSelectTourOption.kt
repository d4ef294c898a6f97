package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Describes one tour option with a rental flag, room type key, roomPax, a THSR room id and its pax
 * list. Property names differ from the keys: isCarRental is sent as Rent_Mark. Renaming a property
 * leaves the JSON unchanged, but editing a key changes what is sent.
 */
@Parcelize
data class TripDomesticOrderSelectTourOption(
        /**
         * 租車
         */
        @SerializedName("Rent_Mark")
        val isCarRental: Boolean,
        @SerializedName("Room_Type_Value")
        val roomTypeKey: String,
        @SerializedName("Room_Pax")
        val roomPax: Int,
        @SerializedName("THSR_Room_Id")
        val thsrRoomId: String,
        @SerializedName("Pax_List")
        val paxList: List<TripDomesticOrderSelectPaxInfo>
) : Parcelable
