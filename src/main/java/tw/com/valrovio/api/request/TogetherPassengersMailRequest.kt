/*
 * Gson-mapped body carrying an integer order number, recipient email addresses, an end-date string
 * and an order URL.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

data class TogetherPassengersMailRequest(
    @SerializedName("Order_No") var orderNo: Int,
    @SerializedName("Email_Address_Lists") var emailList: List<String>,
    @SerializedName("Allow_End_Date") var endTime: String,
    @SerializedName("MyOrder_Url") var myOrderUrl: String,
)
