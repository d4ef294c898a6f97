/*
 * Gson model for a promotion's bar title, heading and body text, all declared as non-null strings.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class Promotion(

        @SerializedName("barTitle") val barTitle: String,

        @SerializedName("PromotionTitle") val promotionTitle: String,

        @SerializedName("PromotionText") val promotionText: String

)
