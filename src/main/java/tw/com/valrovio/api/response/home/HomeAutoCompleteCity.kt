/*
 * A city suggestion with a display title and City_Code, parsed by Gson.
 */
package tw.com.valrovio.api.response.home

import com.google.gson.annotations.SerializedName

data class HomeAutoCompleteCity(
    @SerializedName("Title")
    val title: String,
    @SerializedName("City_Code")
    val cityCode: String
)
