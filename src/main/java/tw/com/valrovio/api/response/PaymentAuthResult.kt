/*
 * Gson model of a payment authorization result, holding a trade number, URLs for web, LINE Pay, 3D
 * Secure and redirect flows, remittance details, a status, an error message and a payer note. Only
 * tradeNo and payByCode are declared non-null, and every other field may be absent.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * Each property maps to the JSON key in its SerializedName annotation, so renaming a Kotlin
 * property leaves the wire format unchanged.
 */
data class PaymentAuthResult(
    @SerializedName("Return_Code")
    val resultCode: String?,

    @SerializedName("Trade_No")
    val tradeNo: Int,

    @SerializedName("Web_Url")
    val webUrl: String?,

    @SerializedName("WebView_Redirect_Url")
    val webRedirectUrl: String?,

    @SerializedName("LinePay_Url")
    val linePayUrl: String?,

    @SerializedName("SecureAuth_Url")
    val secure3DUrl: String?,

    @SerializedName("SecureAuth_Redirect_Url")
    val secure3DRedirectUrl: String?,

    @SerializedName("WebView_Frontend_Url")
    val webViewFrontEndUrl: String?,

    @SerializedName("Remittance_Info")
    val remittance: Remittance?,

    /**
     * 金流授權結果
     */
    @SerializedName("AuthorizeResult_Ifno")
    val status: PaymentResult?,

    @SerializedName("Error_Msg")
    val errorMsg: String?,

    @SerializedName("Send_Order_Mail")
    val sendOrderMailUrl: String?,

    /**
     * 線付狀況
     */
    @SerializedName("Orer_Receivable_Status")
    val mpPayStatus: String?,

    @SerializedName("Authorize_Result_Status")
    val mpIssueTicketMethod: String?,

    @SerializedName("Pay_By_Code")
    val payByCode: String,

    @SerializedName("ProxySwipe_Note")
    val payerWarmingMsg: String?
)
