/*
 * Gson-mapped option tour entry made of the "OptionTourtitle" and "OptionTourcontent" values.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class InfoItem(
    @SerializedName("OptionTourtitle") val optionTourTitle: String,
    @SerializedName("OptionTourcontent") val optionTourContent: String
)
