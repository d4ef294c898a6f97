/*
 * Wraps a QrCodeData object found under the QrCodeData JSON key.
 */
package tw.com.valrovio.api.response.qrcode

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import tw.com.valrovio.api.response.BaseResponse

/**
 * Adds BaseResponse's members; QrCodeData and its SettingList entries are Serializable too.
 */
data class QrCodeDataResponse(
    @SerializedName("QrCodeData") val qrCodeData: QrCodeData
) : BaseResponse(), Serializable
