/*
 * Gson model pairing an optional title with optional content text.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class PromoRepeat(

        @SerializedName("Title") val title: String?,

        @SerializedName("Content") val content: String?

)
