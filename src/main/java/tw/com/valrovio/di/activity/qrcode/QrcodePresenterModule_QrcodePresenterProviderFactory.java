/*
 * Builds the QR code presenter by passing a view contract and a QR code repository, each taken
 * from its own provider, into the module's qrcodePresenterProvider method. No instance is kept
 * between calls, so each get repeats both provider lookups and the module call.
 */
package tw.com.valrovio.di.activity.qrcode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IQrCodeRepository;
import tw.com.valrovio.ui.qrcode.QrcodeContract;

public final class QrcodePresenterModule_QrcodePresenterProviderFactory implements Factory<QrcodeContract.Presenter> {
    private final QrcodePresenterModule module;
    private final Provider<QrcodeContract.View> viewProvider;
    private final Provider<IQrCodeRepository> repositoryProvider;

    public QrcodePresenterModule_QrcodePresenterProviderFactory(QrcodePresenterModule module, Provider<QrcodeContract.View> viewProvider, Provider<IQrCodeRepository> repositoryProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public QrcodeContract.Presenter get() {
        // Arguments are evaluated left to right, so the view provider is queried before the
        // repository provider. A null presenter from the module throws NullPointerException here
        // instead of being returned.
        return Preconditions.checkNotNull(module.qrcodePresenterProvider(viewProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<QrcodeContract.Presenter> create(QrcodePresenterModule module, Provider<QrcodeContract.View> viewProvider, Provider<IQrCodeRepository> repositoryProvider) {
        return new QrcodePresenterModule_QrcodePresenterProviderFactory(module, viewProvider, repositoryProvider);
    }
}
