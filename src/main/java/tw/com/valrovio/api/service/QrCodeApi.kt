/*
 * Fetches the data behind a QR code; the GUID string is URL-encoded into the single path segment.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

import tw.com.valrovio.api.response.qrcode.QrCodeDataResponse

interface QrCodeApi {

    @GET("https://member.api.example/QrCode/{QrCode_GUID}")
    suspend fun getQrCodeData(@Path("QrCode_GUID") qrCodeGUID:String): Response<QrCodeDataResponse>
}
