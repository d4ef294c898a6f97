package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * 旅行券檢查回傳內容
 *
 * @property code 旅行券序號
 * @property idLastFour 身分證後四碼
 * @property isUsing 序號是否可用
 * @property isUsed 序號是否已使用
 * @property errorMsg 檢查序號是否可用的錯誤訊息
 */
data class CountryTravelTicketDetail(
    @SerializedName("Voucher_Code")
    val code: String,
    @SerializedName("Identify_Last_Four")
    val idLastFour: String,
    @SerializedName("Using_Mark")
    var isUsing: Boolean,
    @SerializedName("Used_Mark")
    val isUsed: Boolean,
    @SerializedName("Error_Message")
    val errorMsg: String

)
