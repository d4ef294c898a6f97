/*
 * Gson-read delivery check result: a flag asking for user data changes, and the errors per order.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

data class HsrOrderDeliveryErrorInfo(
    @SerializedName("Error_Mark")
    val isNeedToModifyUserData: Boolean,
    @SerializedName("ErrorOrder_List")
    val errorList: List<HsrOrderDeliveryErrorType>,
)
