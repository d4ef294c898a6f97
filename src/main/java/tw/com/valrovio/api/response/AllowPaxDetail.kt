/*
 * Gson-parsed allowance end time, given twice (one copy for the UI and one for the mail API), plus
 * an order URL.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class AllowPaxDetail(
        @SerializedName("Allow_End_Time")
        val endTimeForUi: String,
        @SerializedName("Allow_End_Time_Mail")
        val endTimeForMailApi: String,
        @SerializedName("MyOrder_Url")
        val myOrderUrl: String
)
