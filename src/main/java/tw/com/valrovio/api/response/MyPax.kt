/*
 * Holds one passenger record that Gson reads from the Pax_* and Passport_* keys and that can be
 * passed through an Android Parcel; writeToParcel and createFromParcel move the five strings in
 * one fixed order.
 */
package tw.com.valrovio.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MyPax(
        @SerializedName("Pax_Name")
        val name: String,
        @SerializedName("Passport_Sure_Name")
        val sureName: String,
        @SerializedName("Passport_Given_Name")
        val givenName: String,
        @SerializedName("Pax_Gender")
        val gender: String,
        @SerializedName("Pax_Birthday")
        val birthday: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel, or values land in the
     * wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(sureName)
        dest.writeString(givenName)
        dest.writeString(gender)
        dest.writeString(birthday)
    }

    class Creator : Parcelable.Creator<MyPax> {
        override fun createFromParcel(parcel: Parcel): MyPax {
            // Each !! throws if the parcel yields a null string, so all five fields must have been
            // written non-null.
            return MyPax(parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MyPax?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable mechanism requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MyPax> = Creator()
    }
}
