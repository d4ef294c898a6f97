/*
 * Key, value and name triple mapped to the PaxInfo JSON keys that can also travel through Android
 * Parcels; writeToParcel and the nested Creator must keep the same field order.
 */
package tw.com.valrovio.api.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaxInfoKeyValue(
    @SerializedName("PaxInfo_Key")
    var key: String,
    @SerializedName("PaxInfo_Value")
    var value: String,
    @SerializedName("PaxInfo_Name")
    var name: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.key)
        dest.writeString(this.value)
        dest.writeString(this.name)
    }

    class Creator : Parcelable.Creator<PaxInfoKeyValue> {
        override fun createFromParcel(parcel: Parcel): PaxInfoKeyValue {
            // Reads key, value, name in write order; a null string fails the !! check with an
            // exception.
            return PaxInfoKeyValue(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaxInfoKeyValue?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaxInfoKeyValue> = Creator()
    }
}
