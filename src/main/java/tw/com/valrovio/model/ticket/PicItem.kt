package tw.com.valrovio.model.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One picture of a ticket item, large or small as the list holding it says. */
data class PicItem(
    @SerializedName("Pic_Url")
    val picUrl: String?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(picUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PicItem> {
        override fun createFromParcel(parcel: Parcel): PicItem = PicItem(parcel.readString())

        override fun newArray(size: Int): Array<PicItem?> = arrayOfNulls(size)
    }
}
