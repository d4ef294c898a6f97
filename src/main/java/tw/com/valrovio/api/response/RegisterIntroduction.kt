/*
 * Gson maps one introduction entry: an image path with its content text.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class RegisterIntroduction(
    @SerializedName("Image_Path") val imagePath: String,
    @SerializedName("Content") val content: String
)
