/*
 * Holds a train-list search request: source, search model, the SearchDetail criteria and an
 * optional selected ticket, each mapped to a JSON key for Gson. The parcel layout is two strings,
 * then the SearchDetail fields written inline, then an int presence flag and, only when the flag
 * is 1, the ticket's fields. The private Parcel constructor reads them back in that same order.
 */
package tw.com.valrovio.api.request.hsr

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HsrTrainListRequest(
        @SerializedName("Source") var source: String,
        @SerializedName("Search_Model") var sequentialSearch: String,
        @SerializedName("SearchDetail") var searchDetail: SearchDetail,
        @SerializedName("Thsr") val selectedTicket: HsrTicketDetail?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(this.source)
        dest.writeString(this.sequentialSearch)
        // SearchDetail writes its fields straight into this parcel with no marker, so the reader
        // must call SearchDetail.CREATOR at exactly this position.
        this.searchDetail.writeToParcel(dest, flags)
        // Presence flag for the optional ticket: 0 = absent, 1 = present
        if (this.selectedTicket == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.selectedTicket.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HsrTrainListRequest> = object : Parcelable.Creator<HsrTrainListRequest> {
            override fun createFromParcel(source: android.os.Parcel): HsrTrainListRequest {
                return HsrTrainListRequest(source)
            }

            override fun newArray(size: Int): Array<HsrTrainListRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Both source strings were written from non-null properties, so the !! holds for parcels
     * produced by writeToParcel. The flag is read before the ticket: 0 gives null, and any other
     * value reads a HsrTicketDetail.
     */
    private constructor(source: android.os.Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            SearchDetail.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else HsrTicketDetail.CREATOR.createFromParcel(source)
    )

}
