/*
 * Holds one consultation log that Gson parses from keys such as Consult_No and Consult_Detail, and
 * makes it Parcelable so it can be passed between Android components. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order: number, binding flag, detail
 * list, service list, end flag, message list. Each list is rebuilt by reading its count and then
 * calling the element type's CREATOR that many times, so each element type's own write and read
 * must match too.
 */
package tw.com.valrovio.api.response.member

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ConsultLogDetail(
    @SerializedName("Consult_No")
    val consultNo: Int,
    @SerializedName("Binding_Mark")
    val bindingMark: Boolean,
    @SerializedName("Consult_Detail")
    val consultDetail: List<ConsultDetail>,
    @SerializedName("Services")
    val services: List<Service>,
    @SerializedName("End_Mark")
    val endMark: Boolean,
    @SerializedName("Message")
    val message: List<Message>
) : Parcelable {

    // Lists are written as a count followed by each element's own parcel data
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(consultNo)
        // Booleans are stored as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        parcel.writeInt(if (bindingMark) 1 else 0)
        parcel.writeInt(consultDetail.size)
        for (detail in consultDetail) {
            detail.writeToParcel(parcel, flags)
        }
        parcel.writeInt(services.size)
        for (service in services) {
            service.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (endMark) 1 else 0)
        parcel.writeInt(message.size)
        for (item in message) {
            item.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the values back in exactly the order they were written. Changing one side without the
     * other shifts every later read, so the wrong bytes land in later fields.
     */
    class Creator : Parcelable.Creator<ConsultLogDetail> {
        override fun createFromParcel(parcel: Parcel): ConsultLogDetail {
            val consultNo = parcel.readInt()
            val bindingMark = parcel.readInt() != 0
            val detailCount = parcel.readInt()
            // The count is used to presize the list. With a count of 0 the repeat body never runs,
            // so an empty list results.
            val consultDetail = ArrayList<ConsultDetail>(detailCount)
            repeat(detailCount) {
                consultDetail.add(ConsultDetail.CREATOR.createFromParcel(parcel))
            }
            val serviceCount = parcel.readInt()
            val services = ArrayList<Service>(serviceCount)
            repeat(serviceCount) {
                services.add(Service.CREATOR.createFromParcel(parcel))
            }
            val endMark = parcel.readInt() != 0
            val messageCount = parcel.readInt()
            val message = ArrayList<Message>(messageCount)
            repeat(messageCount) {
                message.add(Message.CREATOR.createFromParcel(parcel))
            }
            return ConsultLogDetail(consultNo, bindingMark, consultDetail, services, endMark, message)
        }

        override fun newArray(size: Int): Array<ConsultLogDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsultLogDetail> = Creator()
    }
}
