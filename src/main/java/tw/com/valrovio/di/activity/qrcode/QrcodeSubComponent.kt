/*
 * Dagger subcomponent that injects a QRCodeScanner. It pulls in RepositoryModule so that
 * IQrCodeRepository can be supplied to the presenter.
 */
package tw.com.valrovio.di.activity.qrcode

import dagger.Subcomponent
import dagger.android.AndroidInjector
import tw.com.valrovio.di.repository.RepositoryModule
import tw.com.valrovio.ui.qrcode.QRCodeScanner

@Subcomponent(modules = [QrcodePresenterModule::class, RepositoryModule::class])
interface QrcodeSubComponent : AndroidInjector<QRCodeScanner> {
    /**
     * The builder seeds the activity instance into the graph, which lets the View provider take it
     * as a parameter.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<QRCodeScanner>()
}
