/*
 * Gson-mapped bank section: a list of bank strings with optional Content text.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class BankContent(
    @SerializedName("List")
    val bankList: List<String>,
    @SerializedName("Content")
    val content: String?
)
