/*
 * Describes one tour-group order's detail response, which Gson fills from JSON by the key in each
 * @SerializedName, so property names can differ from the wire names. It nests the product, item
 * and passenger lists, invoice, sales data and the price breakdown.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

/**
 * Most fields are nullable; only orderNo and the Contact_Mark and Pay_Mark flags are declared
 * non-null.
 */
data class TourGroupOrderDetail(
    @SerializedName("Order_Status_Notice") val orderStatus: String?,
    @SerializedName("Contact_Mark") val isContactUsVisible: Boolean,
    @SerializedName("ATM_VirtualAccount") val ATMVirtualAccount: String?,
    @SerializedName("ATM_VirtualAccount_Copy") val ATMVirtualAccountCopy: String?,
    @SerializedName("Order_No") val orderNo: String,
    @SerializedName("Paid_Status") val paidStatus: String?,
    @SerializedName("Purchase_Service") val addOn: AddOnItem?,
    @SerializedName("Product") val product: TourGroupOrderProduct?,
    @SerializedName("Order_Detail_List") val detailList: List<TourGroupProductItem>?,
    @SerializedName("Passenger_List") val passengerList: List<TourGroupOrderDetailPassenger>?,
    @SerializedName("Buyer_Info") val buyer: String?,
    @SerializedName("Invoice_Data") val invoice: Invoice?,
    @SerializedName("Price_Detail") val price: TourGroupOrderDetailPrice?,
    @SerializedName("Sales_Data") val sales: SalesDetail?,
    @SerializedName("Pay_Mark") val isCanPay: Boolean
)
