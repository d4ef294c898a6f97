package tw.com.valrovio.ui.trip.domestic.order.select.transport

import android.os.Parcel
import android.os.Parcelable
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.model.KeyValue

class TripDomesticOrderSelectTransportPresenter : BasePresenter(), TripDomesticOrderSelectTransportContract.Presenter {
    private var vehicleType: String? = null

    data class TrainInfo(
        val trainNo: Int,
        val dayNo: Int,
        val trainType: KeyValue,
        val departurePlace: KeyValue,
        val arrivalPlace: KeyValue,
        val trainDate: KeyValue,
        val sectorRateNo: String,
        val trainText: String,
        val trainText2: String,
        val trainDescription: String,
        val departureTime: KeyValue,
        val arrivalTime: KeyValue,
        val searchTime: KeyValue?
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(trainNo)
                writeInt(dayNo)
                // Non-null KeyValue fields carry no presence flag; the read side reads exactly one
                // KeyValue for each.
                trainType.writeToParcel(parcel, flags)
                departurePlace.writeToParcel(parcel, flags)
                arrivalPlace.writeToParcel(parcel, flags)
                trainDate.writeToParcel(parcel, flags)
                writeString(sectorRateNo)
                writeString(trainText)
                writeString(trainText2)
                writeString(trainDescription)
                departureTime.writeToParcel(parcel, flags)
                arrivalTime.writeToParcel(parcel, flags)
                // A 0/1 flag comes before the optional searchTime so createFromParcel knows
                // whether a KeyValue follows. 0 means null.
                if (searchTime == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    searchTime.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Named CREATOR so Android's unparceling finds it as the static field.
         */
        companion object CREATOR : Parcelable.Creator<TrainInfo> {
            override fun createFromParcel(parcel: Parcel): TrainInfo {
                return with(parcel) {
                    // Fields are read in exactly the order writeToParcel writes them, so
                    // reordering either side shifts every later read.
                    TrainInfo(
                        readInt(), readInt(), KeyValue.CREATOR.createFromParcel(parcel),
                        KeyValue.CREATOR.createFromParcel(parcel),
                        KeyValue.CREATOR.createFromParcel(parcel), KeyValue.CREATOR.createFromParcel(parcel),
                        readString()!!, readString()!!, readString()!!, readString()!!,
                        KeyValue.CREATOR.createFromParcel(parcel), KeyValue.CREATOR.createFromParcel(parcel),
                        if (readInt() == 0) null else KeyValue.CREATOR.createFromParcel(parcel)
                    )
                }
            }

            override fun newArray(size: Int): Array<TrainInfo?> = arrayOfNulls(size)
        }
    }

    data class TransportResult(
        val vehicleType: String,
        val ticketInfo: TicketInfo?,
        val trainInfoList: List<TrainInfo>?,
        val rentInfoList: List<CarRentalData>?
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(vehicleType)
                if (ticketInfo == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    ticketInfo.writeToParcel(parcel, flags)
                }
                if (trainInfoList == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // The size goes before the items because List(readInt()) on the read side
                    // depends on it. An empty list writes 1 then 0, so it comes back empty, not
                    // null.
                    writeInt(trainInfoList.size)
                    trainInfoList.forEach { it.writeToParcel(parcel, flags) }
                }
                if (rentInfoList == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(rentInfoList.size)
                    rentInfoList.forEach { it.writeToParcel(parcel, flags) }
                }
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<TransportResult> {
            override fun createFromParcel(parcel: Parcel): TransportResult {
                return with(parcel) {
                    // Each presence flag is read before its payload, and Kotlin evaluates
                    // arguments left to right, which keeps these reads in step with the write
                    // order.
                    TransportResult(
                        readString()!!,
                        if (readInt() == 0) null else TicketInfo.CREATOR.createFromParcel(this),
                        if (readInt() == 0) null else List(readInt()) { TrainInfo.CREATOR.createFromParcel(this) },
                        if (readInt() == 0) null else List(readInt()) { CarRentalData.CREATOR.createFromParcel(this) }
                    )
                }
            }

            override fun newArray(size: Int): Array<TransportResult?> = arrayOfNulls(size)
        }
    }
}
