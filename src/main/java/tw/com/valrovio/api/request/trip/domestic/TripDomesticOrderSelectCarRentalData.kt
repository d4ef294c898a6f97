/*
 * Groups a rent type with a list of car-rental option pairs, for Gson under Rent_Type and
 * Selected_Info and for Android Parcels. The list is written as its size followed by each
 * element's own fields, and CREATOR reads it back the same way.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSelectCarRentalData(
    @SerializedName("Rent_Type")
    val rentType: String,
    @SerializedName("Selected_Info")
    val selectedInfoList: List<TripDomesticOrderSelectCarRentalInfo>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rentType)
        selectedInfoList.also {
            dest.writeInt(it.size)
            it.forEach { element -> element.writeToParcel(dest, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderSelectCarRentalData> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderSelectCarRentalData =
            TripDomesticOrderSelectCarRentalData(
                parcel.readString()!!,
                (0 until parcel.readInt()).map {
                    TripDomesticOrderSelectCarRentalInfo.createFromParcel(parcel)
                }
            )

        override fun newArray(size: Int): Array<TripDomesticOrderSelectCarRentalData?> =
            arrayOfNulls(size)
    }
}
