/*
 * Holds the order-creation payload, whose JSON field names come from the SerializedName
 * annotations, and lets it pass between Android components as a Parcelable. writeToParcel writes
 * the fields in a fixed order, and CREATOR.createFromParcel reads them back in exactly that order,
 * so the two must always be changed together. Each list is written as an element count followed by
 * each element's own parcel data. Nullable lists get an extra 1/0 presence flag before the count.
 * Nested objects write and read themselves through their own writeToParcel and CREATOR.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 訂單建立-請求物件
 */
data class TripDomesticOrderCreateRequest(
    @SerializedName("Promo_Code")
    var promoCode: String,      // 優惠代碼
    @SerializedName("Cola_Coins")
    var colaCoins: Int, //*可用點數
    @SerializedName("Coins_Redeem_Mode")
    var coinsRedeemMode: String, //*點數兌換模式
    @SerializedName("Tour_No")
    val tourNo: Int, //*行程編號
    @SerializedName("Departure_Date")
    val departureDate: String, //*出發日期
    @SerializedName("Return_Date")
    val returnDate: String, //*回程日期
    @SerializedName("Buyer_Info")
    val buyerInfo: List<TripDomesticOrderCreateBuyerInfo>, //*購買旅遊人購客資訊
    @SerializedName("Extension_Days")
    val extensionDays: Int, //*延住天數
    @SerializedName("Vehicle_Selected")
    val vehicleData: TripDomesticOrderFillVehicleSelect, //*選擇車班
    @SerializedName("Hotel_List")
    val hotelList: List<TripDomesticOrderFillHotelInfo>?, //飯店選擇
    @SerializedName("Tour_Option_List")
    val tourOptionList: List<TripDomesticOrderCreateTourOption>, //*行程選項
    @SerializedName("Addon_Info")
    val addonInfo: List<TripDomesticOrderFillAddonDetail>?, //加購訂單
    @SerializedName("Subsidy_Info")
    val subsidyInfoList: List<TripDomesticOrderCreateSubsidyInfo>?, //補助金
    @SerializedName("Sales_Info")
    val salesInfo: TripDomesticOrderCreateSalesInfo, // 業務資訊
    @SerializedName("Order_Request")
    val orderRequest: String, // 訂單需求
    @SerializedName("Invoice_Info")
    val invoiceInfo: TripDomesticOrderCreateInvoiceInfo, //開立發票資訊
    @SerializedName("Pickup_Info")
    val pickupInfo: TripDomesticOrderCreatePickupInfo, //取件資訊
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TripDomesticOrderCreateRequest> {
        /**
         * String fields are read with !!, which throws if the parcel holds null at that position,
         * for example when read and write order no longer match.
         */
        override fun createFromParcel(parcel: Parcel) = TripDomesticOrderCreateRequest(
            promoCode = parcel.readString()!!,
            colaCoins = parcel.readInt(),
            coinsRedeemMode = parcel.readString()!!,
            tourNo = parcel.readInt(),
            departureDate = parcel.readString()!!,
            returnDate = parcel.readString()!!,
            buyerInfo = ArrayList<TripDomesticOrderCreateBuyerInfo>().apply {
                // Reads the count written before the buyers, then that many buyers. Two buyers
                // were written as 2, A, B; a count of 0 gives an empty list.
                repeat(parcel.readInt()) {
                    add(TripDomesticOrderCreateBuyerInfo.CREATOR.createFromParcel(parcel))
                }
            },
            extensionDays = parcel.readInt(),
            vehicleData = TripDomesticOrderFillVehicleSelect.CREATOR.createFromParcel(parcel),
            hotelList = if (parcel.readInt() == 0) null else ArrayList<TripDomesticOrderFillHotelInfo>().apply {
                // Runs only when the presence flag just read is nonzero. A flag of 0 yields null
                // and reads no count, matching the single 0 the writer emits.
                repeat(parcel.readInt()) {
                    add(TripDomesticOrderFillHotelInfo.CREATOR.createFromParcel(parcel))
                }
            },
            tourOptionList = ArrayList<TripDomesticOrderCreateTourOption>().apply {
                // This list has no presence flag, only a count, because the field is non-null.
                repeat(parcel.readInt()) {
                    add(TripDomesticOrderCreateTourOption.CREATOR.createFromParcel(parcel))
                }
            },
            addonInfo = if (parcel.readInt() == 0) null else ArrayList<TripDomesticOrderFillAddonDetail>().apply {
                // Same flag-then-count layout as hotelList.
                repeat(parcel.readInt()) {
                    add(TripDomesticOrderFillAddonDetail.CREATOR.createFromParcel(parcel))
                }
            },
            subsidyInfoList = if (parcel.readInt() == 0) null else ArrayList<TripDomesticOrderCreateSubsidyInfo>().apply {
                // Same flag-then-count layout as hotelList.
                repeat(parcel.readInt()) {
                    add(TripDomesticOrderCreateSubsidyInfo.CREATOR.createFromParcel(parcel))
                }
            },
            salesInfo = TripDomesticOrderCreateSalesInfo.CREATOR.createFromParcel(parcel),
            orderRequest = parcel.readString()!!,
            invoiceInfo = TripDomesticOrderCreateInvoiceInfo.CREATOR.createFromParcel(parcel),
            pickupInfo = TripDomesticOrderCreatePickupInfo.CREATOR.createFromParcel(parcel)
        )

        /**
         * Used by the platform to build typed arrays of this class; every slot starts as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<TripDomesticOrderCreateRequest>(size)
    }

    // 0 means the parcel carries no file descriptors.
    override fun describeContents() = 0
    // Every write here has a matching read at the same position in createFromParcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(promoCode)
        dest.writeInt(colaCoins)
        dest.writeString(coinsRedeemMode)
        dest.writeInt(tourNo)
        dest.writeString(departureDate)
        dest.writeString(returnDate)
        // The count goes first so the reader knows how many buyers follow.
        dest.writeInt(buyerInfo.size)
        buyerInfo.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(extensionDays)
        // Nested objects are written inline with no null marker, so these fields must stay
        // non-null.
        vehicleData.writeToParcel(dest, flags)
        // Three hotels are written as 1, 3, then the hotels; null is written as just 0. An empty
        // list is written as 1, 0 and reads back as an empty list, not null.
        hotelList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { info -> info.writeToParcel(dest, flags) }
        } ?: run { dest.writeInt(0) }
        dest.writeInt(tourOptionList.size)
        tourOptionList.forEach { it.writeToParcel(dest, flags) }
        // Same flag-then-count layout as hotelList.
        addonInfo?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { info -> info.writeToParcel(dest, flags) }
        } ?: run { dest.writeInt(0) }
        // Same flag-then-count layout as hotelList.
        subsidyInfoList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { info -> info.writeToParcel(dest, flags) }
        } ?: run { dest.writeInt(0) }
        salesInfo.writeToParcel(dest, flags)
        dest.writeString(orderRequest)
        invoiceInfo.writeToParcel(dest, flags)
        // This is the last field written. Any new field must be appended here and read at the same
        // point in createFromParcel.
        pickupInfo.writeToParcel(dest, flags)
    }
}
