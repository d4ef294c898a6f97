/*
 * Carries the fields of a train-update request for a domestic trip order, with JSON names given to
 * Gson through SerializedName, and flattens them into an Android Parcel so the object can be
 * passed between components. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * exactly the same order and with the same encoding. Adding, removing or reordering a field means
 * changing both methods together.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSelectTransportUpdateTrainRequest(
    @SerializedName("Tour_No") val tourNo: Int,
    @SerializedName("Departure_Date") val departureDate: String,
    @SerializedName("Return_Date") val returnDate: String,
    @SerializedName("Train_No") val trainNo: Int,
    @SerializedName("Day_No") val dayNo: Int,
    @SerializedName("Train_Type") val trainType: String,
    @SerializedName("Train_Date") val trainDate: String?,
    @SerializedName("Train_Time") val trainTime: String?,
    @SerializedName("Train_Class") val trainClass: String?,
    @SerializedName("Pax_Nos") val paxNos: Int?,
    @SerializedName("Check_Train_Time") val checkTrainTime: String?,
    @SerializedName("Early_Mark") val earlyMark: Boolean,
    @SerializedName("Departure_Place") val departurePlace: String,
    @SerializedName("Arrival_Place") val arrivalPlace: String?,
) : Parcelable {
    /**
     * Nullable strings go straight through writeString, because the Parcel writeString/readString
     * pair carries null. Only the nullable Int needs its own presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tourNo)
        dest.writeString(departureDate)
        dest.writeString(returnDate)
        dest.writeInt(trainNo)
        dest.writeInt(dayNo)
        dest.writeString(trainType)
        dest.writeString(trainDate)
        dest.writeString(trainTime)
        dest.writeString(trainClass)
        // A presence flag precedes the nullable passenger count
        if (paxNos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(paxNos)
        }
        dest.writeString(checkTrainTime)
        // The Boolean is stored as 1 or 0, and createFromParcel reads any nonzero value as true.
        dest.writeInt(if (earlyMark) 1 else 0)
        dest.writeString(departurePlace)
        dest.writeString(arrivalPlace)
    }

    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<TripDomesticOrderSelectTransportUpdateTrainRequest> {
        /**
         * Non-null string fields are read with !!. A parcel that holds null in one of those slots
         * throws NullPointerException here instead of building an object with null in a non-null
         * property.
         */
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderSelectTransportUpdateTrainRequest {
            return TripDomesticOrderSelectTransportUpdateTrainRequest(
                tourNo = parcel.readInt(),
                departureDate = parcel.readString()!!,
                returnDate = parcel.readString()!!,
                trainNo = parcel.readInt(),
                dayNo = parcel.readInt(),
                trainType = parcel.readString()!!,
                trainDate = parcel.readString(),
                trainTime = parcel.readString(),
                trainClass = parcel.readString(),
                paxNos = if (parcel.readInt() == 0) null else parcel.readInt(),
                checkTrainTime = parcel.readString(),
                earlyMark = parcel.readInt() != 0,
                departurePlace = parcel.readString()!!,
                arrivalPlace = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<TripDomesticOrderSelectTransportUpdateTrainRequest?> {
            return arrayOfNulls(size)
        }
    }
}
