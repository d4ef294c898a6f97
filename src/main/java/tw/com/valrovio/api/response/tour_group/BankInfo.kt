/*
 * Gson maps the JSON keys BankInfoText and BankInfoUrl onto these two bank fields.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class BankInfo(
        @SerializedName("BankInfoText")
        val bankContent: String,
        @SerializedName("BankInfoUrl")
        val bankInfoUrl: String
)
