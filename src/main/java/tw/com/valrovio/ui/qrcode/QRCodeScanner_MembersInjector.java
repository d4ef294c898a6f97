/*
 * Sets the presenter of a QRCodeScanner. injectMembers gets one presenter from the provider held
 * since construction and passes it to injectPresenter, which assigns the scanner's package-visible
 * field.
 */
package tw.com.valrovio.ui.qrcode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeScanner_MembersInjector
  implements MembersInjector<QRCodeScanner>
{
  private final Provider<QrcodeContract.Presenter> presenterProvider;
  
  public QRCodeScanner_MembersInjector(Provider<QrcodeContract.Presenter> presenterProvider)
  {
    this.presenterProvider = presenterProvider;
  }
  
  public static MembersInjector<QRCodeScanner> create(Provider<QrcodeContract.Presenter> provider)
  {
    return new QRCodeScanner_MembersInjector(provider);
  }
  
  @Override
  public void injectMembers(QRCodeScanner scanner)
  {
    injectPresenter(scanner, this.presenterProvider.get());
  }
  
  /**
   * Static, so a caller that already holds a presenter can assign it without a provider; any
   * presenter the scanner had before is overwritten.
   */
  public static void injectPresenter(QRCodeScanner scanner, QrcodeContract.Presenter presenter)
  {
    scanner.presenter = presenter;
  }
}
