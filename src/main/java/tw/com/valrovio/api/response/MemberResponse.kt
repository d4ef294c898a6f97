/*
 * Gson maps the member home payload: login state, section titles with boolean marks, time strings,
 * and service areas that each hold MemberService links.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * Only passbookLastUpdate is nullable, and the time fields are kept as unparsed strings.
 */
data class MemberResponse(
    @SerializedName("Login_Mark") val loginMark: Boolean,
    @SerializedName("Title_Text") val memberTitle: String,
    @SerializedName("Order_Text") val orderListTitle: String,
    @SerializedName("Order_NoPay_Mark") val orderListMark: Boolean,
    @SerializedName("Product_Trace_Text") val traceListTitle: String,
    @SerializedName("Product_Trace_FinalTime") val traceListLastClickTime: String,
    @SerializedName("Coin_Text") val passbookTitle: String,
    @SerializedName("Coin_Text_Mark") val passbookMark: Boolean,
    @SerializedName("Coin_Detail_FinalTime") val passbookLastUpdate: String?,
    @SerializedName("Service_List") val serviceAreaList: List<MemberServiceArea>
) : BaseResponse()
