/*
 * Gson maps a QR code JSON object onto return code, link type and settings.
 */
package tw.com.valrovio.api.response.qrcode

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Callers must null-check settingList before iterating.
 */
data class QrCodeData(
    @SerializedName("Return_Code") val returnCode: String,
    @SerializedName("Link_Type") val linkType: String,
    @SerializedName("Setting_List") val settingList: List<SettingList>?
) : Serializable
