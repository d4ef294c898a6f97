/*
 * Gson reads a remark string and a list of EPaperList entries from the Epaper_Remark and
 * Epaper_List keys.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class MemberEPaperResponse(
    @SerializedName("Epaper_Remark") val ePaperRemark: String,
    @SerializedName("Epaper_List") val ePaperList: List<EPaperList>
) : BaseResponse()
