/*
 * One titled text entry of the order summary list; Gson fills text only from a key spelled exactly
 * Content_Descrpition.
 */
package tw.com.valrovio.api.response.hsr

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HsrOrderInsertSummary(
        @SerializedName("Content_Title") val title: String,
        @SerializedName("Content_Descrpition") val text: String
) : Parcelable
