/*
 * Gson model mapping the same "Pic_Url" key into the nullable smallPicUrl.
 */
package tw.com.valrovio.model.ticket

import com.google.gson.annotations.SerializedName

data class TicketItemDetailSmallPic(
        @SerializedName("Pic_Url")
        val smallPicUrl: String?
)
