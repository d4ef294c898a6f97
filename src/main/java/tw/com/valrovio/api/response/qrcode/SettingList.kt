/*
 * One entry of QrCodeData.settingList, mapped by Gson from three JSON keys.
 */
package tw.com.valrovio.api.response.qrcode

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * linkType reuses the Link_Type key, but each entry holds its own value.
 */
data class SettingList(
    @SerializedName("Data_Type") val dataType: String,
    @SerializedName("Data_Remark") val dataRemark: String,
    @SerializedName("Link_Type") val linkType: String
) : Serializable
