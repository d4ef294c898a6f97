/*
 * Holds the inputs for pricing a selected domestic itinerary. Gson maps each property to its
 * SerializedName key, and hand-written Parcelable code passes the object between Android
 * components. writeToParcel and Creator.createFromParcel must handle the same fields in the same
 * order, because a Parcel stores no field names.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse
import kotlinx.parcelize.parcelableCreator

data class TripDomesticOrderSelectItineraryPriceDetailRequest(
    @SerializedName("Promo_Code")
    val promoCode: String,
    @SerializedName("Cola_Coins")
    val colaCoins: Int,
    @SerializedName("Coins_Redeem_Mode")
    val coinsRedeemMode: String,
    @SerializedName("Tour_No")
    val tourNo: Int,
    @SerializedName("Departure_Date")
    val departureDate: String,
    @SerializedName("Return_Date")
    val returnDate: String,
    @SerializedName("Extension_Days")
    val extensionDays: Int,
    @SerializedName("Vehicle_Selected")
    val vehicleData: TripDomesticOrderSelectVehicleData,
    @SerializedName("Hotel_List")
    val hotelList: List<TripDomesticOrderSelectHotelInfo>?,
    @SerializedName("Tour_Option_List")
    val tourOptionList: List<TripDomesticOrderSelectTourOption>
) : BaseResponse(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the scalars first, then lets the vehicle write itself, then the two lists. Each write
     * here has exactly one matching read in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(promoCode)
        dest.writeInt(colaCoins)
        dest.writeString(coinsRedeemMode)
        dest.writeInt(tourNo)
        dest.writeString(departureDate)
        dest.writeString(returnDate)
        dest.writeInt(extensionDays)
        vehicleData.writeToParcel(dest, flags)
        // The nullable list gets a presence flag. Two hotels write 1, 2, hotel, hotel; an empty
        // list writes 1, 0; null writes a single 0.
        hotelList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (item in it) {
                item.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
        // The tour option list is non-null, so it has no flag: only its size, then each item.
        dest.writeInt(tourOptionList.size)
        for (item in tourOptionList) {
            item.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<TripDomesticOrderSelectItineraryPriceDetailRequest> {
        /**
         * Reads the fields back in write order. Each !! throws if a null string is read, which the
         * non-null properties never write.
         */
        override fun createFromParcel(source: Parcel): TripDomesticOrderSelectItineraryPriceDetailRequest =
            TripDomesticOrderSelectItineraryPriceDetailRequest (
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                TripDomesticOrderSelectVehicleData.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    mutableListOf<TripDomesticOrderSelectHotelInfo>().apply {
                        for (i in 0 until size) {
                            add(parcelableCreator<TripDomesticOrderSelectHotelInfo>().createFromParcel(source))
                        }
                    }
                },
                mutableListOf<TripDomesticOrderSelectTourOption>().apply {
                    // The range bound calls readInt once, before looping, so each pass reads
                    // exactly one tour option record.
                    for (i in 0 until source.readInt()) {
                        add(parcelableCreator<TripDomesticOrderSelectTourOption>().createFromParcel(source))
                    }
                }
            )

        override fun newArray(size: Int): Array<TripDomesticOrderSelectItineraryPriceDetailRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcel looks when
         * it rebuilds this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticOrderSelectItineraryPriceDetailRequest> = Creator()
    }
}
