/*
 * Fetches the data behind one QR code GUID from QrCodeApi inside the inherited withIO block, and
 * ends that block with isApiSuccess on the reply.
 */
package tw.com.valrovio.repository

import tw.com.valrovio.api.response.qrcode.QrCodeDataResponse
import tw.com.valrovio.api.service.QrCodeApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.IQrCodeRepository

class QrCodeRepository(
    private val qrCodeApi: QrCodeApi
) : BaseRepository(), IQrCodeRepository {
    override suspend fun getQrCodeData(qrCodeGUID: String): QrCodeDataResponse = withIO  {
        val response = qrCodeApi.getQrCodeData(qrCodeGUID)
        isApiSuccess(response)
    }
}
