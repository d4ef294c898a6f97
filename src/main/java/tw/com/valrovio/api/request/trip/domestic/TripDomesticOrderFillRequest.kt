/*
 * Holds a domestic trip order as a Gson-mapped data class and lets it pass between Android
 * components through a Parcel. writeToParcel writes the plain fields in declaration order, then
 * calls each nested object's own writeToParcel. Creator reads them back in the same sequence
 * through the nested types' CREATOR objects. The write order and the read order form one contract:
 * changing a field on one side but not the other shifts every later read.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

/**
 * The SerializedName keys set the JSON names Gson uses for each field; hotelList and addonInfo may
 * be null, while tourOptionList must always be present.
 */
data class TripDomesticOrderFillRequest(
    @SerializedName("Promo_Code")
    var promoCode: String,
    @SerializedName("Cola_Coins")
    var colaCoins: Int,
    @SerializedName("Coins_Redeem_Mode")
    var coinsRedeemMode: String,
    @SerializedName("Tour_No")
    val tourNo: Int,
    @SerializedName("Departure_Date")
    val departureDate: String,
    @SerializedName("Return_Date")
    val returnDate: String,
    @SerializedName("Extension_Days")
    val extensionDays: Int,
    @SerializedName("Vehicle_Selected")
    val vehicleData: TripDomesticOrderFillVehicleSelect,
    @SerializedName("Hotel_List")
    val hotelList: List<TripDomesticOrderFillHotelInfo>?,
    @SerializedName("Tour_Option_List")
    val tourOptionList: List<TripDomesticOrderFillTourOption>,
    @SerializedName("Addon_Info")
    val addonInfo: List<TripDomesticOrderFillAddonDetail>?
) : BaseResponse(), Parcelable {

    // Nullable lists are written with a presence flag (0 = null, 1 = present) before their size
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(promoCode)
            writeInt(colaCoins)
            writeString(coinsRedeemMode)
            writeInt(tourNo)
            writeString(departureDate)
            writeString(returnDate)
            writeInt(extensionDays)
            // The vehicle selection has no null flag, so it is always written and the reader
            // always expects its bytes at this point.
            vehicleData.writeToParcel(this, flags)
            // Example: two hotels write 1, then 2, then each hotel's own fields; a null list
            // writes only 0.
            if (hotelList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(hotelList.size)
                hotelList.forEach { item ->
                    item.writeToParcel(this, flags)
                }
            }
            // tourOptionList is non-null, so only its size comes before the elements; an empty
            // list writes just 0.
            writeInt(tourOptionList.size)
            tourOptionList.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
            if (addonInfo == null) {
                parcel.writeInt(0)
            } else {
                writeInt(1)
                writeInt(addonInfo.size)
                addonInfo.forEach { item ->
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }

    /**
     * Returns 0 because the parcel carries only strings, ints and nested objects, with no file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TripDomesticOrderFillRequest> {
        /**
         * Values are read in the exact order writeToParcel wrote them; readString()!! throws if a
         * null string arrives, which the non-null String fields never write.
         */
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderFillRequest {
            return TripDomesticOrderFillRequest(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                TripDomesticOrderFillVehicleSelect.CREATOR.createFromParcel(parcel),
                when (parcel.readInt()) {
                    // Only a 0 flag means null; any other value counts as present and must be
                    // followed by a count.
                    0 -> {
                        null
                    }
                    else -> {
                        val count = parcel.readInt()
                        // Capacity is preset to the written count, so the list does not grow while
                        // it is being filled.
                        val list = ArrayList<TripDomesticOrderFillHotelInfo>(count)
                        for (i in 0 until count) {
                            list.add(TripDomesticOrderFillHotelInfo.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                },
                run {
                    // No presence flag comes before this count, which matches the write side.
                    val count = parcel.readInt()
                    val list = ArrayList<TripDomesticOrderFillTourOption>(count)
                    for (i in 0 until count) {
                        list.add(TripDomesticOrderFillTourOption.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                when (parcel.readInt()) {
                    0 -> {
                        null
                    }
                    else -> {
                        val count = parcel.readInt()
                        val list = ArrayList<TripDomesticOrderFillAddonDetail>(count)
                        for (i in 0 until count) {
                            list.add(TripDomesticOrderFillAddonDetail.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                })
        }

        override fun newArray(size: Int): Array<TripDomesticOrderFillRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticOrderFillRequest> = Creator()
    }
}
