/*
 * Carries a keyword search request whose fields Gson sends under the names given in
 * @SerializedName, and lets the request travel through an Android Parcel. writeToParcel writes the
 * fields in a fixed order, and the nested Creator reads them back in that same order, so the two
 * must always change together. Each nullable price and the condition list is written behind an int
 * flag (0 for null, 1 for present). Conditions are written through each
 * TourGroupConditionRequest's own writeToParcel and read back through its CREATOR.
 */
package tw.com.valrovio.api.request.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TourGroupKeywordListRequest(@SerializedName("KeyWord") private var keyword: String,
                                       @SerializedName("Start_Date") private var startDate: String?,
                                       @SerializedName("End_Date") private var endDate: String?,
                                       @SerializedName("Start_Price") private var startPrice: Int?,
                                       @SerializedName("End_Price") private var endPrice: Int?,
                                       @SerializedName("Condition") private var condition: List<TourGroupConditionRequest>?) : Parcelable {

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(keyword)
        dest.writeString(startDate)
        dest.writeString(endDate)
        // A plain writeInt cannot carry null, so a flag comes first: a start price of 500 writes 1
        // then 500, while null writes only 0.
        if (startPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(startPrice!!)
        }

        if (endPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(endPrice!!)
        }

        if (condition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the elements so the reader knows how many conditions to read;
            // an empty list writes 1 then 0, which keeps it distinct from null.
            dest.writeInt(condition!!.size)
            for (filter in condition!!) {
                filter.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<TourGroupKeywordListRequest> {
        override fun createFromParcel(parcel: Parcel): TourGroupKeywordListRequest {
            // The constructor makes keyword non-null, so writeToParcel always writes a string here
            // and the !! holds for parcels this class wrote.
            val keyword = parcel.readString()!!
            val startDate = parcel.readString()
            val endDate = parcel.readString()
            // The flag is read first, and the value is read only when the flag is non-zero, which
            // mirrors the writer; reading a value unconditionally would shift every later field.
            val startPrice = if (parcel.readInt() == 0) null else parcel.readInt()
            val endPrice = if (parcel.readInt() == 0) null else parcel.readInt()
            var condition: MutableList<TourGroupConditionRequest>? = null
            if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                // The list is presized to the written count; a count of 0 yields an empty list
                // rather than null.
                condition = ArrayList<TourGroupConditionRequest>(count)
                for (i in 0 until count) {
                    condition.add(TourGroupConditionRequest.CREATOR.createFromParcel(parcel))
                }
            }
            return TourGroupKeywordListRequest(keyword,
                                               startDate,
                                               endDate,
                                               startPrice,
                                               endPrice,
                                               condition)
        }

        override fun newArray(size: Int): Array<TourGroupKeywordListRequest?> {
            // The returned array has the requested size, and every element is null.
            return arrayOfNulls(size)
        }
    }

    fun getKeyword(): String {
        return keyword
    }

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun getStartDate(): String? {
        return startDate
    }

    fun setStartDate(startDate: String?) {
        this.startDate = startDate
    }

    fun getEndDate(): String? {
        return endDate
    }

    fun setEndDate(endDate: String?) {
        this.endDate = endDate
    }

    fun getStartPrice(): Int? {
        return startPrice
    }

    fun setStartPrice(startPrice: Int?) {
        this.startPrice = startPrice
    }

    fun getEndPrice(): Int? {
        return endPrice
    }

    fun setEndPrice(endPrice: Int?) {
        this.endPrice = endPrice
    }

    fun getCondition(): List<TourGroupConditionRequest>? {
        return condition
    }

    fun setCondition(condition: List<TourGroupConditionRequest>?) {
        this.condition = condition
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TourGroupKeywordListRequest> = Creator()
    }
}
