/*
 * Gson model that pairs an image path with its text content, read from the Image_Path and Content
 * keys.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

data class IntroduceItem(
    @SerializedName("Image_Path")
    val image: String,
    @SerializedName("Content")
    val imageContent: String
)
