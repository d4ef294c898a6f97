/*
 * Wraps one line number string, sent under the Line_No key.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

data class CountryTravelTicketInitialPayItem(
    @SerializedName("Line_No")
    val payItem: String //每筆訂單的line no
)
