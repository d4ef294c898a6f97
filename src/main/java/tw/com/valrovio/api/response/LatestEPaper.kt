/*
 * Holds an e-paper's date, description and URL read from JSON, and extends no BaseResponse.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class LatestEPaper(
        @SerializedName("Epaper_Date") val ePaperDate: String,
        @SerializedName("Epaper_Description") val ePaperDescription: String,
        @SerializedName("Epaper_Url") val ePaperUrl: String)
