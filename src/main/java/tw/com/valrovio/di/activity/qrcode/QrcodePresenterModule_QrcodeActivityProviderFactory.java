/*
 * Supplies the QR code screen's view contract by asking the module to adapt a QRCodeScanner. Each
 * get call takes the current value from the scanner provider and passes it to the module method.
 * The result must not be null.
 */
package tw.com.valrovio.di.activity.qrcode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.qrcode.QRCodeScanner;
import tw.com.valrovio.ui.qrcode.QrcodeContract;

public final class QrcodePresenterModule_QrcodeActivityProviderFactory implements Factory<QrcodeContract.View> {
    private final QrcodePresenterModule module;
    private final Provider<QRCodeScanner> activityProvider;

    public QrcodePresenterModule_QrcodeActivityProviderFactory(QrcodePresenterModule module, Provider<QRCodeScanner> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public QrcodeContract.View get() {
        // A null from qrcodeActivityProvider fails here with a NullPointerException carrying the
        // given message, so it is never injected.
        return Preconditions.checkNotNull(module.qrcodeActivityProvider(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<QrcodeContract.View> create(QrcodePresenterModule module, Provider<QRCodeScanner> activityProvider) {
        return new QrcodePresenterModule_QrcodeActivityProviderFactory(module, activityProvider);
    }
}
