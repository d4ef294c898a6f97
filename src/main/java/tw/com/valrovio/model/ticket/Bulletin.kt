/*
 * Holds a bulletin's JSON fields, all of them nullable strings. It moves them through an Android
 * Parcel as eight strings in a fixed order, and CREATOR reads them back in that same order.
 */
package tw.com.valrovio.model.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Bulletin constructor(

		@SerializedName("Bulletin_No")
		val bulletinNo: String?,

		@SerializedName("Bulletin_Class")
		val bulletinClass: String?,

		@SerializedName("Bulletin_Title")
		val bulletinTitle: String?,

		@SerializedName("Bulletin_Content")
		val bulletinContent: String?,

		@SerializedName("Bulletin_Image")
		val bulletinImage: String?,

		@SerializedName("Link_Type")
		val linkType: String?,

		@SerializedName("Action_Param")
		val actionParam: String?,

		@SerializedName("Action_Name")
		val actionName: String?

): Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * writeString accepts null, so no presence flags are needed. This order must match
	 * createFromParcel field for field, because swapping two writes would silently swap those
	 * values on read.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
		writeString(bulletinNo)
		writeString(bulletinClass)
		writeString(bulletinTitle)
		writeString(bulletinContent)
		writeString(bulletinImage)
		writeString(linkType)
		writeString(actionParam)
		writeString(actionName)
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<Bulletin> = object :
				Parcelable.Creator<Bulletin> {
			override fun createFromParcel(source: Parcel): Bulletin {

				return with(source){
					// Named arguments only label the reads. The readString calls still run top to
					// bottom as written, so this argument order, not the names, must follow
					// writeToParcel.
					Bulletin(
							bulletinNo = readString(),

							bulletinClass = readString(),

							bulletinTitle = readString(),

							bulletinContent = readString(),

							bulletinImage = readString(),

							linkType = readString(),

							actionParam = readString(),

							actionName = readString()

					)
				}
			}

			override fun newArray(size: Int): Array<Bulletin?> = arrayOfNulls(size)
		}
	}
}
