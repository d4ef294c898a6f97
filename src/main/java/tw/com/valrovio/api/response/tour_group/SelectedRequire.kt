/*
 * Gson-parsed title and SelectedRequireItem list, both nullable, so callers must handle null for
 * either.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class SelectedRequire(
    @SerializedName("Title") val title: String?,
    @SerializedName("Illustrate_Detail") val requireList: List<SelectedRequireItem>?,
)
