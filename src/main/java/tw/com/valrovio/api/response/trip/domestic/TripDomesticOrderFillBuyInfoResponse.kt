/*
 * Holds the data returned for filling in a domestic trip order. Gson maps each JSON key named in
 * @SerializedName onto a Kotlin property. The properties nest the buyer form, passenger, hotel,
 * pickup, invoice and pricing objects declared alongside, and the class extends BaseResponse.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.cola_coin.ColaCoin

/**
 * Only the add-on list, coin and price info are declared nullable. Several property names differ
 * from their JSON keys, for example Other_Remark maps to otherDetail.
 */
data class TripDomesticOrderFillBuyInfoResponse(
    @SerializedName("Tour_Name")
    val tourName: String,
    @SerializedName("Tour_Date")
    val tourDate: String,
    @SerializedName("Order_Detail_List")
    val orderDetailList: List<TripDomesticOrderFillBuyInfoOrderDetail>,
    @SerializedName("Buyer_Info")
    val buyerInfo: TripDomesticOrderFillBuyerData,
    @SerializedName("Hotel_List")
    val hotelList: List<TripDomesticOrderFillHotelInfo>,
    @SerializedName("Pax_Info")
    val paxInfo: List<TripDomesticOrderFillPaxData>,
    @SerializedName("MyPax_List")
    val myPaxList: List<TripDomesticOrderFillMyPaxData>,
    @SerializedName("Addon_Info")
    val addOnProductDataList: List<TripDomesticOrderFillAddOnProductData>?,
    @SerializedName("Sales_Info")
    val salesInfo: TripDomesticOrderFillSalesInfo,
    @SerializedName("Other_Remark")
    val otherDetail: TripDomesticOrderFillOtherDetail,
    @SerializedName("Invoice_Info")
    val invoiceData: TripDomesticOrderFillInvoiceData,
    @SerializedName("Pickup_Info")
    val pickupInfoList: List<TripDomesticOrderFillPickupInfo>,
    @SerializedName("Cola_Coin")
    val colaCoin: ColaCoin?,
    @SerializedName("Price_Info")
    val priceInfo: TripDomesticOrderFillPriceInfo?
) : BaseResponse()
