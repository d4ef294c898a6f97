/*
 * Carries the filter menu data (airlines, a low-cost mark and transit conditions) as a Gson-mapped
 * Parcelable. writeToParcel and the Parcel constructor use the same order: airline list, flag,
 * transit list. Each list is written as a 0/1 presence flag, then a size, then its elements, which
 * are read back through their own CREATOR.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * - 選單資料
 */
data class FilterDetail(
    /** 航空列表 */
    @field:SerializedName("Airline_List")
    val airlineList: List<Airline>?,
    /** 是否有低成本 */
    @field:SerializedName("Lcc_Mark")
    val isLcc: Boolean,
    /** 過境情況列表 */
    @field:SerializedName("TransitCondition_List")
    val transitConditionList: List<TransitCondition>?,
) : Parcelable {

    /**
     * Kotlin evaluates constructor arguments left to right, so the three reads happen in write
     * order. run lets readInt be called on the parcel directly.
     */
    @Suppress("DEPRECATION")
    constructor(parcel: Parcel) : this(parcel.run {
        if (readInt() == 0) null
        else ArrayList<Airline>().apply {
            repeat(readInt()) { this += Airline.CREATOR.createFromParcel(parcel) }
        }
    }, parcel.readInt() != 0, parcel.run {
        if (readInt() == 0) null
        else ArrayList<TransitCondition>().apply {
            repeat(readInt()) { this += TransitCondition.CREATOR.createFromParcel(parcel) }
        }
    })

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, two airlines write 1, 2 and then each airline's own fields. A null list
        // writes only 0.
        if (airlineList == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(airlineList.size)
            airlineList.forEach { it.writeToParcel(parcel, flags) }
        }
        // The Boolean goes out as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(
            if (isLcc) 1
            else 0
        )
        if (transitConditionList == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(transitConditionList.size)
            transitConditionList.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object {
        @field:Suppress("JoinDeclarationAndAssignment")
        @JvmField val CREATOR: Parcelable.Creator<FilterDetail>

        init {
            CREATOR = object : Parcelable.Creator<FilterDetail> {
                override fun createFromParcel(parcel: Parcel) = FilterDetail(parcel)
                override fun newArray(size: Int) = arrayOfNulls<FilterDetail>(size)
            }
        }
    }
}
