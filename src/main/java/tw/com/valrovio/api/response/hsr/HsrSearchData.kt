/*
 * Carries a search result that Gson reads from TrainItineraryInfo and lets it pass between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must stay mirror images.
 * Each list goes out as a count followed by its elements, which are written by the element types'
 * own writeToParcel and read back by their CREATOR, and terms comes last.
 */
package tw.com.valrovio.api.response.hsr

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HsrSearchData(
        @SerializedName("TrainItineraryDetail_List")
        val trainDetail: List<HsrTrainDetail>,
        @SerializedName("ItinFarePax_List") val ticketList: List<HsrTicket>,
        @SerializedName("ServiceClass_List") val serviceClassList: List<HsrServiceClass>,
        @SerializedName("Terms") val terms: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is train details, tickets, service classes, then terms. For example, two train
     * details write the int 2 and then two train records, so the reader knows how many to consume
     * before the next count.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.trainDetail.size)
        this.trainDetail.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(this.ticketList.size)
        this.ticketList.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(this.serviceClassList.size)
        this.serviceClassList.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeString(this.terms)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<HsrSearchData> {
            override fun newArray(size: Int): Array<HsrSearchData?> {
                return arrayOfNulls(size)
            }

            // Reads counts and elements in exactly the write order. A size of zero yields an empty
            // list, since 0 until 0 runs no iterations.
            override fun createFromParcel(parcel: Parcel): HsrSearchData {
                val trainDetailSize = parcel.readInt()
                val trainDetailList = ArrayList<HsrTrainDetail>(trainDetailSize).apply {
                    for (i in 0 until trainDetailSize) {
                        add(HsrTrainDetail.CREATOR.createFromParcel(parcel))
                    }
                }

                val ticketListSize = parcel.readInt()
                val ticketList = ArrayList<HsrTicket>(ticketListSize).apply {
                    for (i in 0 until ticketListSize) {
                        add(HsrTicket.CREATOR.createFromParcel(parcel))
                    }
                }

                val serviceClassSize = parcel.readInt()
                val serviceClassList = ArrayList<HsrServiceClass>(serviceClassSize).apply {
                    for (i in 0 until serviceClassSize) {
                        add(HsrServiceClass.CREATOR.createFromParcel(parcel))
                    }
                }

                val terms = parcel.readString()

                // terms is non-null in the constructor, so the string read from the parcel is
                // asserted non-null here.
                return HsrSearchData(trainDetailList, ticketList, serviceClassList, terms!!)
            }
        }
    }
}
