/*
 * Gson response to the first travel-voucher request, carrying an error message, a voucher remark
 * and the voucher list.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class CountryTravelTicketInitialResponse(
    @SerializedName("Error_Message")
    val couponErrorMsg: String,
    @SerializedName("Voucher_Remark")
    val note: String,
    @SerializedName("Travel_Voucher_List")
    val countryTravelTicketList: List<CountryTravelTicketDetail>
) : BaseResponse()
