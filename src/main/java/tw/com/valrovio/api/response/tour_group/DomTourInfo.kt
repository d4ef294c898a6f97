/*
 * Holds tour information mapped from JSON keys by Gson and moves it through an Android Parcel
 * field by field. Every property is nullable: the title goes in as a possibly null string, the
 * lists as a presence flag, a count and their items, and the flight, hotel detail and contact as a
 * flag followed by their own parcel data. The parcel carries no field names, so createFromParcel
 * must read in exactly the order writeToParcel writes.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DomTourInfo(
    @SerializedName("Title") val title: String?,
    @SerializedName("OrderInformation") val orderInfoList: List<TourDetail>?,
    @SerializedName("Sales") val salesDetailList: List<TourDetail>?,
    @SerializedName("Flight") val flight: Flight?,
    @SerializedName("DomHotel") val domHotelDetail: DomHotelDetail?,
    @SerializedName("EmergencyContact") val emergencyContact: Contact?,
    @SerializedName("WarningInfo") val warningInfoList: List<TourDetail>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DomTourInfo> {
        override fun createFromParcel(parcel: Parcel): DomTourInfo {
            return DomTourInfo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    List<TourDetail>(parcel.readInt()) { TourDetail.CREATOR.createFromParcel(parcel) }
                },
                if (parcel.readInt() == 0) null else {
                    List<TourDetail>(parcel.readInt()) { TourDetail.CREATOR.createFromParcel(parcel) }
                },
                if (parcel.readInt() == 0) null else Flight.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DomHotelDetail.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Contact.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    List<TourDetail>(parcel.readInt()) { TourDetail.CREATOR.createFromParcel(parcel) }
                }
            )
        }

        override fun newArray(size: Int): Array<DomTourInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        if (orderInfoList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(orderInfoList.size)
            for (item in orderInfoList) {
                item.writeToParcel(dest, flags)
            }
        }
        if (salesDetailList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(salesDetailList.size)
            for (item in salesDetailList) {
                item.writeToParcel(dest, flags)
            }
        }
        // Example: a present flight writes 1 and then its fields, and an absent one writes only 0,
        // which the reader turns back into null.
        if (flight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            flight.writeToParcel(dest, flags)
        }
        if (domHotelDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            domHotelDetail.writeToParcel(dest, flags)
        }
        if (emergencyContact == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            emergencyContact.writeToParcel(dest, flags)
        }
        // A list that is empty but not null writes 1 and then 0, and it reads back as an empty
        // list rather than null.
        if (warningInfoList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(warningInfoList.size)
            for (item in warningInfoList) {
                item.writeToParcel(dest, flags)
            }
        }
    }
}
