/*
 * Holds one hotel booking's details, filled by Gson from the JSON keys named in the annotations,
 * and carries them between Android components through a Parcel. writeToParcel writes the twelve
 * fields in declaration order, and CREATOR reads them back in that same order, so any field added,
 * removed or moved must be changed in both places together.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HotelOrderInfo(
        @field:SerializedName("BedType_AndNumber")
        val bedTypeAndNumber: String,
        @field:SerializedName("Breakfast_Type")
        val breakfastType: String,
        @field:SerializedName("Check_In_Date")
        val checkInDate: String,
        @field:SerializedName("Check_Out_Date")
        val checkOutDate: String,
        @field:SerializedName("Hotel_Address")
        val hotelAddress: String,
        @field:SerializedName("Hotel_Grade")
        val hotelGrade: Double,
        @field:SerializedName("Hotel_Name")
        val hotelName: String,
        @field:SerializedName("Nights")
        val nights: String,
        @field:SerializedName("Promotion_Describe")
        val promotionDescribe: String,
        @field:SerializedName("RoomDescription")
        val roomDescription: String,
        @field:SerializedName("Room_Note")
        val roomNote: String,
        @field:SerializedName("Room_Note2")
        val roomNote2: String) : Parcelable {

        @Suppress("unused")
        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<HotelOrderInfo> = object : Parcelable.Creator<HotelOrderInfo> {
                        // Each string is read with a non-null assertion, so a null string slot in
                        // the parcel throws NullPointerException here. The sixth read is
                        // readDouble, matching where writeToParcel writes hotelGrade.
                        override fun createFromParcel(parcel: Parcel): HotelOrderInfo = HotelOrderInfo(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readDouble(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!)

                        // The returned array holds only nulls, and the caller fills its slots.
                        override fun newArray(size: Int): Array<HotelOrderInfo?> = arrayOfNulls(size)
                }
        }

        /**
         * Zero means none of the written fields are special objects such as file descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * with(dest) sends every write below to dest, and their order fixes the parcel layout that
         * createFromParcel reads.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(bedTypeAndNumber)
                writeString(breakfastType)
                writeString(checkInDate)
                writeString(checkOutDate)
                writeString(hotelAddress)
                // hotelGrade is the only non-string field. If it moved relative to the strings
                // around it, every later field would be read from the wrong bytes.
                writeDouble(hotelGrade)
                writeString(hotelName)
                writeString(nights)
                writeString(promotionDescribe)
                writeString(roomDescription)
                writeString(roomNote)
                writeString(roomNote2)
        }
}
