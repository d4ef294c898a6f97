/*
 * Carries a warning's title, content and button text as parsed by Gson, and parcels them as three
 * strings in that order.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WarningInfo(
    @SerializedName("Warning_Title") val warningTitle: String,
    @SerializedName("Warning_Content") val warningContent: String,
    @SerializedName("Button_Text") val buttonText: String,
) : Parcelable {
    class Creator : Parcelable.Creator<WarningInfo> {
        /**
         * Reads the strings in the order writeToParcel wrote them. The !! throws if the parcel
         * held a null string.
         */
        override fun createFromParcel(parcel: Parcel): WarningInfo {
            return WarningInfo(
                warningTitle = parcel.readString()!!,
                warningContent = parcel.readString()!!,
                buttonText = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<WarningInfo?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * This is the static CREATOR field Android uses to rebuild instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WarningInfo> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(warningTitle)
        dest.writeString(warningContent)
        dest.writeString(buttonText)
    }
}
