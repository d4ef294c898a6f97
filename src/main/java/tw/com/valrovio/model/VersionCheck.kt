/*
 * Holds a version-update reply mapped by Gson through the SerializedName keys; any field may be
 * null.
 */
package tw.com.valrovio.model

import com.google.gson.annotations.SerializedName

data class VersionCheck(
    @SerializedName("Update_No") val updateNo: Int?,
    @SerializedName("Update_Mode") val updateMode: String?,
    @SerializedName("Update_Url") val updateUrl: String?,
    @SerializedName("Update_Message") val updateMsg: String?
)
