/*
 * Carries a titled passenger count with an adult flag as a Parcelable; writeToParcel and
 * createFromParcel must keep the same field order.
 */
package tw.com.valrovio.ui.tour_group.order.step1.passenger

import android.os.Parcel
import android.os.Parcelable

data class PaxNumberType(
		val title: String,
		val number: Int,
		val isAdult: Boolean
) : Parcelable {

	companion object CREATOR : Parcelable.Creator<PaxNumberType> {
		override fun createFromParcel(parcel: Parcel): PaxNumberType {
			return PaxNumberType(parcel.readString()!!, parcel.readInt(), parcel.readInt() != 0)
		}

		override fun newArray(size: Int): Array<PaxNumberType?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(title)
		dest.writeInt(number)
		// The flag is stored as 1 or 0, and read back as true for any nonzero int.
		dest.writeInt(if (isAdult) 1 else 0)
	}
}
