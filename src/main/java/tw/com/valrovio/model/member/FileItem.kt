/*
 * Describes one linked file as Gson reads it from keys such as File_Name and Link_Value, and
 * carries it through Android Parcels. writeToParcel writes the five strings in declaration order.
 * createFromParcel reads them back by position in that same order.
 */
package tw.com.valrovio.model.member

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FileItem(
    @SerializedName("File_Name") val name: String,
    @SerializedName("File_Type") val type: String,
    @SerializedName("Link_Type") val linkType: String,
    @SerializedName("Link_Value") val linkValue: String,
    @SerializedName("Update_Time") val updateTime: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(type)
        dest.writeString(linkType)
        dest.writeString(linkValue)
        dest.writeString(updateTime)
    }

    class Creator : Parcelable.Creator<FileItem> {
        /**
         * Kotlin evaluates arguments left to right, so each read fills the field written at the
         * same position; !! throws on a null string.
         */
        override fun createFromParcel(parcel: Parcel): FileItem = FileItem(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
        )

        override fun newArray(size: Int): Array<FileItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileItem> = Creator()
    }
}
