/*
 * Gson maps a response's "Advantage_List" strings and "content" text onto two fields.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class FeaturesContent(
    @SerializedName("Advantage_List") val advantageList: @JvmSuppressWildcards List<String>,
    @SerializedName("content") val content: String
)
