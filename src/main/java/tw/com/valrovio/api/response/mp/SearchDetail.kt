/*
 * Carries a journey type, a list of SearchLocation records, a PaxNos record and a service class,
 * all mapped from JSON by Gson. writeToParcel writes the journey type, the location count, each
 * SearchLocation, the PaxNos record and then the service class. Creator reads them back in exactly
 * that sequence and hands each nested record to its own CREATOR.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchDetail(@SerializedName("Journey_Type") val journeyType: String,
                        @SerializedName("Location_List") val locationList: List<SearchLocation>,
                        @SerializedName("Pax_Nos") val paxNos: PaxNos,
                        @SerializedName("Service_Class") val serviceClass: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(journeyType)
        // With 2 locations, the parcel holds the journey type, then 2, then two SearchLocation
        // records, then PaxNos and the service class.
        dest.writeInt(locationList.size)
        for (location in locationList) { location.writeToParcel(dest, flags) }
        paxNos.writeToParcel(dest, flags)
        dest.writeString(serviceClass)
    }

    class Creator : Parcelable.Creator<SearchDetail> {
        override fun createFromParcel(source: Parcel): SearchDetail {
            val journeyType = source.readString()!!
            val size = source.readInt()
            val locationList = ArrayList<SearchLocation>(size)
            for (i in 0 until size) {
                locationList.add(SearchLocation.CREATOR.createFromParcel(source))
            }
            // PaxNos has no count or null marker, so it is read straight after the last location
            // and before the service class string.
            val paxNos = PaxNos.CREATOR.createFromParcel(source)
            return SearchDetail(journeyType, locationList, paxNos, source.readString()!!)
        }

        override fun newArray(size: Int): Array<SearchDetail?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchDetail> = Creator()
    }
}
