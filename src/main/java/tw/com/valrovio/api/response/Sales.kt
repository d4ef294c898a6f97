package tw.com.valrovio.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A sales person the buyer may name on a ticket order; [id] is what the order sends. */
data class Sales(
    @SerializedName("Sales_Name")
    val name: String,
    @SerializedName("Sales_Id")
    val id: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Sales> {
        override fun createFromParcel(parcel: Parcel): Sales =
            Sales(parcel.readString().orEmpty(), parcel.readString().orEmpty())

        override fun newArray(size: Int): Array<Sales?> = arrayOfNulls(size)
    }
}
