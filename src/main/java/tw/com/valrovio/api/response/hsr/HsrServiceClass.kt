/*
 * A service class entry whose name and key are read by Gson. It also parcels itself, so
 * HsrSearchData can nest it in its own parcel.
 */
package tw.com.valrovio.api.response.hsr

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HsrServiceClass(
        @SerializedName("Service_Class_Name") val serviceClassName: String,
        @SerializedName("Service_Class") val serviceClassKey: String
) : Parcelable{
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Writes name and then key. createFromParcel reads them back in that same order, so
         * swapping either side swaps the two fields.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(this.serviceClassName)
                dest.writeString(this.serviceClassKey)
        }

        companion object {
                @JvmField val CREATOR = object : Parcelable.Creator<HsrServiceClass> {
                        override fun newArray(size: Int): Array<HsrServiceClass?> {
                                return arrayOfNulls(size)
                        }

                        override fun createFromParcel(parcel: Parcel): HsrServiceClass {
                                // Both reads are asserted non-null because the constructor takes
                                // non-null strings.
                                return HsrServiceClass(parcel.readString()!!, parcel.readString()!!)
                        }
                }
        }
}
