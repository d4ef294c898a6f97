package tw.com.valrovio.api.request.tour_group

import com.google.gson.annotations.SerializedName

//傳送訂單資訊

data class TourGroupSendOrderRequest(
    @SerializedName("Tour_Code")
    val tour_Code: String,

    @SerializedName("Tour_Date")
    val tour_Date: String,

    @SerializedName("BuyerData")
    val buyerData: BuyerData,

    @SerializedName("PaxList")
    val paxList: List<PaxInsertData>,

    @SerializedName("PaxNumber")
    val paxNumber: List<PaxNumber>,

    @SerializedName("RoomData")
    val roomData: List<RoomData>,

    @SerializedName("RoomConfiguration")
    val roomConfiguration: List<RoomConfigurationRequest>,

    @SerializedName("CruiseRoomList")
    val cabinConfiguration: List<Cabin>,

    @SerializedName("Require")
    val require: Require,

    @SerializedName("RequireText")
    val requireText: String,

    @SerializedName("Promo_Code")
    val promoCode: String?,

    @SerializedName("Price_No")
    val hotelCode: Int?,

    @SerializedName("Cnb_Difference")
    val cnb: Int?,

    @SerializedName("Price_Pax")
    val pricePax: Int?,

    @SerializedName("Sales_User")
    val salesUser: String,

    @SerializedName("Sales_Group_Code")
    val salesGroupCode: String,

    @SerializedName("Sales_Product_Name")
    val salesProductName: String,

    @SerializedName("Cola_Coins")
    var colaCoins: Int?,

    @SerializedName("Coins_Redeem_Mode")
    var coinsRedeemMode: String

)
