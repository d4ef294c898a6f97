/*
 * Holds one line of display text with a link given by its type, value and parameter strings.
 */
package tw.com.valrovio.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TopInfo(
    @SerializedName("Info")
    val info: String,
    @SerializedName("Link_Type")
    val linkType: String,
    @SerializedName("Link_Value")
    val linkValue: String,
    @SerializedName("Link_Param")
    val linkParam: String
): Parcelable
