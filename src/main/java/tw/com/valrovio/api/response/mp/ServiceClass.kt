/*
 * Pairs a service class label with its value, which Gson reads from Class_Name and Class_Value,
 * and passes them between Android components as a Parcelable.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ServiceClass(
    @SerializedName("Class_Name")
    val className: String,
    @SerializedName("Class_Value")
    val classValue: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(className)
            writeString(classValue)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServiceClass> {
            // Reads the two strings in the order writeToParcel wrote them; the !! holds because
            // both properties are non-null Strings when written.
            override fun createFromParcel(parcel: Parcel) =
                ServiceClass(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ServiceClass>(size)
        }
    }
}
