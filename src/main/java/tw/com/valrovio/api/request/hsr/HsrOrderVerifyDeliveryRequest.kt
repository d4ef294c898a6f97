/*
 * Carries the order details checked before delivery, including tickets, fare passengers, extra
 * time demands, and recipient and address data. Gson serializes it to JSON using the
 * SerializedName keys. As a Parcelable, writeToParcel writes the fields in a fixed order, with
 * each list preceded by its size. Creator.createFromParcel reads the fields back in exactly that
 * order, so any change on one side must be mirrored on the other. Nested items are written with
 * their own parcel code.
 */
package tw.com.valrovio.api.request.hsr

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.hsr.HsrOrderTimeType
import tw.com.valrovio.api.response.hsr.HsrTicketNos
import kotlinx.parcelize.parcelableCreator

/**
 * zipCode and town are the only nullable fields; every other field must hold a value when it is
 * read from a parcel.
 */
data class HsrOrderVerifyDeliveryRequest(
    @SerializedName("Source")
    val source: String,
    @SerializedName("FarePax_List")
    val ticketNosList: List<HsrTicketNos>,
    @SerializedName("Thsr_List")
    val selectedTicketList: List<HsrTicketDetail>,
    @SerializedName("InsertJobDemand_List")
    val otherTimeList: List<HsrOrderTimeType>,
    @SerializedName("Delivery_Name")
    val deliveryName: String,
    @SerializedName("Delivery_Value")
    val deliveryValue: String,
    @SerializedName("Store_Code")
    val storeCode: Int,
    @SerializedName("Receive_User")
    val user: String,
    @SerializedName("Receive_Phone")
    val phoneNumber: String,
    @SerializedName("Zip_Code")
    val zipCode: String?,
    @SerializedName("Contact_Country")
    val zone: String,
    @SerializedName("Contact_Town")
    val town: String?,
    @SerializedName("Contact_Address")
    val address: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        // The size prefix tells the reader how many entries follow, so two ticket entries are
        // written as 2 and then each entry's fields in turn.
        dest.writeInt(ticketNosList.size)
        for (ticketNos in ticketNosList) {
            ticketNos.writeToParcel(dest, flags)
        }
        dest.writeInt(selectedTicketList.size)
        for (ticketDetail in selectedTicketList) {
            ticketDetail.writeToParcel(dest, flags)
        }
        dest.writeInt(otherTimeList.size)
        // These entries are read back through parcelableCreator rather than a CREATOR field, so
        // that creator must read what writeToParcel writes here.
        for (orderTime in otherTimeList) {
            orderTime.writeToParcel(dest, flags)
        }
        dest.writeString(deliveryName)
        dest.writeString(deliveryValue)
        dest.writeInt(storeCode)
        dest.writeString(user)
        dest.writeString(phoneNumber)
        // writeString accepts null, so a missing zipCode or town goes through the parcel as null.
        dest.writeString(zipCode)
        dest.writeString(zone)
        dest.writeString(town)
        dest.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HsrOrderVerifyDeliveryRequest> {
        override fun createFromParcel(parcel: Parcel): HsrOrderVerifyDeliveryRequest {
            // The !! throws NullPointerException if a null string was written where this field
            // expects a value, or if the reads fall out of step with the writes.
            val source = parcel.readString()!!
            val ticketNosCount = parcel.readInt()
            // The capacity is preset from the count, and repeat reads exactly that many entries; a
            // count of zero gives an empty list.
            val ticketNosList = ArrayList<HsrTicketNos>(ticketNosCount).apply {
                repeat(ticketNosCount) {
                    add(HsrTicketNos.CREATOR.createFromParcel(parcel))
                }
            }
            val ticketDetailCount = parcel.readInt()
            val selectedTicketList = ArrayList<HsrTicketDetail>(ticketDetailCount).apply {
                repeat(ticketDetailCount) {
                    add(HsrTicketDetail.CREATOR.createFromParcel(parcel))
                }
            }
            val orderTimeCount = parcel.readInt()
            val otherTimeList = ArrayList<HsrOrderTimeType>(orderTimeCount).apply {
                repeat(orderTimeCount) {
                    add(parcelableCreator<HsrOrderTimeType>().createFromParcel(parcel))
                }
            }
            // The remaining arguments are read inline, and Kotlin evaluates them left to right,
            // which matches the write order from deliveryName to address.
            return HsrOrderVerifyDeliveryRequest(
                source,
                ticketNosList,
                selectedTicketList,
                otherTimeList,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HsrOrderVerifyDeliveryRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when it rebuilds the
         * object from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HsrOrderVerifyDeliveryRequest> = Creator()
    }
}
