/*
 * Gson maps Error_Message to errorMessage and the Travel_Voucher_List array to
 * countryTravelTicketList, one CountryTravelTicketDetail per entry.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class CountryTravelTicketCheckResponse(
    @SerializedName("Error_Message")
    val errorMessage: String,
    @SerializedName("Travel_Voucher_List")
    val countryTravelTicketList: List<CountryTravelTicketDetail>
) : BaseResponse()
