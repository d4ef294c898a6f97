/*
 * Sets subscription for one e-paper type; Gson writes ePaperSubMark as JSON true or false.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

data class MemberEPaperUpdateRequest(
    /** 訂閱類別 */
    @SerializedName("Epaper_Type") var ePaperType: String,
    /** 訂閱與否 */
    @SerializedName("Epaper_Sub_Mark") var ePaperSubMark: Boolean,
)
