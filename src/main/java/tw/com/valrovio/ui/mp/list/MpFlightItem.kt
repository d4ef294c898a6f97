/*
 * Holds one flight search result and moves it between Android components by writing its fields to
 * a Parcel and reading them back. writeToParcel writes the fields in a fixed order, putting a size
 * before each list and a 0/1 flag before each nullable value. The nested Creator reads them back
 * in exactly that order. Return-trip items are also MpFlightItem, so both sides call themselves
 * again for them.
 */
package tw.com.valrovio.ui.mp.list

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import tw.com.valrovio.api.response.mp.Flight
import tw.com.valrovio.api.response.mp.MpFareLabel
import tw.com.valrovio.api.response.mp.NextSegment

data class MpFlightItem(
    val departureTime: String,
    val destinationTime: String,
    val departureLocation: String,
    val destinationLocation: String,
    val durationTime: String,
    val transfer: String,
    val isDirectFlight: Boolean,
    val airLineImageUrl: String,
    val airLine: String,
    val airlineCode: String,
    val price: String,
    val segmentIndex: String,
    val departureDateTime: String,
    val dateVariation: String,
    val priceInt: Int,
    var returnTripFlightItemList: List<MpFlightItem>?,
    val breakDownNo: String?,
    val nextSegmentList: List<NextSegment>,
    val labelList: List<MpFareLabel?>,
    val flightList: List<Flight>,
) : Parcelable {
    /**
     * Each write here has a matching read at the same position in Creator.createFromParcel. Any
     * field added, removed or moved must change on both sides, or every later field is read from
     * the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(departureTime)
        dest.writeString(destinationTime)
        dest.writeString(departureLocation)
        dest.writeString(destinationLocation)
        dest.writeString(durationTime)
        dest.writeString(transfer)
        // Booleans are stored as an int, and the reader treats any non-zero value as true.
        dest.writeInt(if (isDirectFlight) 1 else 0)
        dest.writeString(airLineImageUrl)
        dest.writeString(airLine)
        dest.writeString(airlineCode)
        dest.writeString(price)
        dest.writeString(segmentIndex)
        dest.writeString(departureDateTime)
        dest.writeString(dateVariation)
        dest.writeInt(priceInt)
        // Copied to a local because a mutable property cannot be smart-cast; this also keeps the
        // null check and the loop on the same list.
        val returnTripFlightItemList = this.returnTripFlightItemList
        // The flag tells the reader whether a list follows: null writes just 0, while a two-item
        // list writes 1, then 2, then two nested item blocks.
        if (returnTripFlightItemList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(returnTripFlightItemList.size)
            for (item in returnTripFlightItemList) {
                item.writeToParcel(dest, flags)
            }
        }
        // Parcel.writeString accepts null, so a missing breakdown number comes back as null.
        dest.writeString(breakDownNo)
        dest.writeInt(nextSegmentList.size)
        for (item in nextSegmentList) {
            item.writeToParcel(dest, flags)
        }
        // Each label has its own presence flag, so [null, label] writes 2, 0, 1 and then the
        // label's fields.
        dest.writeInt(labelList.size)
        for (item in labelList) {
            if (item == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(flightList.size)
        for (item in flightList) {
            item.writeToParcel(dest, flags)
        }
    }

    /**
     * Zero means the parcel contains no file descriptors that need special handling.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MpFlightItem> {
        override fun createFromParcel(parcel: Parcel): MpFlightItem {

            val departureTime = parcel.readString()
            val destinationTime = parcel.readString()
            val departureLocation = parcel.readString()
            val destinationLocation = parcel.readString()
            val durationTime = parcel.readString()
            val transfer = parcel.readString()
            val isDirectFlight = parcel.readInt() != 0
            val airLineImageUrl = parcel.readString()
            val airLine = parcel.readString()
            val airlineCode = parcel.readString()
            val price = parcel.readString()
            val segmentIndex = parcel.readString()
            val departureDateTime = parcel.readString()
            val dateVariation = parcel.readString()
            val priceInt = parcel.readInt()
            // Mirrors the writer's flag: 0 gives null; otherwise a count follows, then that many
            // items read through CREATOR.
            val returnTripFlightItemList = if (parcel.readInt() == 0) {
                null
            } else {
                val items = parcel.readInt()
                ArrayList<MpFlightItem>(items).apply {
                    for (i in 0 until items) {
                        add(CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val breakDownNo = parcel.readString()
            val segmentCount = parcel.readInt()
            val nextSegmentItemList = ArrayList<NextSegment>(segmentCount).apply {
                for (i in 0 until segmentCount) {
                    add(NextSegment.CREATOR.createFromParcel(parcel))
                }
            }
            val labelCount = parcel.readInt()
            val labelList = ArrayList<MpFareLabel?>(labelCount).apply {
                for (i in 0 until labelCount) {
                    val label = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Gets MpFareLabel's Parcelable.Creator through kotlinx.parcelize.
                        parcelableCreator<MpFareLabel>().createFromParcel(parcel)
                    }
                    add(label)
                }
            }
            val flightCount = parcel.readInt()
            val flightItemList = ArrayList<Flight>(flightCount).apply {
                for (i in 0 until flightCount) {
                    add(Flight.createFromParcel(parcel))
                }
            }

            // The non-null assertions depend on the writer having stored non-null strings for
            // these fields; a parcel holding null there throws NullPointerException.
            return MpFlightItem(
                departureTime = departureTime!!,
                destinationTime = destinationTime!!,
                departureLocation = departureLocation!!,
                destinationLocation = destinationLocation!!,
                durationTime = durationTime!!,
                transfer = transfer!!,
                isDirectFlight = isDirectFlight,
                airLineImageUrl = airLineImageUrl!!,
                airLine = airLine!!,
                airlineCode = airlineCode!!,
                price = price!!,
                segmentIndex = segmentIndex!!,
                departureDateTime = departureDateTime!!,
                dateVariation = dateVariation!!,
                priceInt = priceInt,
                returnTripFlightItemList = returnTripFlightItemList,
                breakDownNo = breakDownNo,
                nextSegmentList = nextSegmentItemList,
                labelList = labelList,
                flightList = flightItemList
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<MpFlightItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MpFlightItem> = Creator()
    }
}
