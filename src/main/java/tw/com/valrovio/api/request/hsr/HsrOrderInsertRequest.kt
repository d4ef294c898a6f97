/*
 * Builds the order insert request body, sent as JSON through the Gson keys, and lets it travel in
 * a Parcel. The body carries ticket numbers, train details, time demands, passengers, and delivery
 * and contact data. Each list is flattened as an int count followed by its elements, each written
 * by the element's own writeToParcel. createFromParcel reads that same sequence back, so both
 * methods must keep one field order.
 */
package tw.com.valrovio.api.request.hsr

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.hsr.HsrOrderTimeType
import tw.com.valrovio.api.response.hsr.HsrTicketNos
import kotlinx.parcelize.parcelableCreator

data class HsrOrderInsertRequest(
    // 來源
    @SerializedName("Source") val source: String,
    // 票號資訊
    @SerializedName("FarePax_List") val ticketNos: List<HsrTicketNos>,
    // 車次資訊
    @SerializedName("Thsr_List") val ticketDetailList: List<HsrTicketDetail>,
    @SerializedName("InsertJobDemand_List") val otherTimeList: List<HsrOrderTimeType>,
    // 乘客資訊
    @SerializedName("TicketPax_List") val ticketPassengerList: List<HsrOrderInsertPassenger>,
    // 寄件方式名稱
    @SerializedName("Delivery_Name") val deliveryName: String,
    // 寄件方式代號
    @SerializedName("Delivery_Value") val deliveryType: String,
    // 分店代號
    @SerializedName("Store_Code") val storeCode: Int,
    // 聯絡人姓名
    @SerializedName("Receive_User") val user: String,
    // 聯絡人電話
    @SerializedName("Receive_Phone") val userPhoneNumber: String,
    // 郵遞區號
    @SerializedName("Zip_Code") val zipCode: String,
    // 縣市
    @SerializedName("Contact_Country") val zone: String,
    // 鄉鎮市區
    @SerializedName("Contact_Town") val town: String,
    // 寄送地址
    @SerializedName("Contact_Address") val address: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        // The size goes first so createFromParcel knows how many element records to read before
        // the next field begins.
        dest.writeInt(ticketNos.size); ticketNos.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(ticketDetailList.size); ticketDetailList.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(otherTimeList.size); otherTimeList.forEach { it.writeToParcel(dest, flags) }
        // For example, two passengers write 2 followed by two records of six strings each from
        // HsrOrderInsertPassenger.writeToParcel.
        dest.writeInt(ticketPassengerList.size); ticketPassengerList.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(deliveryName)
        dest.writeString(deliveryType)
        // storeCode is the only Int among the scalar fields, so it uses writeInt here and readInt
        // at the matching position when reading.
        dest.writeInt(storeCode)
        dest.writeString(user)
        dest.writeString(userPhoneNumber)
        dest.writeString(zipCode)
        dest.writeString(zone)
        dest.writeString(town)
        dest.writeString(address)
    }

    companion object CREATOR : Parcelable.Creator<HsrOrderInsertRequest> {
        /**
         * The non-null String fields are unwrapped with !!, so a parcel holding null in any of
         * those slots throws NullPointerException instead of building the request.
         */
        override fun createFromParcel(parcel: Parcel): HsrOrderInsertRequest {
            return HsrOrderInsertRequest(
                parcel.readString()!!,
                mutableListOf<HsrTicketNos>().apply {
                    // The range bound parcel.readInt() is evaluated once, before the loop body
                    // runs, so the count is consumed before the first element is read.
                    for (i in 0 until parcel.readInt()) add(HsrTicketNos.CREATOR.createFromParcel(parcel))
                },
                mutableListOf<HsrTicketDetail>().apply {
                    for (i in 0 until parcel.readInt()) add(HsrTicketDetail.CREATOR.createFromParcel(parcel))
                },
                mutableListOf<HsrOrderTimeType>().apply {
                    // HsrOrderTimeType's creator is obtained through parcelableCreator instead of
                    // a CREATOR reference. It must still read exactly what writeToParcel wrote at
                    // the otherTimeList position.
                    for (i in 0 until parcel.readInt()) add(parcelableCreator<HsrOrderTimeType>().createFromParcel(parcel))
                },
                mutableListOf<HsrOrderInsertPassenger>().apply {
                    for (i in 0 until parcel.readInt()) add(HsrOrderInsertPassenger.CREATOR.createFromParcel(parcel))
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * typed arrays.
         */
        override fun newArray(size: Int): Array<HsrOrderInsertRequest?> = arrayOfNulls(size)
    }
}
