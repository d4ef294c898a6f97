/*
 * Declares one suspending lookup of QR code data by its GUID string.
 */
package tw.com.valrovio.repository.interfac1

import tw.com.valrovio.api.response.qrcode.QrCodeDataResponse

interface IQrCodeRepository {
    suspend fun getQrCodeData(qrCodeGUID: String): QrCodeDataResponse
}
