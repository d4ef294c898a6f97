/*
 * Holds the order detail that Gson fills from the order-insert reply, mapping each JSON key to a
 * property. Several properties differ from their keys: JobRemark becomes productSummaryDetail,
 * NoticeRemark becomes ticketRule and Ticket_Total becomes originalPrice.
 */
package tw.com.valrovio.api.response.hsr

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import tw.com.valrovio.api.response.SendUrl

/**
 * Parcelize builds the parcel code from the constructor, so every property type, nested ones
 * included, must itself be Parcelable or a basic parcelable type. The three price fields stay
 * strings and are not parsed here.
 */
@Parcelize
data class HsrOrderInsertDetail(
        @SerializedName("ErrorPaxOrderInfo") val errorData: HsrOrderPassengerErrorInfo,
        @SerializedName("SendOrderMail") val sendOrderMail: SendUrl,
        @SerializedName("Pay_Mark") val payMark: Boolean,
        @SerializedName("Order_No") val orderNo: String,
        @SerializedName("Order_Remark") val orderRemark: String,
        @SerializedName("JobRemark") val productSummaryDetail: HsrOrderInsertSummaryDetail,
        @SerializedName("NoticeRemark") val ticketRule: HsrOrderTicketRule,
        @SerializedName("Ticket_Total") val originalPrice: String,
        @SerializedName("Promo_Discount") val discount: String,
        @SerializedName("Total_Retail_Price") val specialPrice: String,
        @SerializedName("Warning_Content") val warning: String
) : Parcelable
