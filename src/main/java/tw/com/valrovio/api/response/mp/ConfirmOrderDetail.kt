package tw.com.valrovio.api.response.mp

import com.google.gson.annotations.SerializedName

/**
 * The data the server checked before the order is placed, shown back to the user in the recheck
 * dialog. orderRemark is a var: a repeat or redundancy warning from place-order replaces it before
 * the dialog is shown again.
 */
data class ConfirmOrderDetail(
    @SerializedName("Title") val title: String,
    @SerializedName("Sub_Title") val subTitle: String,
    @SerializedName("Email") val email: String,
    @SerializedName("Phone_Number") val phoneNumber: String,
    @SerializedName("Agree_Remark") val agreeRemark: String,
    @SerializedName("Order_Remark") var orderRemark: String,
    @SerializedName("Pax_List") val paxList: List<MpBookingCheckOrderDataPax>
)
