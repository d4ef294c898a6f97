/*
 * Holds one passenger listed on a hotel order, with non-null name and title strings and an index.
 * Its parcel form is three strings followed by the index. It is also embedded inline in
 * HotelOrderPassengerInfo's parcel stream, so the reader must consume exactly what writeToParcel
 * writes, no more and no less.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HotelOrderPax
    @JvmOverloads
    constructor(

        @SerializedName("Pax_Family_Name")
        val paxFamilyName: String,

        @SerializedName("Pax_Given_Name")
        val paxGivenName: String,

        @SerializedName("Pax_Title")
        val paxTitle: String,

        @SerializedName("Pax_Index")
        val paxIndex: Int

    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(paxFamilyName)
            dest.writeString(paxGivenName)
            dest.writeString(paxTitle)
            dest.writeInt(paxIndex)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<HotelOrderPax> {
            override fun createFromParcel(parcel: Parcel): HotelOrderPax {
                return HotelOrderPax(
                    paxFamilyName = parcel.readString()!!,
                    paxGivenName = parcel.readString()!!,
                    paxTitle = parcel.readString()!!,
                    paxIndex = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<HotelOrderPax?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<HotelOrderPax> = Creator()
        }
    }
