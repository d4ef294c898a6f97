package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

/**
 * A label the server puts on a product entry of a home page ("ModuleProduct_List"): key is the
 * product (Hotel, AirTicket, ...), value the label text, empty or null when there is none.
 */
data class ModuleProduct(
    @SerializedName("Key")
    val key: String,
    @SerializedName("Value")
    val value: String?
)
