/*
 * Holds an image path and its caption, filled from JSON by Gson. It is a Parcelable whose two
 * strings are written and read in the same fixed order.
 */
package tw.com.valrovio.api.response.member

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MemberPasswordResetIntroduction(
    @SerializedName("Image_Path")
    val imagePath: String, // 圖片路徑
    @SerializedName("Content")
    val content: String // 圖片說明
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes imagePath and then content, the order createFromParcel reads them back in;
     * MemberPasswordResetSuccess calls this directly for each list item.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imagePath)
        dest.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<MemberPasswordResetIntroduction> {
        override fun createFromParcel(parcel: Parcel): MemberPasswordResetIntroduction {
            // The !! assertions throw if either string read back is null.
            return MemberPasswordResetIntroduction(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MemberPasswordResetIntroduction?> {
            return arrayOfNulls(size)
        }
    }
}
