/*
 * Describes one passenger entry. It is sent as JSON under the SerializedName keys and passed
 * between Android components through hand-written Parcelable code.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSelectPaxInfo(
    @SerializedName("Pax_Line_No")
    val paxLineNo: Int,
    @SerializedName("Pax_Key")
    val key: String,
    @SerializedName("Ticket_Value")
    val ticketValue: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the line number, key and ticket value in this order, and Creator reads them back in
     * the same order. Reordering only one side would corrupt the rebuilt object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(paxLineNo)
        dest.writeString(key)
        dest.writeString(ticketValue)
    }

    class Creator : Parcelable.Creator<TripDomesticOrderSelectPaxInfo> {
        override fun createFromParcel(source: Parcel): TripDomesticOrderSelectPaxInfo =
            TripDomesticOrderSelectPaxInfo(
                source.readInt(),
                source.readString()!!,
                source.readString()!!
            )

        override fun newArray(size: Int): Array<TripDomesticOrderSelectPaxInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, where Android's Parcel looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticOrderSelectPaxInfo> = Creator()
    }
}
