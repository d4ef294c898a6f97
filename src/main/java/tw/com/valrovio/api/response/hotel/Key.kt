package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

/**
 * One key/value pair of a price's Key_List. The server sends it back unchanged in the room detail
 * and price detail requests, so the keys stay lowercase like HotelKey's.
 */
data class Key(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String
)
