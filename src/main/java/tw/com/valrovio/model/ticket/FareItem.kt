/*
 * Holds one fare option parsed by Gson from the serialized JSON names, and writes it to and
 * rebuilds it from an Android Parcel. Every value is written and read in one fixed order, so the
 * two methods must stay in step. Strings go straight in, booleans become 1 or 0, and the nullable
 * booleans and the nullable label list each carry a presence flag first.
 */
package tw.com.valrovio.model.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FareItem(
    @SerializedName(value = "Fare_No")
    val fareNo: String?,
    @SerializedName(value = "Fare_Name")
    val fareName: String?,
    @SerializedName(value = "Fare_Memo")
    val fareMemo: String?,
    @SerializedName(value = "Original_Price_Remark")
    val originalPrice: String?,
    @SerializedName(value = "Cross_Out_Mark")
    val isNeedShowStrike: Boolean,
    @SerializedName(value = "Retail_Price")
    val retailPrice: String?,
    @SerializedName(value = "ShowTime_Mark")
    val isShowTimeAffectPrice: Boolean,
    @SerializedName(value = "BookingFee_Memo")
    val fareNote: String?,
    @SerializedName(value = "Pax_Type")
    val paxType: String?,
    @SerializedName(value = "Retail_Mark")
    val retailMark: Boolean?,
    @SerializedName(value = "Allow_Sale_Mark")
    val allowSaleMark: Boolean?,
    @SerializedName(value = "Fare_Content_Remark")
    val fareRemark: String?,
    @SerializedName(value = "Fare_Type_List")
    val fareLabelList: List<TicketSelectNumberFareLabel>?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(fareNo)
            writeString(fareName)
            writeString(fareMemo)
            writeString(originalPrice)
            // A Boolean is stored as an int, 1 for true and 0 for false; the creator turns any
            // non-zero value back into true.
            writeInt(if (isNeedShowStrike) 1 else 0)
            writeString(retailPrice)
            writeInt(if (isShowTimeAffectPrice) 1 else 0)
            writeString(fareNote)
            writeString(paxType)
            // A nullable Boolean takes one or two ints: a presence flag, then the value when
            // present. For example, false writes 1 then 0, while null writes only 0, so the
            // creator reads the second int only after seeing 1.
            retailMark?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            allowSaleMark?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(fareRemark)
            // The flag keeps null apart from empty: null writes just 0 and reads back as null,
            // while an empty list writes 1 then a size of 0 and reads back as an empty list.
            fareLabelList?.let {
                writeInt(1)
                it.let {
                    writeInt(fareLabelList.size)
                    fareLabelList.forEach { label ->
                        label.writeToParcel(this, flags)
                    }
                }
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<FareItem> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // The reads here mirror the writes above one for one; adding, removing or reordering a
            // field on just one side would shift every later value and misread the parcel.
            FareItem(
                fareNo = readString(),
                fareName = readString(),
                fareMemo = readString(),
                originalPrice = readString(),
                isNeedShowStrike = (0 != readInt()),
                retailPrice = readString(),
                isShowTimeAffectPrice = (0 != readInt()),
                fareNote = readString(),
                paxType = readString(),
                retailMark = if (0 != readInt()) 0 != readInt() else null,
                allowSaleMark = if (0 != readInt()) 0 != readInt() else null,
                fareRemark = readString(),
                fareLabelList = if (0 != readInt()) {
                    mutableListOf<TicketSelectNumberFareLabel>().also { list ->
                        repeat(readInt()) {
                            list.add(TicketSelectNumberFareLabel.createFromParcel(parcel))
                        }
                    }
                } else null
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<FareItem>(size)
    }
}
