/*
 * Carries eleven values that Gson maps from JSON keys, and lets the object cross Android Parcel
 * boundaries. The parcel constructor and writeToParcel are a matched pair: ten strings in one
 * fixed order, then an int flag, then an optional nested Ecommerce payload. Android uses CREATOR
 * to rebuild instances, so any new field must be added to both sides at the same position.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TourGroupGA4Param(
        @SerializedName("Pattern_No")
        val patternNo: String,
        @SerializedName("Pattern_Name")
        val patternName: String,
        @SerializedName("Brand")
        val brand: String,
        @SerializedName("Category")
        val category: String,
        @SerializedName("LineCodeAndLineName")
        val lineCodeAndLineName: String,
        @SerializedName("RegionCodeAndRegionName")
        val regionCodeAndRegionName: String,
        @SerializedName("Departure_City")
        val departureCity: String,
        @SerializedName("Pattern_Code")
        val patternCode: String,
        @SerializedName("Retail_Price")
        val retailPrice: String,
        @SerializedName("Tour_Code")
        var tourCode: String,
        @SerializedName("Ecommerces")
        val ecommerce: Ecommerce?
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. Every readString result must be non-null,
     * because `!!` throws if a null string was written for any field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else Ecommerce.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(patternNo)
            writeString(patternName)
            writeString(brand)
            writeString(category)
            writeString(lineCodeAndLineName)
            writeString(regionCodeAndRegionName)
            writeString(departureCity)
            writeString(patternCode)
            writeString(retailPrice)
            writeString(tourCode)
            // The int flag tells the reader whether nested data follows. Null writes only 0, and
            // the reader then returns null without calling the nested creator; 1 is followed by
            // Ecommerce's own fields.
            if (ecommerce == null) writeInt(0) else {
                writeInt(1)
                ecommerce.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TourGroupGA4Param> {
        override fun createFromParcel(parcel: Parcel): TourGroupGA4Param = TourGroupGA4Param(parcel)
        override fun newArray(size: Int): Array<TourGroupGA4Param?> = arrayOfNulls(size)
    }
}
