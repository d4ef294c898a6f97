/*
 * Loads QR code data for a GUID in the given coroutine scope. On success the view gets the data,
 * ApiForbiddenException becomes a denial, and any other exception becomes a generic failure.
 */
package tw.com.valrovio.ui.qrcode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.exception.ApiForbiddenException
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.IQrCodeRepository

class QrcodePresenter(private val lifecycleScope: CoroutineScope, private val view: QrcodeContract.View, private val repository: IQrCodeRepository) : BasePresenter(), QrcodeContract.Presenter {

    override fun getQrcodeData(qrCodeGUID: String) {

        lifecycleScope.launch {
            try {
                val response = repository.getQrCodeData(qrCodeGUID)
                view.onBindQrcodeData(response)
            } catch (exception: Exception) {
                // Every exception is caught here, so failures reach the view and never the scope.
                when (exception) {
                    is ApiForbiddenException -> view.onApiDeny("")
                    else -> view.onGetQrCodeDataFail()
                }
            }
        }
    }
}
