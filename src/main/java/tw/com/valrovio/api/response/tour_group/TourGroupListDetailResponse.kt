/*
 * Detail reply for a tour-group listing, filled by Gson from JSON and made Parcelable by hand.
 * Writing hands off to the nested price, hotel and flight models, with the two strings written
 * between them, and CREATOR must read the values back in exactly that order.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class TourGroupListDetailResponse(@SerializedName("Price") val price: TourGroupListPrice,
                                       @SerializedName("Hotel") val hotel: TourGroupListHotel,
                                       @SerializedName("HotelTitle") val hotelTitle: String,
                                       @SerializedName("PassengerType") val passengerType: String,
                                       @SerializedName("FlightData") val flight: TourGroupListFlight) :
        BaseResponse(), Parcelable {

    override fun describeContents() = 0

    /**
     * No null markers are written, so all five fields must be non-null here; each nested model
     * writes its own fields inline into the same Parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        price.writeToParcel(dest, flags)
        hotel.writeToParcel(dest, flags)
        dest.writeString(hotelTitle)
        dest.writeString(passengerType)
        flight.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<TourGroupListDetailResponse> {
        /**
         * Kotlin evaluates these arguments left to right, which matches the write order; a null
         * string read back throws at !!.
         */
        override fun createFromParcel(parcel: Parcel) =
                TourGroupListDetailResponse(TourGroupListPrice.CREATOR.createFromParcel(parcel),
                                            TourGroupListHotel.CREATOR.createFromParcel(parcel),
                                            parcel.readString()!!, parcel.readString()!!,
                                            TourGroupListFlight.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<TourGroupListDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
