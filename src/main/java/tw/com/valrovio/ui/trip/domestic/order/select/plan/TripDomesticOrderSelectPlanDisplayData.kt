/*
 * Carries a plan summary across Android parcels: the package type, the extension days text, an
 * optional hotel list and the tour option list. The parcel constructor reads fields in exactly the
 * order writeToParcel writes them. Nested items serialize themselves through their own CREATORs.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.plan

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectPlanPackageType

data class TripDomesticOrderSelectPlanDisplayData(
    val packageType: TripDomesticOrderSelectPlanPackageType,
    val extensionDaysText: String,
    val hotelList: List<TripDomesticOrderSelectPlanHotelDisplay>?,
    val tourOptionList: List<TripDomesticOrderSelectPlanTourOptionDisplay>
) : Parcelable {
    /**
     * The read order must match writeToParcel: type name, text, hotel flag with count and items,
     * then tour count and items.
     */
    constructor(parcel: Parcel) : this(
        TripDomesticOrderSelectPlanPackageType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        // A leading 0 marks a null hotel list
        if (parcel.readInt() != 0) {
            parcel.run {
                val list = ArrayList<TripDomesticOrderSelectPlanHotelDisplay>()
                repeat(readInt()) {
                    list.add(TripDomesticOrderSelectPlanHotelDisplay.CREATOR.createFromParcel(parcel))
                }
                list
            }
        } else {
            null
        },
        parcel.run {
            val list = ArrayList<TripDomesticOrderSelectPlanTourOptionDisplay>()
            repeat(readInt()) {
                list.add(TripDomesticOrderSelectPlanTourOptionDisplay.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageType.name)
        parcel.writeString(extensionDaysText)
        // The flag keeps null apart from empty: two hotels write 1, 2 and then each item, while
        // null writes only 0.
        if (hotelList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hotelList.size)
            hotelList.forEach { it.writeToParcel(parcel, flags) }
        }
        // The tour list has no null flag; an empty list writes just 0.
        parcel.writeInt(tourOptionList.size)
        tourOptionList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderSelectPlanDisplayData> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderSelectPlanDisplayData {
            return TripDomesticOrderSelectPlanDisplayData(parcel)
        }

        override fun newArray(size: Int): Array<TripDomesticOrderSelectPlanDisplayData?> {
            return arrayOfNulls(size)
        }
    }

}
