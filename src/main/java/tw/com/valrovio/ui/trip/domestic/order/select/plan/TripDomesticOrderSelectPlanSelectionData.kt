/*
 * Packs the chosen plan into an Android Parcel and rebuilds it from one: an optional hotel list,
 * optional extension days, the tour options and the display data. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same sequence. Each nullable field gets
 * an int flag and then its value, each list gets its size and then its elements, and the display
 * data comes last.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.plan

import android.os.Parcel
import android.os.Parcelable

import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectHotelInfo
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTourOption
import kotlinx.parcelize.parcelableCreator

data class TripDomesticOrderSelectPlanSelectionData(
    val hotelList: List<TripDomesticOrderSelectHotelInfo>?,
    val extensionDays: Int?,
    val tourOptionList: List<TripDomesticOrderSelectTourOption>,
    val displayData: TripDomesticOrderSelectPlanDisplayData
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 means null and 1 means present, so a null list and an empty list stay
        // distinct: an empty list writes 1 and then a size of 0.
        if (hotelList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hotelList.size)
            hotelList.forEach { it.writeToParcel(dest, flags) }
        }

        if (extensionDays == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(extensionDays)
        }

        // tourOptionList cannot be null, so it gets no flag, only its size.
        dest.writeInt(tourOptionList.size)
        tourOptionList.forEach { it.writeToParcel(dest, flags) }

        displayData.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderSelectPlanSelectionData> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderSelectPlanSelectionData =
            TripDomesticOrderSelectPlanSelectionData(
                hotelList = if (parcel.readInt() == 0) {
                    null
                } else {
                    // List(n) calls the creator n times in a row, and each call consumes one
                    // hotel's fields from the current parcel position.
                    List(parcel.readInt()) { parcelableCreator<TripDomesticOrderSelectHotelInfo>().createFromParcel(parcel) }
                },
                extensionDays = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                tourOptionList = List(parcel.readInt()) { parcelableCreator<TripDomesticOrderSelectTourOption>().createFromParcel(parcel) },
                displayData = TripDomesticOrderSelectPlanDisplayData.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<TripDomesticOrderSelectPlanSelectionData?> =
            arrayOfNulls(size)
    }
}
