/*
 * Groups optional ticket, train and rental details for a domestic trip order and writes them to a
 * Parcel by delegating to each element's own writeToParcel. Each of the three values is written as
 * a 0/1 presence flag, and lists then add their element count followed by the elements.
 * createFromParcel reads everything back in the same order. Elements carry no type information, so
 * the reader must know each element type, and any mismatch inside a child's write and read shifts
 * every later field.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class TripDomesticOrderSelectVehicleData(
    @SerializedName("Ticket_Info") val ticketInfo: TripDomesticOrderSelectTicketInfo?,
    @SerializedName("Train_Info") val trainInfoList: List<TripDomesticOrderSelectTrainInfo>?,
    @SerializedName("Rent_Info") val rentInfoList: List<TripDomesticOrderSelectCarRentalData>?,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag; lists also carry their size
        if (ticketInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The ticket is written inline rather than with writeParcelable, so no class name
            // comes before it. The reader therefore calls the creator directly.
            ticketInfo.writeToParcel(dest, flags)
        }
        if (trainInfoList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size follows the flag, so an empty list (flag 1, size 0) reads back as an empty
            // list and stays distinct from null (flag 0).
            dest.writeInt(trainInfoList.size)
            trainInfoList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (rentInfoList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rentInfoList.size)
            rentInfoList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<TripDomesticOrderSelectVehicleData> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderSelectVehicleData {
            return TripDomesticOrderSelectVehicleData(
                ticketInfo = if (parcel.readInt() == 0) null else parcelableCreator<TripDomesticOrderSelectTicketInfo>().createFromParcel(
                    parcel
                ),
                trainInfoList = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // List(size) calls the lambda once per index in order, so elements come back
                    // in the order forEach wrote them. For example, flag 1 and size 2 read two
                    // train entries.
                    List(size) {
                        TripDomesticOrderSelectTrainInfo.createFromParcel(parcel)
                    }
                },
                rentInfoList = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    List(size) {
                        TripDomesticOrderSelectCarRentalData.createFromParcel(parcel)
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<TripDomesticOrderSelectVehicleData?> {
            return arrayOfNulls(size)
        }
    }
}
