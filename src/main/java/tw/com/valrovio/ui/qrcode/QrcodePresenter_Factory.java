/*
 * Builds QrcodePresenter instances from two providers captured at construction. get() resolves a
 * view and a repository and passes them to the presenter's constructor, so every call creates a
 * new presenter.
 */
package tw.com.valrovio.ui.qrcode;

import dagger.internal.Factory;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IQrCodeRepository;

public final class QrcodePresenter_Factory
  implements Factory<QrcodePresenter>
{
  private final Provider<IQrCodeRepository> repositoryProvider;
  private final Provider<QrcodeContract.View> viewProvider;
  
  public QrcodePresenter_Factory(Provider<QrcodeContract.View> viewProvider, Provider<IQrCodeRepository> repositoryProvider)
  {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }
  
  @Override
  public QrcodePresenter get()
  {
    // The view is requested before the repository, which matches the constructor's parameter order
    // rather than the order the fields are declared in.
    return new QrcodePresenter(this.viewProvider.get(), this.repositoryProvider.get());
  }
  
  public static Factory<QrcodePresenter> create(Provider<QrcodeContract.View> viewProvider, Provider<IQrCodeRepository> repositoryProvider)
  {
    return new QrcodePresenter_Factory(viewProvider, repositoryProvider);
  }
}
