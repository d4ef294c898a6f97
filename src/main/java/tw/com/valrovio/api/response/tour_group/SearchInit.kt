/*
 * Holds a Gson-parsed search setup response and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the tour type first. Each list follows as a count and then its
 * elements. Each nullable object follows as a 0/1 presence flag and then its contents. CREATOR
 * reads the same fields in the same order, so the two methods must change together.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SearchInit(
    @SerializedName("Tour_Type") val tourType: String,
    @SerializedName("DepartureCity_List") val departureCityList: List<DepartureCity>,
    @SerializedName("Region_List") val destinationCityList: List<RegionList>,
    @SerializedName("ProductType_List") val productTypeList: List<ProductType>,
    @SerializedName("DepartureDate_Range") val departureDateRange: DepartureDateRange?,
    @SerializedName("Special_Setting") val specialSetting: SpecialSetting?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchInit> = object : Parcelable.Creator<SearchInit> {
            // Reads fields in the exact order writeToParcel writes them, since any mismatch
            // misaligns every later read. The !! asserts the tour type, which readString types as
            // nullable.
            override fun createFromParcel(parcel: Parcel) = SearchInit(
                tourType = parcel.readString()!!,
                departureCityList = ArrayList<DepartureCity>().apply {
                    // The count written before each list sets how many elements are read, so a
                    // count of zero gives an empty list.
                    repeat(parcel.readInt()) {
                        add(DepartureCity.CREATOR.createFromParcel(parcel))
                    }
                },
                destinationCityList = ArrayList<RegionList>().apply {
                    repeat(parcel.readInt()) {
                        add(RegionList.CREATOR.createFromParcel(parcel))
                    }
                },
                productTypeList = ArrayList<ProductType>().apply {
                    repeat(parcel.readInt()) {
                        add(ProductType.CREATOR.createFromParcel(parcel))
                    }
                },
                departureDateRange = parcel.run {
                    // A 0 flag means the value was null when written; any other flag means the
                    // nested object follows.
                    if (readInt() == 0) null else DepartureDateRange.CREATOR.createFromParcel(
                        this
                    )
                },
                specialSetting = parcel.run {
                    if (readInt() == 0) null else SpecialSetting.CREATOR.createFromParcel(this)
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<SearchInit?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tourType)
        dest.writeInt(departureCityList.size)
        departureCityList.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(destinationCityList.size)
        destinationCityList.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(productTypeList.size)
        productTypeList.forEach {
            it.writeToParcel(dest, flags)
        }
        // Writes a presence flag before each nullable field, so a null range becomes a single 0
        // with nothing after it.
        if (departureDateRange == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            departureDateRange.writeToParcel(dest, flags)
        }
        if (specialSetting == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            specialSetting.writeToParcel(dest, flags)
        }
    }
}
