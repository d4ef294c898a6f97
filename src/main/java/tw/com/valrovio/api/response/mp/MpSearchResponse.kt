/*
 * Holds the search result that Gson fills from the JSON keys in the annotations, and lets it be
 * passed through an Android Parcel. writeToParcel and CREATOR.createFromParcel walk the fields in
 * one fixed order: filter detail, three counted lists, note detail, page id, search detail, error
 * message, then the optional GA4 block. Adding, removing or reordering a field means changing both
 * sides together, or every later read gets out of step.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class MpSearchResponse(
    @SerializedName("Filter_Detail")
    val filterDetail: FilterDetail,
    @SerializedName("Flight_List")
    val flightList: List<Flight>,
    @SerializedName("FlightSegment_List")
    val flightSegmentList: List<SearchFlightSegment>,
    @SerializedName("MultiSegment_List")
    val multiSegmentList: List<MultiSegment>,
    @SerializedName("Note_Detail")
    val noteDetail: NoteDetail,
    @SerializedName("Page_Id") val pageId: String,
    @SerializedName("Search_Detail")
    val searchDetail: SearchDetail,
    @SerializedName("Error_Message") val errorMessage: String,

    @SerializedName("GA4") val ga4: MpGA4Param?,
) : BaseResponse(), Parcelable {
    /**
     * The reader uses !! on pageId and errorMessage, so it expects both strings to have been
     * written as non-null.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MpSearchResponse> = object : Parcelable.Creator<MpSearchResponse> {
            // Lists are stored as a size followed by the bare elements
            override fun createFromParcel(source: Parcel) = MpSearchResponse(
                FilterDetail.CREATOR.createFromParcel(source),
                List(source.readInt()) { Flight.CREATOR.createFromParcel(source) },
                List(source.readInt()) { SearchFlightSegment.CREATOR.createFromParcel(source) },
                List(source.readInt()) { MultiSegment.CREATOR.createFromParcel(source) },
                NoteDetail.CREATOR.createFromParcel(source),
                source.readString()!!,
                SearchDetail.CREATOR.createFromParcel(source),
                source.readString()!!,
                when { source.readInt() == 0 -> null;   else -> MpGA4Param.CREATOR.createFromParcel(source); },
            )
            override fun newArray(size: Int): Array<MpSearchResponse?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // An empty list writes only its size 0, and List(0) on the read side gives back an empty
        // list.
        filterDetail.writeToParcel(dest, flags); dest.writeInt(flightList.size); flightList.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(flightSegmentList.size); flightSegmentList.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(multiSegmentList.size); multiSegmentList.forEach { it.writeToParcel(dest, flags) }
        noteDetail.writeToParcel(dest, flags); dest.writeString(pageId)
        searchDetail.writeToParcel(dest, flags); dest.writeString(errorMessage)
        // A null ga4 writes just 0. A present one writes 1 followed by its own fields. The reader
        // treats any nonzero flag as present.
        if (ga4 == null) { dest.writeInt(0) } else { dest.writeInt(1); ga4.writeToParcel(dest, flags) }
    }
}
