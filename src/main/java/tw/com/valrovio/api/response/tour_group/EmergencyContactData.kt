/*
 * Wraps the TourDetail entries found under the JSON key EmergencyContactData. It parcels them as a
 * size followed by each entry, and the Parcel constructor reads them back in the same order.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class EmergencyContactData(
    @SerializedName("EmergencyContactData") val contactDetail: List<TourDetail>
) : Parcelable {
    /**
     * The list is non-null, so no presence flag is written and an empty list is just a 0 count.
     * Entries are rebuilt through TourDetail's Parcelable creator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<TourDetail>(size).apply {
                for (i in 0 until size) {
                    add(parcelableCreator<TourDetail>().createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(contactDetail.size)
        for (detail in contactDetail) {
            detail.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmergencyContactData> {
        override fun createFromParcel(parcel: Parcel): EmergencyContactData {
            return EmergencyContactData(parcel)
        }

        override fun newArray(size: Int): Array<EmergencyContactData?> {
            return arrayOfNulls(size)
        }
    }
}
