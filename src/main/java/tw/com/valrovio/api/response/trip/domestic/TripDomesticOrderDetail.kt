/*
 * Carries the order detail payload that Gson maps from the JSON keys named in each
 * @SerializedName, and the commented groups follow the detail screen's blocks. Gson sets fields by
 * reflection, so a missing key can leave a property that is typed non-null holding null at
 * runtime, and a Boolean holding false.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * Only addOnInfo and emergencyContactList are declared nullable, so callers must check only those
 * two fields for absence. Every other missing value shows up later as an unexpected null instead
 * of an error during parsing.
 */
data class TripDomesticOrderDetail(
    @SerializedName("Order_No")
    val orderNo: String,
    @SerializedName("Order_Status")
    val orderStatus: String,
    @SerializedName("Contact_Mark")
    val isContactUsVisible: Boolean,
    @SerializedName("Paid_Status")
    val paidStatus: String,
    @SerializedName("Order_Status_Notice")
    val orderNotice: String,
    @SerializedName("ATM_VirtualAccount")
    val atmVirtualAccountInfoText: String,
    @SerializedName("ATM_VirtualAccount_Copy")
    val atmVirtualAccountInfoToCopy: String,
    @SerializedName("Pay_Mark")
    val isPayable: Boolean,
    //訂單備註區塊
    @SerializedName("Remark_List")
    val remarkInfoList: List<TripDomesticOrderDetailRemarkInfo>,
    //訂購人資料區塊
    @SerializedName("Buyer_Info")
    val buyerInfo: TripDomesticOrderDetailBuyerInfo,
    //行程明細區塊
    @SerializedName("Order_Summary")
    val orderSummary: TripDomesticOrderDetailOrderSummary,
    @SerializedName("Order_Detail_Info")
    val orderDetailList: List<TripDomesticOrderDetailTextInfo>,
    @SerializedName("Scheme_List")
    val schemeList: List<TripDomesticOrderDetailScheme>,
    @SerializedName("Addon_Info")
    val addOnInfo: TripDomesticOrderDetailAddonInfo?,
    @SerializedName("Emergency_Contact_List")
    val emergencyContactList: List<TripDomesticOrderDetailEmergencyContact>?,
    //價格明細區塊
    @SerializedName("Price_Detail_Info")
    val priceDetailInfo: TripDomesticOrderDetailPriceDetailInfo,
    //收據資料區塊
    @SerializedName("Invoice_Info")
    val invoiceText: String,
    //取件資料區塊
    @SerializedName("Pickup_Info")
    val pickupText: String,
    //聯絡業務區塊
    @SerializedName("Sales_Info")
    val salesText: String,
    @SerializedName("Order_Request")
    val orderRequest: String,
)
