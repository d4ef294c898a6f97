/*
 * Gson model holding a single nullable picture URL read from "Pic_Url".
 */
package tw.com.valrovio.model.ticket

import com.google.gson.annotations.SerializedName

data class TicketItemDetailPic(
        @SerializedName("Pic_Url")
        val picUrl: String?
)
