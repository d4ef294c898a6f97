/*
 * One prediction entry: a place identifier plus its nested pair of display texts.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class PredictionItem(
    @SerializedName("place_id")
    val placeId: String,
    @SerializedName("structured_formatting")
    val structuredFormatting: StructuredFormatting
)
