/*
 * Holds a warning's title, subtitle, content and button text, read from Gson JSON keys and passed
 * between Android components as a Parcelable.
 */
package tw.com.valrovio.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WarningInfo(
    @SerializedName("Warning_Title") val title: String,
    @SerializedName("Warning_SubTitle") val subTitle: String,
    @SerializedName("Warning_Content") val content: String,
    @SerializedName("Button_Text") val btnText: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WarningInfo> {
        override fun createFromParcel(parcel: Parcel): WarningInfo {
            // Reads the four strings back in the same order writeToParcel writes them.
            return WarningInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WarningInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match createFromParcel, or values land in the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(content)
        dest.writeString(btnText)
    }
}
