/*
 * Holds a catalog item's name and optional number from JSON. The number is parcelled behind a 0/1
 * flag, because Parcel has no nullable int.
 */
package tw.com.valrovio.model.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CatalogItem constructor(

		@SerializedName("Item_Name")
		val catelogName: String?,

		@SerializedName("Item_No")
		val catelogNo: Int?

): Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
		writeString(catelogName)
		// presence flag, followed by the value when present
		if(catelogNo == null){
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(catelogNo)
		}
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<CatalogItem> = object :  Parcelable.Creator<CatalogItem> {

			// Reads the name and then the flag, and any nonzero flag is followed by an int. For
			// example, 1 then 7 gives catelogNo 7, while 0 gives null.
			override fun  createFromParcel(source: Parcel): CatalogItem  = with(source) {
				CatalogItem(
						catelogName = readString(),

						catelogNo = if(readInt() == 0) {
							null
						} else {
							readInt()
						}
				)
			}

			override fun newArray(size: Int): Array<CatalogItem?> = arrayOfNulls(size)
		}
	}
}
