package tw.com.valrovio.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 商品購物類別
 *
 * @property ticketName 商品類別
 * @property useRemark 使用說明
 * @property noticeRemark 注意事項
 * @property returnRule 退票規則
 * @property fareList 票券類別
 * @property sessionDataList 票券期間
 */
@Parcelize
data class ResultItem(
    @SerializedName("Ticket_Name")
    val ticketName: String,
    @SerializedName("Use_Remark")
    val useRemark: String,
    @SerializedName("Notice_Remark")
    val noticeRemark: String,
    @SerializedName("Return_Rule")
    val returnRule: String,
    @SerializedName("Fare_List")
    val fareList: List<TicketOrderFare>,
    @SerializedName("ApiShowTimeList")
    val sessionDataList: List<TicketOrderResultSessionData>?
) : Parcelable
