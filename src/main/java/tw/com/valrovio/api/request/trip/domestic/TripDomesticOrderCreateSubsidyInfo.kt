/*
 * Describes one subsidy entry for an order request: a nested room-type record, a subsidy type
 * number and a passenger string, which Gson serialises under the annotated keys. When parcelled,
 * the room type's fields are embedded inline, so this class relies on the nested type's writer and
 * Creator staying symmetric.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable

import com.google.gson.annotations.SerializedName

@Stable
data class TripDomesticOrderCreateSubsidyInfo(
    @SerializedName("Room_Type")
    val roomType: TripDomesticOrderCreateSubsidyInfoRoomType,
    @SerializedName("Subsidy_Type")
    val type: Int,
    @SerializedName("Subsidy_Pax")
    val pax: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This is written inline rather than with writeParcelable, so no class name or null marker
        // comes before it. The Creator must therefore call the room type's CREATOR directly at
        // this same position.
        roomType.writeToParcel(dest, flags)
        dest.writeInt(type)
        dest.writeString(pax)
    }

    class Creator : Parcelable.Creator<TripDomesticOrderCreateSubsidyInfo> {

        override fun createFromParcel(parcel: Parcel)
            : TripDomesticOrderCreateSubsidyInfo {

            return TripDomesticOrderCreateSubsidyInfo(
                roomType = TripDomesticOrderCreateSubsidyInfoRoomType.CREATOR
                    .createFromParcel(parcel),
                type     = parcel.readInt(),
                pax      = parcel.readString()!!
            )
        }

        override fun newArray(size: Int)
            : Array<TripDomesticOrderCreateSubsidyInfo?> {

            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticOrderCreateSubsidyInfo> = Creator()
    }
}
