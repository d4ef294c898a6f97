/*
 * Gson model of check-in choices and limits: bed and smoking options, notes, the pax and room
 * numbers, a Taiwan hotel mark and optional dynamic fields. It is Parcelable through a
 * hand-written flat layout. writeToParcel writes a presence flag before the nullable nested
 * object, a size prefix before each list and 0 or 1 for the boolean. The secondary constructor
 * reads the same sequence back in the same order.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckInInfo(
    @SerializedName("Dynamic_Fields")
    val dynamicFields: DynamicFields?,
    @SerializedName("Bed_Type_Note")
    val bedTypeNote: String?,
    @SerializedName("Bed_Type_Select")
    val bedTypeSelectList: List<BedTypeSelect>,
    @SerializedName("Check_In_Note")
    val checkInNote: String,
    @SerializedName("TW_Hotel_Mark")
    val isTwHotel: Boolean,
    @SerializedName("TW_Hotel_Pax_Note")
    val twHotelPaxNote: String,
    @SerializedName("Max_Pax_Number")
    val maxPaxNumber: Int,
    @SerializedName("Room_Number")
    val roomNumber: Int,
    @SerializedName("Smoking_Select")
    val smokingSelectList: List<SmokingSelect>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.run { if (readInt() != 0) DynamicFields.CREATOR.createFromParcel(this) else null },
        parcel.readString(),
        parcel.run {
            // Size prefix written by writeToParcel; for example, 2 means two BedTypeSelect records
            // follow back to back.
            val size = readInt()
            val list = ArrayList<BedTypeSelect>(size)
            for (i in 0 until size) {
                list.add(BedTypeSelect.CREATOR.createFromParcel(this))
            }
            list
        },
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.run {
            val size = readInt()
            val list = ArrayList<SmokingSelect>(size)
            for (i in 0 until size) {
                list.add(SmokingSelect.CREATOR.createFromParcel(this))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // 0 means absent and 1 means a DynamicFields record follows; the constructor reads
            // this int first to decide whether to parse one.
            if (dynamicFields == null) {
                writeInt(0)
            } else {
                writeInt(1)
                dynamicFields.writeToParcel(parcel, flags)
            }

            // Nullable, so it is written without a flag; the constructor reads it with readString
            // and keeps null.
            writeString(bedTypeNote)

            writeInt(bedTypeSelectList.size)
            bedTypeSelectList.forEach { it.writeToParcel(parcel, flags) }

            writeString(checkInNote)
            // The constructor treats any nonzero int as true.
            writeInt(if (isTwHotel) 1 else 0)
            writeString(twHotelPaxNote)
            writeInt(maxPaxNumber)
            writeInt(roomNumber)

            writeInt(smokingSelectList.size)
            smokingSelectList.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CheckInInfo> {
        override fun createFromParcel(parcel: Parcel): CheckInInfo {
            return CheckInInfo(parcel)
        }

        override fun newArray(size: Int): Array<CheckInInfo?> {
            return arrayOfNulls(size)
        }
    }
}
