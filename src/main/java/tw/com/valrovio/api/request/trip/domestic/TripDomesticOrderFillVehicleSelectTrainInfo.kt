/*
 * Carries one train leg of a day's vehicle selection, both as JSON keys for Gson and as a Parcel
 * for Android components. writeToParcel and CREATOR must keep the same field order, because a
 * Parcel stores values by position only, not by name.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Of the fields only trainDate is a var, so it alone can be reassigned after construction; because
 * this is a data class, equals, hashCode and copy still cover all eight fields.
 */
data class TripDomesticOrderFillVehicleSelectTrainInfo(
    @SerializedName("Day_No")
    val dayNo: Int,
    @SerializedName("Train_Type")
    val trainType: String,
    @SerializedName("Departure_Place")
    val departurePlace: String,
    @SerializedName("Arrival_Place")
    val arrivalPlace: String,
    @SerializedName("Train_Date")
    var trainDate: String,
    @SerializedName("Sector_Rate_No")
    val sectorRateNo: String,
    @SerializedName("Departure_Time")
    val departureTime: String,
    @SerializedName("Arrival_Time")
    val arrivalTime: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(dayNo)
        dest.writeString(trainType)
        dest.writeString(departurePlace)
        dest.writeString(arrivalPlace)
        dest.writeString(trainDate)
        dest.writeString(sectorRateNo)
        dest.writeString(departureTime)
        dest.writeString(arrivalTime)
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderFillVehicleSelectTrainInfo> {
        /**
         * Reads the int dayNo first, then the seven strings in the order they were written; any
         * null string throws at its non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderFillVehicleSelectTrainInfo =
            TripDomesticOrderFillVehicleSelectTrainInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<TripDomesticOrderFillVehicleSelectTrainInfo?> =
            arrayOfNulls(size)
    }
}
