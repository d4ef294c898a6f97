/*
 * Request body whose only content is the key list, which Gson sends as Key_List.
 */
package tw.com.valrovio.api.request.hotel

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.hotel.Key

data class HotelRoomDetailRequest(

    @SerializedName("Key_List")
    val keyList: List<Key>
)
