/*
 * Holds one ticket item's detail as parsed from JSON by Gson, with each constructor property bound
 * to a response key through @SerializedName. It groups picture lists, fares, places, link and
 * extra-field lists, popular tickets, label types and GA4 parameters with the item's text remarks
 * and boolean marks. No logic runs here: the class only carries the parsed values, and as a data
 * class it gets value-based equals, hashCode, copy and component functions.
 */
package tw.com.valrovio.model.ticket

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.ticket.TicketGA4Param

data class TicketItemDetail(

        @SerializedName("Pic_List")
        val ticketItemDetailPicList: List<TicketItemDetailPic>?,

        @SerializedName("Small_Pic_List")
        val ticketItemDetailSmallPicList: List<TicketItemDetailSmallPic>?,

        @SerializedName("Fare_List")
        val fareList: List<FareItem>,

        @SerializedName("Delivery_Type")  // 配送方式
        val deliveryMethod: String?,

        @SerializedName("Place_List")    // 0/M
        val placeList: List<PlaceItem>,

        @SerializedName("Ticket_Name")   //  區域名
        val ticketName: String?,

        @SerializedName("Item_Name")     //  票卷名
        val itemName: String?,

        @SerializedName("Ticket_Brief")  //  票提示
        val ticketBrief: String?,

        @SerializedName("Item_Remark")   //  票注意事項
        val itemRemark: String?,

        @SerializedName("Use_Remark")    //  使用注意事項
        val useRemark: String?,

        @SerializedName("Nationality_Notice")    //  國籍限制
        val nationalityNotice: String?,

        @SerializedName("Notice_Remark")   //   注意事項
        val noticeRemark: String?,

        @SerializedName("Return_Rule")   //  退票日期
        val returnRule: String?,

        @SerializedName("Trace_Mark")
        val traceMark: Boolean,

        @SerializedName("Trace_No")   // 行程代碼
        val traceNo: String?,


        @SerializedName("LinkInfo_List")    //  內聯連結  0/M
        val linkInfoList: List<TicketDetailLinkInfo>,

        @SerializedName("ItemExField_List")    //  0/M
        val exFieldList: List<TicketItemDetailExField>,

        @SerializedName("Promotion_Remark")   //  優惠提示
        val promotionRemark: String?,

        @SerializedName("Share_Url")   //  分享連結
        val shareUrl: String?,

        @SerializedName("Period_Addon_Mark")
        val isNotShowPrice: Boolean?,

        @SerializedName("English_Name")   //  英文名稱
        val itemEnglishName: String?,

        @SerializedName("Account_Type")   //  活動類型
        val productType: String?,

        @SerializedName("City_Code")   //  城市代碼
        val cityCode: String,

        @SerializedName("PopularTicket_List")   //  最受歡迎商品
        val hotList: List<HotTicket>,

        @SerializedName("Date_Mark")
        val dateMark: Boolean,

        @SerializedName("ShowTime_Mark")
        val showTimeMark: Boolean,

        @SerializedName("Forbid_Start_Remark")
        val notYetToSell: String,

        @SerializedName("TicketItem_Type_List")
        val ticketLabelList: List<TicketItemLabel>?,

        @SerializedName("GA4")
        val ticketGA4Param: TicketGA4Param?,
)
