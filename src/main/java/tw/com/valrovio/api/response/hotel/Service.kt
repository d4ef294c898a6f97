package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

/**
 * One facility or service of a hotel service category: its key (Room_Mark7, Service_Mark6...),
 * which picks the icon, and the text shown.
 */
data class Service(
    @SerializedName("Key")
    val key: String,
    @SerializedName("Value")
    val value: String
)
