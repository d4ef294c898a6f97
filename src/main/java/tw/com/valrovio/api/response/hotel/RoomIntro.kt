package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

/**
 * One row of a room's introduction ("Room_Intro"): a title and its content.
 */
data class RoomIntro(
    @SerializedName("Title")
    val title: String,
    @SerializedName("Content")
    val content: String
)
