/*
 * Groups the summary entries under a title and subtitle, and is the parcelable value read from
 * JobRemark in the order detail.
 */
package tw.com.valrovio.api.response.hsr

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HsrOrderInsertSummaryDetail(
        @SerializedName("JobRemark_Title") val title: String,
        @SerializedName("JobRemark_SubTitle") val subTitle: String,
        @SerializedName("JobContent_List") val list: List<HsrOrderInsertSummary>
) : Parcelable
