/*
 * Pairs a notice title with its HsrOrderInsertSummary list; @Parcelize makes it Parcelable, so its
 * list items must be parcelable too.
 */
package tw.com.valrovio.api.response.hsr

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HsrOrderTicketRule(
    @SerializedName("Notice_Title") val title: String,
    @SerializedName("NoticeContent_List") val list: List<HsrOrderInsertSummary>
) : Parcelable
