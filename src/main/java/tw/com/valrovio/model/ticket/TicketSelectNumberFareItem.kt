/*
 * Carries one fare option read from JSON by Gson, where each SerializedName key fills the matching
 * property, and passes it between Android components as a Parcelable. writeToParcel lays the
 * fields out in constructor order, and createFromParcel reads them back in that same order, so the
 * two must change together. Nullable numbers and Booleans are preceded by a presence int, and the
 * label list is written as a count followed by each label's own parcel data.
 */
package tw.com.valrovio.model.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TicketSelectNumberFareItem(
	@SerializedName("Fare_No")
	val fareNo: Int?,
	@SerializedName("Fare_Type")
	val fareType: String?,
	@SerializedName("Fare_Name")
	val fareName: String?,
	@SerializedName("Fare_Memo")
	val fareMemo: String?,
	@SerializedName("Price_Discount")
	val priceDiscount: String?,
	@SerializedName("Retail_Mark")
	val retailMark: Boolean?,
	@SerializedName("Retail_Price")
	val retailPrice: Int?,
	@SerializedName("Limit_Nos")
	val limitNos: Int?,
	@SerializedName("Max_Nos")
	val maxNos: Int?,
	@SerializedName("Default_Nos")
	val defaultNos: Int?,
	@SerializedName("Fare_Content_Remark")
	val fareRemark: String?,
	@SerializedName("Allow_Sale_Mark")
	val allowSaleMark: Boolean,
	@SerializedName("Fare_Type_List")
	val fareLabelList: List<TicketSelectNumberFareLabel>?,
	@SerializedName("Item_Category5")
	val useDate: String?,
	@SerializedName("Item_Type")
	val tag: String?
) : Parcelable {

	companion object CREATOR : Parcelable.Creator<TicketSelectNumberFareItem> {

		override fun createFromParcel(parcel: Parcel): TicketSelectNumberFareItem {
			// Kotlin evaluates these arguments left to right, so each read consumes the parcel in
			// the sequence writeToParcel produced.
			return TicketSelectNumberFareItem(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else mutableListOf<TicketSelectNumberFareLabel>().apply {
					// The size follows the presence flag, and each label reads its own three
					// strings in turn.
					val count = parcel.readInt()
					for (i in 0 until count) {
						add(TicketSelectNumberFareLabel.createFromParcel(parcel))
					}
				},
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<TicketSelectNumberFareItem?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// fareNo = 5 writes 1 then 5, while null writes only 0, which the reader checks before
		// reading a value.
		if (fareNo == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(fareNo)
		}
		parcel.writeString(fareType)
		parcel.writeString(fareName)
		parcel.writeString(fareMemo)
		parcel.writeString(priceDiscount)
		if (retailMark == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// A present Boolean becomes two ints: true writes 1, 1 and false writes 1, 0.
			parcel.writeInt(if (retailMark) 1 else 0)
		}
		if (retailPrice == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(retailPrice)
		}
		if (limitNos == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(limitNos)
		}
		if (maxNos == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(maxNos)
		}
		if (defaultNos == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(defaultNos)
		}
		parcel.writeString(fareRemark)
		// allowSaleMark is non-null, so it has no presence flag and reads back true for any
		// nonzero int.
		parcel.writeInt(if (allowSaleMark) 1 else 0)
		if (fareLabelList == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// An empty list writes 1, 0 and reads back as an empty list, not null.
			parcel.writeInt(fareLabelList.size)
			fareLabelList.forEach { label ->
				label.writeToParcel(parcel, flags)
			}
		}
		parcel.writeString(useDate)
		parcel.writeString(tag)
	}
}
