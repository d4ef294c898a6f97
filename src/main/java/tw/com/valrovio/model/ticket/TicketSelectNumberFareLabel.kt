/*
 * Holds one fare-type tag (text, colour and icon) parsed by Gson. It parcels the three as strings
 * in field order and turns them into a CommonLabel for display.
 */
package tw.com.valrovio.model.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import tw.com.valrovio.ui.common.CommonLabel

data class TicketSelectNumberFareLabel(
	@SerializedName("Fare_Type")
	val text: String?,
	@SerializedName("Fare_Type_Color")
	val color: String?,
	@SerializedName("Fare_Type_Icon")
	val icon: String?
) : Parcelable {
	companion object CREATOR : Parcelable.Creator<TicketSelectNumberFareLabel> {
		/**
		 * TicketSelectNumberFareItem calls this directly for each list element, so this read order
		 * must match writeToParcel.
		 */
		override fun createFromParcel(parcel: Parcel): TicketSelectNumberFareLabel {
			return TicketSelectNumberFareLabel(
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<TicketSelectNumberFareLabel?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(text)
		parcel.writeString(color)
		parcel.writeString(icon)
	}

	/**
	 * The third CommonLabel argument is null, and the fourth is always
	 * CommonLabel.DEFAULT_TEXT_COLOR whatever this label holds.
	 */
	fun convertToLabel(): CommonLabel {
		return CommonLabel(
			text,
			color,
			null,
			CommonLabel.DEFAULT_TEXT_COLOR,
			icon
		)
	}
}
