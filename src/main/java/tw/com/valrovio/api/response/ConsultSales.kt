package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * 客服專員類別
 *
 * @property salesUser 客服專員工號
 * @property salesName 客服專員名稱
 */
data class ConsultSales(
    @SerializedName("Sales_User")
    val salesUser: String,
    @SerializedName("Sales_Name")
    val salesName: String
)
