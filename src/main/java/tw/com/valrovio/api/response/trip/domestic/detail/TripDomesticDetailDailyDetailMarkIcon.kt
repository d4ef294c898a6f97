/*
 * Pairs an icon string with a text string read from JSON and lets the pair cross Android process
 * or Bundle boundaries as a Parcelable. writeToParcel and Creator.createFromParcel must agree on
 * the field order. CREATOR is the entry point Android uses to rebuild the object.
 */
package tw.com.valrovio.api.response.trip.domestic.detail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TripDomesticDetailDailyDetailMarkIcon(
    @SerializedName("Icon") val icon: String,
    @SerializedName("text") val text: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes icon before text, and createFromParcel reads them back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(icon)
            writeString(text)
        }
    }

    class Creator : Parcelable.Creator<TripDomesticDetailDailyDetailMarkIcon> {
        /**
         * The `!!` makes a null string from the parcel fail here instead of producing an object
         * with a null non-null field.
         */
        override fun createFromParcel(parcel: Parcel): TripDomesticDetailDailyDetailMarkIcon {
            return with(parcel) {
                TripDomesticDetailDailyDetailMarkIcon(
                    icon = readString()!!,
                    text = readString()!!,
                )
            }
        }

        override fun newArray(size: Int): Array<TripDomesticDetailDailyDetailMarkIcon?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticDetailDailyDetailMarkIcon> = Creator()
    }
}
