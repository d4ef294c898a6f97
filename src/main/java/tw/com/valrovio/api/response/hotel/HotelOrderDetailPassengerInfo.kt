/*
 * Holds a hotel order's bed type, smoking choice, lead passenger and passenger list as Gson maps
 * them, and moves them through an Android Parcel. The three strings go first, then the passenger
 * list as a presence flag, a count and each HotelOrderDetailPax, all read back in the same order.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 飯店訂單查詢
 */
data class HotelOrderDetailPassengerInfo(
        @SerializedName("Bed_Type") // 床型
        val bedType: String,
        @SerializedName("Smoking") // 是否吸煙
        val smoking: String,
        @SerializedName("Lead_Pax")
        val leadPax: String?,
        @SerializedName("Pax_List")
        val paxList:               List<HotelOrderDetailPax>?
) : Parcelable {
    /**
     * bedType and smoking are read with !!, so a null string at either position throws
     * NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            if(parcel.readInt()!=0) {
                // Each passenger is rebuilt by HotelOrderDetailPax's Parcel constructor, which
                // reads exactly the one string its writeToParcel wrote, keeping the parcel
                // position aligned for the next passenger.
                val size = parcel.readInt()
                ArrayList<HotelOrderDetailPax>(size).apply {
                    repeat(size) {
                        add( HotelOrderDetailPax(parcel) )
                    }
                }
            } else {
                null
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bedType)
        parcel.writeString(smoking)
        parcel.writeString(leadPax)
        if( paxList==null ) {
            parcel.writeInt( 0 )
        } else {
            parcel.writeInt( 1 )
            parcel.writeInt( paxList.size )
            paxList.forEach { pax -> pax.writeToParcel( parcel, flags ) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotelOrderDetailPassengerInfo> {
        override fun createFromParcel(parcel: Parcel): HotelOrderDetailPassengerInfo {
            return HotelOrderDetailPassengerInfo(parcel)
        }

        override fun newArray(size: Int): Array<HotelOrderDetailPassengerInfo?> {
            return arrayOfNulls(size)
        }
    }

}
