package tw.com.valrovio.model.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A place where a ticket is used or exchanged; the coordinates come as text and are read as
 * doubles for the map marker.
 */
data class PlaceItem(
    @SerializedName("Place_Name")
    val name: String?,
    @SerializedName("Address")
    val address: String?,
    @SerializedName("Latitude")
    val latitude: String?,
    @SerializedName("Longitude")
    val longitude: String?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PlaceItem> {
        override fun createFromParcel(parcel: Parcel): PlaceItem =
            PlaceItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<PlaceItem?> = arrayOfNulls(size)
    }
}
