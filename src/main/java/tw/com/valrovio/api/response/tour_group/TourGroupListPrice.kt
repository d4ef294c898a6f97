/*
 * Holds the three optional price sections that Gson reads from the TourFee, Everyone and
 * Illustrate keys, and passes them through Android Parcels by hand. writeToParcel and CREATOR
 * share one layout: for each field in declaration order, an int flag (0 for null, 1 for present),
 * then that section's own parcel data.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class TourGroupListPrice(
    @SerializedName("TourFee") val tourFee: TourGroupTourFee?,
    @SerializedName("Everyone") val everyOne: TourGroupEveryOne?,
    @SerializedName("Illustrate") val info: TourGroupInfo?
) : Parcelable
{
    // The flags tell the reader which bodies follow; for example, with tourFee null and the others
    // set, this writes 0, 1, everyOne body, 1, info body.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (tourFee == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            tourFee.writeToParcel(dest, flags)
        }
        if (everyOne == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            everyOne.writeToParcel(dest, flags)
        }
        if (info == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            info.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TourGroupListPrice> {
            // Reads flags in the same order writeToParcel wrote them; if the order differs, a
            // nested creator would read another section's bytes.
            override fun createFromParcel(parcel: Parcel): TourGroupListPrice {
                return TourGroupListPrice(
                    if (parcel.readInt() == 0) null else TourGroupTourFee.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<TourGroupEveryOne>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<TourGroupInfo>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<TourGroupListPrice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
