/*
 * Gson response after a travel voucher is used, returning an error message and the updated voucher
 * list.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class CountryTravelTicketUseResponse(
    @SerializedName("Error_Message")
    val errorMessage: String,
    @SerializedName("Travel_Voucher_List")
    val countryTravelTicketList: List<CountryTravelTicketDetail>
) : BaseResponse()
