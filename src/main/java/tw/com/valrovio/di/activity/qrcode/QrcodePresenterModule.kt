/*
 * Dagger module that assembles the QR code scanner screen's presenter from two pieces: the scanner
 * activity, exposed as the contract's View, and a repository.
 */
package tw.com.valrovio.di.activity.qrcode

import dagger.Module
import dagger.Provides
import tw.com.valrovio.repository.interfac1.IQrCodeRepository
import tw.com.valrovio.ui.qrcode.QRCodeScanner
import tw.com.valrovio.ui.qrcode.QrcodeContract
import tw.com.valrovio.ui.qrcode.QrcodePresenter

@Module
class QrcodePresenterModule {
    @Provides
    fun qrcodeActivityProvider(activity: QRCodeScanner): QrcodeContract.View = activity

    @Provides
    fun qrcodePresenterProvider(view: QrcodeContract.View,
                                repository: IQrCodeRepository): QrcodeContract.Presenter =
            QrcodePresenter(view, repository)
}
