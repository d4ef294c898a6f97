/*
 * Holds the Gson models for member order data, with Order only grouping them as nested types. Gson
 * matches each JSON key through its SerializedName annotation, so the Kotlin property names can
 * differ from the keys. Because Gson can build objects without calling the Kotlin constructor, a
 * non-null property may still end up null when its key is missing.
 */
package tw.com.valrovio.model.member

import com.google.gson.annotations.SerializedName

/**
 * Order has no members of its own, so code refers to the models as Order.TourPartnerSetting and
 * Order.OrderListItem.
 */
class Order {

    /**
     * Tour partner payment settings, where the nullable fields may be absent from the response and
     * only allowPaxMark and myOrderURL are declared non-null.
     */
    data class TourPartnerSetting(
            // 允許補刷卡
            @SerializedName("Allow_Pax_Mark")
            val allowPaxMark: Boolean,
            // 允許刷卡期限
            @SerializedName("Allow_Pax_Unit")
            val allowDay: Int?,
            // 允許使用的付款
            @SerializedName("Allow_Pax_Code")
            val allowCode: String?,
            // 允許開始時間
            @SerializedName("Allow_Start_Time")
            val startTime: String?,
            // 允許結束時間
            @SerializedName("Allow_End_Time")
            val endTime: String?,
            // 使用截止日List
            @SerializedName("PaxSelectUnit_List")
            val allDayList: List<Int>?,
            // 允許補刷卡備註
            @SerializedName("Pax_Pay_Remark")
            val paxPayMemo: String?,
            // 我的訂單網址
            @SerializedName("MyOrder_Url")
            val myOrderURL: String
    )

    /**
     * One order in the member order list. Amounts and dates such as receivable and paymentDeadline
     * are kept as strings as received, orderNo is the only numeric field, and the nested lists
     * hold the travel info and links.
     */
    data class OrderListItem(
            // 旅遊資訊清單
            @SerializedName("Info_List")
            val infoList: List<MemberOrderInfo>,
            // 訂單狀態
            @SerializedName("Order_Status")
            val status: String,
            // 訂單備註
            @SerializedName("Order_Remark")
            val remark: String,
            // 連結類型
            @SerializedName("Link_Type")
            val linkType: String,
            // 應收金額
            @SerializedName("Order_Receivable")
            val receivable: String,
            // 應付款日
            @SerializedName("Payment_Deadline")
            val paymentDeadline: String,
            // 訂單編號
            @SerializedName("Order_No")
            val orderNo: Int,
            // 訂單輸入日
            @SerializedName("Order_Input_Time")
            val inputTime: String,
            // 出發日
            @SerializedName("Departure_Date")
            val departureDate: String,
            @SerializedName("Sales_Name")
            val salesName: String,
            @SerializedName("Sales_Phone")
            val salesPhone: String,
            // 文件標記
            @SerializedName("File_Mark")
            val fileMark: Boolean,
            // 文件名稱
            @SerializedName("File_Name")
            val fileName: String,
            // 刷卡狀態
            @SerializedName("Pay_Status")
            val payStatus: String,
            // 是否可付款
            @SerializedName("Pay_Mark")
            val payMark: Boolean,
            // 訂單連結清單
            @SerializedName("Link_List")
            val linkList: List<MemberOrderLinkItem>,
            // 連接訂單清單
            @SerializedName("OtherOrder_Link")
            val otherOrderLinkList: List<MemberOtherOrderLinkItem>,
            // 出發狀態
            @SerializedName("Status_Mark")
            val statusMark: String
    )
}
