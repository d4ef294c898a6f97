/*
 * Holds a tour's title and four optional detail lists parsed by Gson from keys such as
 * "TourDetail", and lets the object pass between Android components as a Parcelable. writeToParcel
 * flattens each list as a presence flag, then a size, then the elements. The Parcel constructor
 * reads them back in exactly that order, so both sides must change together. Android calls the
 * CREATOR companion to rebuild instances.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Guide and warning entries reuse TourDetail, so they share its fields and its parceling code.
 */
data class ForeignTourInfo(
    @SerializedName("Title") val title: String?,
    @SerializedName("TourDetail") val tourDetailList: List<TourDetail>?,
    @SerializedName("GuideDetail") val guideDetailList: List<TourDetail>?,
    @SerializedName("TravelList") val travelList: List<TravelInfo>?,
    @SerializedName("WarningInfo") val warningInfoList: List<TourDetail>?
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes: title, then the tour, guide, travel and
     * warning lists. Any mismatch shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // This branch runs only for a non-zero flag. A size of 0 yields an empty list, which
            // stays distinct from null.
            val size = parcel.readInt()
            ArrayList<TourDetail>(size).also {
                // Each element is read through its type's own CREATOR and consumes exactly the
                // bytes its writeToParcel produced.
                repeat(size) { _ -> it.add(TourDetail.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<TourDetail>(size).also {
                repeat(size) { _ -> it.add(TourDetail.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<TravelInfo>(size).also {
                repeat(size) { _ -> it.add(TravelInfo.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<TourDetail>(size).also {
                repeat(size) { _ -> it.add(TourDetail.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Writes 0 for null, otherwise 1 and the size before the elements. For example, two
        // details become 1, 2, detailA, detailB.
        if (tourDetailList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tourDetailList.size)
            tourDetailList.forEach { it.writeToParcel(parcel, flags) }
        }
        if (guideDetailList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(guideDetailList.size)
            guideDetailList.forEach { it.writeToParcel(parcel, flags) }
        }
        if (travelList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(travelList.size)
            travelList.forEach { it.writeToParcel(parcel, flags) }
        }
        if (warningInfoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(warningInfoList.size)
            warningInfoList.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    /**
     * Reports no special content flags for this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR lets Android's Parcelable lookup find this factory.
     */
    companion object CREATOR : Parcelable.Creator<ForeignTourInfo> {
        override fun createFromParcel(parcel: Parcel): ForeignTourInfo {
            return ForeignTourInfo(parcel)
        }

        override fun newArray(size: Int): Array<ForeignTourInfo?> {
            return arrayOfNulls(size)
        }
    }
}
