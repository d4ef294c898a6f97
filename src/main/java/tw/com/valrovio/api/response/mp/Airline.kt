package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** An airline of the search results, offered as a filter; the code is what a segment names. */
data class Airline(
    @SerializedName("Airline_Code")
    val airlineCode: String,
    @SerializedName("Airline_Name")
    val airlineName: String,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(airlineCode)
        dest.writeString(airlineName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Airline> {
            override fun createFromParcel(parcel: Parcel) =
                Airline(parcel.readString().orEmpty(), parcel.readString().orEmpty())

            override fun newArray(size: Int) = arrayOfNulls<Airline>(size)
        }
    }
}
