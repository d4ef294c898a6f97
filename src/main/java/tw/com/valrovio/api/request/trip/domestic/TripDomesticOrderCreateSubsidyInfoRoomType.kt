/*
 * Identifies a hotel room choice for one day of a subsidy entry, with eight fields that Gson maps
 * to the annotated JSON keys. It is parcelled either on its own or inline inside a subsidy entry,
 * so the field sequence written here is the sequence its Creator consumes.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderCreateSubsidyInfoRoomType(
    @SerializedName("Day_No")
    val dayNo: Int,
    @SerializedName("Hotel_Type")
    val hotelType: String,
    @SerializedName("Hotel_No")
    val hotelNo: Int,
    @SerializedName("Room_Rate_No")
    val roomRateNo: Int,
    @SerializedName("Data_No")
    val dataNo: Int,
    @SerializedName("Hotel_Grade")
    val hotelGrade: String,
    @SerializedName("Room_Pax")
    val roomPax: Int,
    @SerializedName("THSR_Room_Id")
    val thsrRoomId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Five ints and three strings are interleaved, and createFromParcel reads them in this
        // same order. Swapping any two, for example hotelType and hotelNo, would make the reader
        // take a string slot as an int and shift every later field.
        dest.writeInt(dayNo)
        dest.writeString(hotelType)
        dest.writeInt(hotelNo)
        dest.writeInt(roomRateNo)
        dest.writeInt(dataNo)
        dest.writeString(hotelGrade)
        dest.writeInt(roomPax)
        dest.writeString(thsrRoomId)
    }

    class Creator : Parcelable.Creator<TripDomesticOrderCreateSubsidyInfoRoomType> {

        override fun createFromParcel(parcel: Parcel)
            : TripDomesticOrderCreateSubsidyInfoRoomType {

            return TripDomesticOrderCreateSubsidyInfoRoomType(
                dayNo       = parcel.readInt(),
                hotelType   = parcel.readString()!!,
                hotelNo     = parcel.readInt(),
                roomRateNo  = parcel.readInt(),
                dataNo      = parcel.readInt(),
                hotelGrade  = parcel.readString()!!,
                roomPax     = parcel.readInt(),
                thsrRoomId  = parcel.readString()!!
            )
        }

        override fun newArray(size: Int)
            : Array<TripDomesticOrderCreateSubsidyInfoRoomType?> {

            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticOrderCreateSubsidyInfoRoomType> = Creator()
    }
}
