/*
 * Gson-mapped instalment tab with tab and sub titles, bank details nested as BankContent under
 * "TextContent", and a titled URL.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class Instalment(
    @SerializedName("TabTitle") val tabTitle: String,
    @SerializedName("SubTitle") val subTitle: String,
    @SerializedName("TextContent") val bankContent: BankContent,
    @SerializedName("UrlTitle") val urlTitle: String,
    @SerializedName("Url") val url: String
)
