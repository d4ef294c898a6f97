/*
 * Gson fills countryList from the JSON Country_List array of Country entries.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.model.ticket.Country

data class CountryResponse(
        @SerializedName("Country_List")
        val countryList: List<Country>
) : BaseResponse()
