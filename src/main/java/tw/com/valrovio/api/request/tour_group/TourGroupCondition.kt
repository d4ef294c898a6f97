/*
 * Wraps a single key, mapped by Gson to the JSON name Key, and makes it Parcelable by writing that
 * one string and reading it back.
 */
package tw.com.valrovio.api.request.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TourGroupCondition(
    @SerializedName("Key") val key: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TourGroupCondition> {

            override fun createFromParcel(parcel: Parcel): TourGroupCondition {
                // The writer never stores null because key is non-null, so the !! only fails on a
                // parcel that was written some other way.
                return TourGroupCondition(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TourGroupCondition?> {
                return arrayOfNulls(size)
            }
        }
    }
}
