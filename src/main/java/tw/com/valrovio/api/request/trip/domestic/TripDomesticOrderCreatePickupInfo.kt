package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * How the tickets are collected: the chosen option and, for postal delivery only, the recipient
 * and address (city and zone by their display values); other options send empty strings.
 */
data class TripDomesticOrderCreatePickupInfo(
    @SerializedName("Pickup_Option") val option: String,
    @SerializedName("Pickup_Name") val name: String,
    @SerializedName("Pickup_Phone") val phone: String,
    @SerializedName("Pickup_City") val city: String,
    @SerializedName("Pickup_Zone") val zone: String,
    @SerializedName("Pickup_Address") val address: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Written in declaration order; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(option)
        dest.writeString(name)
        dest.writeString(phone)
        dest.writeString(city)
        dest.writeString(zone)
        dest.writeString(address)
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderCreatePickupInfo> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderCreatePickupInfo =
            TripDomesticOrderCreatePickupInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<TripDomesticOrderCreatePickupInfo?> =
            arrayOfNulls(size)
    }
}
