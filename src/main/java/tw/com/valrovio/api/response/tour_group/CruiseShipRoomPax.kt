/*
 * Holds one cabin occupancy option as Gson reads it from the JSON keys named in the annotations,
 * and lets it travel between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel form one pair: the first writes the eight fields in declaration order,
 * and the second reads them back in that same order to rebuild an equal instance.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CruiseShipRoomPax(
    @SerializedName("Allotment_No") val allotmentNo:       String,
    @SerializedName("Option_Text")  val optionText:        String,
    @SerializedName("Pax_Number")   val paxNumber:         Int,
    @SerializedName("Each_Price")   val eachPrice:         String,
    @SerializedName("ThirdPerson_Price")    val thirdPersonPrice:  String,
    @SerializedName("FourthPerson_Price")   val fourthPersonPrice: String,
    @SerializedName("Single_Supplement")    val singleSupplement:  String,
    @SerializedName("Actual_Price") val actualPrice: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CruiseShipRoomPax> = Creator()
    }

    class Creator : Parcelable.Creator<CruiseShipRoomPax> {
        /**
         * Parcel values carry no names, only positions, so these reads must match writeToParcel
         * one for one; swapping two lines on either side shifts every later field, and
         * readString()!! throws if that slot holds a null string.
         */
        override fun createFromParcel(parcel: Parcel): CruiseShipRoomPax = CruiseShipRoomPax(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<CruiseShipRoomPax?>       = arrayOfNulls(size)
    }

    /**
     * paxNumber and actualPrice go out with writeInt and the other six fields with writeString,
     * matching the read calls in Creator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(allotmentNo)
        dest.writeString(optionText)
        dest.writeInt(paxNumber)
        dest.writeString(eachPrice)
        dest.writeString(thirdPersonPrice)
        dest.writeString(fourthPersonPrice)
        dest.writeString(singleSupplement)
        dest.writeInt(actualPrice)
    }

    override fun describeContents(): Int                                    = 0
}
