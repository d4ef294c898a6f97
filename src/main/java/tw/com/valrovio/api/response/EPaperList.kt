/*
 * Gson maps one e-paper entry: its type, introduction, mark flag and a latest issue that may be
 * null.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class EPaperList(
    @SerializedName("Epaper_Type")
    val ePaperType: String,
    @SerializedName("Epaper_Introduce")
    val ePaperIntroduce: String,
    @SerializedName("Epaper_Mark")
    val ePaperMark: Boolean,
    @SerializedName("Latest_Epaper")
    val latestEPaper: LatestEPaper?
)
