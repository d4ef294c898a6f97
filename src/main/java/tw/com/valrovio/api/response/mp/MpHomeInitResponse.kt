/*
 * Holds the home-screen setup data that Gson decodes from keys such as Arrival_Region_List, and
 * flattens it into a Parcel so it can be passed between Android components. writeToParcel emits
 * each list as a count followed by its items, then the two date strings, and the CREATOR reads the
 * same fields back in exactly that order. Any change to one side must be mirrored on the other, or
 * later fields are read from the wrong positions.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class MpHomeInitResponse(
    @SerializedName("Arrival_Region_List")
    val arrivalRegionList: ArrayList<Region>,
    @SerializedName("Departure_Region_List")
    val departureRegionList: ArrayList<Region>,
    @SerializedName("Location_List")
    val locationList: List<Location>,
    @SerializedName("Max_SearchDate")
    val maxSearchDate: String,
    @SerializedName("Min_SearchDate")
    val minSearchDate: String,
    @SerializedName("ServiceClass_List")
    val serviceClassList: List<ServiceClass>,
    @SerializedName("Warning_Info_List")
    val warningInfoList: List<WarningInfo>?,
) : BaseResponse(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(arrivalRegionList.size)
        arrivalRegionList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(departureRegionList.size)
        departureRegionList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(locationList.size)
        locationList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(maxSearchDate)
        parcel.writeString(minSearchDate)
        parcel.writeInt(serviceClassList.size)
        serviceClassList.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The optional warning list gets a presence flag. Null writes just 0, while an empty list
        // writes 1 then size 0, so the two stay distinct after a round trip.
        if (warningInfoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(warningInfoList.size)
            warningInfoList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MpHomeInitResponse> {
            override fun createFromParcel(parcel: Parcel): MpHomeInitResponse {
                val arrivalRegionList = ArrayList<Region>()
                // repeat uses the count written by writeToParcel, so a count of 0 yields an empty
                // list. Each item reader must consume exactly the bytes that its writeToParcel
                // produced.
                repeat(parcel.readInt()) {
                    arrivalRegionList.add(Region.CREATOR.createFromParcel(parcel))
                }

                val departureRegionList = ArrayList<Region>()
                repeat(parcel.readInt()) {
                    departureRegionList.add(Region.CREATOR.createFromParcel(parcel))
                }

                val locationList = ArrayList<Location>()
                repeat(parcel.readInt()) {
                    locationList.add(Location.CREATOR.createFromParcel(parcel))
                }

                // The dates are read between the location and service-class lists, matching the
                // write order; the !! below throws if either string comes back null.
                val maxSearchData = parcel.readString()
                val minSearchData = parcel.readString()

                val serviceClassList = ArrayList<ServiceClass>()
                repeat(parcel.readInt()) {
                    serviceClassList.add(ServiceClass.CREATOR.createFromParcel(parcel))
                }

                // Flag 0 restores null; any other value reads a size and then that many items.
                val warningInfoList = if (parcel.readInt() == 0) null
                    else ArrayList<WarningInfo>().also { list ->
                        repeat(parcel.readInt()) {
                            list.add(WarningInfo.CREATOR.createFromParcel(parcel))
                        }
                    }

                return MpHomeInitResponse(
                    arrivalRegionList,
                    departureRegionList,
                    locationList,
                    maxSearchData!!,
                    minSearchData!!,
                    serviceClassList,
                    warningInfoList
                )
            }

            override fun newArray(size: Int): Array<MpHomeInitResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
