/*
 * Bundles one step of a flight-list search into a single Parcelable: the direct-flight flag, the
 * next segments, the search response, an optional home-init response and the flights already
 * picked. writeToParcel writes the fields in a fixed order, with each list preceded by its size
 * and the nullable response preceded by a 1/0 flag. CREATOR.createFromParcel reads them back in
 * exactly that order, so any field change must be made on both sides.
 */
package tw.com.valrovio.ui.mp.list

import android.os.Parcel
import android.os.Parcelable
import tw.com.valrovio.api.response.mp.MpHomeInitResponse
import tw.com.valrovio.api.response.mp.MpSearchResponse
import tw.com.valrovio.api.response.mp.NextSegment

data class MpFlightListSegmentPackage(
    val isDirectFlight: Boolean,
    val nextSegmentList: List<NextSegment>,
    val searchResultResponse: MpSearchResponse,
    val mpHomeInitResponse: MpHomeInitResponse?,
    val previousSegmentList: List<MpFlightItem>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an int (1 for true); the reader treats any nonzero value as
        // true.
        parcel.writeInt(if (isDirectFlight) 1 else 0)
        // The size goes before the elements so the reader knows how many NextSegment records
        // follow; an empty list writes only 0.
        parcel.writeInt(nextSegmentList.size)
        nextSegmentList.forEach {
            it.writeToParcel(parcel, flags)
        }
        searchResultResponse.writeToParcel(parcel, flags)
        // A presence flag of 0 means null and nothing follows it; 1 means the response comes right
        // after.
        if (mpHomeInitResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mpHomeInitResponse.writeToParcel(parcel, flags)
        }
        // Written last and read last, so it must stay after the optional response.
        parcel.writeInt(previousSegmentList.size)
        previousSegmentList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MpFlightListSegmentPackage> {
        /**
         * Each read must match writeToParcel's order, because a single mismatch shifts every later
         * read onto the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): MpFlightListSegmentPackage {
            val isDirectFlight = parcel.readInt() != 0
            val nextSegmentListSize = parcel.readInt()
            val tempNextSegmentList = mutableListOf<NextSegment>()
            for (index in 0 until nextSegmentListSize) {
                tempNextSegmentList.add(NextSegment.CREATOR.createFromParcel(parcel))
            }
            val searchResultResponse = MpSearchResponse.CREATOR.createFromParcel(parcel)
            val hasMpHomeInitResponse = parcel.readInt() != 0
            val mpHomeInitResponse = if (hasMpHomeInitResponse) {
                MpHomeInitResponse.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            val previousSegmentListSize = parcel.readInt()
            val tempPreviousSegmentList = mutableListOf<MpFlightItem>()
            for (index in 0 until previousSegmentListSize) {
                tempPreviousSegmentList.add(MpFlightItem.CREATOR.createFromParcel(parcel))
            }

            return MpFlightListSegmentPackage(
                isDirectFlight = isDirectFlight,
                nextSegmentList = tempNextSegmentList,
                searchResultResponse = searchResultResponse,
                mpHomeInitResponse = mpHomeInitResponse,
                previousSegmentList = tempPreviousSegmentList
            )
        }

        /**
         * The array is filled with nulls, as the Parcelable.Creator contract requires.
         */
        override fun newArray(size: Int): Array<MpFlightListSegmentPackage?> {
            return arrayOfNulls(size)
        }
    }
}
