/*
 * Holds the search criteria: journey type, a list of search locations, optional departure and
 * arrival dates and times, a list of fare-passenger entries and a service class key. Gson maps
 * each property to its JSON key. For parcelling, each list is written as its size followed by its
 * elements, each element written by that element's own writeToParcel. The private Parcel
 * constructor reads the same sequence back and rebuilds each list from its count.
 */
package tw.com.valrovio.api.request.hsr

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.hsr.HsrTicketNos

data class SearchDetail(
        @SerializedName("Journey_Type") val journeyType: String,
        @SerializedName("SearchLocation_List") val searchLocationList: List<HsrSearchLocation>,
        @SerializedName("Departure_Date") val startDate: String?,
        @SerializedName("Departure_Time") val startTime: String?,
        @SerializedName("Arrival_Date") val endDate: String?,
        @SerializedName("Arrival_Time") val endTime: String?,
        @SerializedName("FarePax_List") val ticketNosList: List<HsrTicketNos>,
        @SerializedName("Service_Class") val serviceClassKey: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(this.journeyType)
        // The count comes before the elements; for example, two locations write 2 and then both
        // locations' data, and the reader calls repeat(2) to create exactly two.
        dest.writeInt(this.searchLocationList.size)
        for (loc in this.searchLocationList) {
            loc.writeToParcel(dest, flags)
        }
        // These four may be null, and the constructor reads them without !!, so null survives the
        // round trip.
        dest.writeString(this.startDate)
        dest.writeString(this.startTime)
        dest.writeString(this.endDate)
        dest.writeString(this.endTime)
        // The same count-then-elements scheme is used as for locations; an empty list writes just
        // 0.
        dest.writeInt(this.ticketNosList.size)
        for (nosList in this.ticketNosList) {
            nosList.writeToParcel(dest, flags)
        }
        dest.writeString(this.serviceClassKey)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchDetail> = object : Parcelable.Creator<SearchDetail> {
            override fun createFromParcel(source: android.os.Parcel): SearchDetail {
                return SearchDetail(source)
            }

            override fun newArray(size: Int): Array<SearchDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads must follow the writeToParcel order exactly. journeyType and serviceClassKey were
     * written from non-null properties, so their !! holds for parcels made by writeToParcel.
     */
    private constructor(source: android.os.Parcel) : this(
            source.readString()!!,
            mutableListOf<HsrSearchLocation>().apply {
                // With a count of 0, repeat runs no iterations and the list stays empty.
                repeat(source.readInt()) {
                    add(HsrSearchLocation.CREATOR.createFromParcel(source))
                }
            },
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            mutableListOf<HsrTicketNos>().apply {
                repeat(source.readInt()) {
                    add(HsrTicketNos.CREATOR.createFromParcel(source))
                }
            },
            source.readString()!!
    )

}
