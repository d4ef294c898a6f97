package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

/**
 * One feature badge of a hotel ("Icon_List"): its key (Group_Mark1, Advantage_Mark2...), which
 * picks the picture, and the text shown beside it.
 */
data class Icon(
    @SerializedName("Key")
    val key: String,
    @SerializedName("Text")
    val text: String
)
