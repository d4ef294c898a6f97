/*
 * Gives a ProductTraceActivity its ProductTraceContract.Presenter after construction, pulling the
 * presenter from the provider passed in when the injector was made.
 */
package tw.com.valrovio.ui.member.trace;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductTraceActivity_MembersInjector
    implements MembersInjector<ProductTraceActivity> {
  private final Provider<ProductTraceContract.Presenter> presenterProvider;

  public ProductTraceActivity_MembersInjector(
      Provider<ProductTraceContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductTraceActivity> create(
      Provider<ProductTraceContract.Presenter> presenterProvider) {
    return new ProductTraceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductTraceActivity instance) {
    // The provider is consulted afresh on every call, so how many activities share one presenter
    // depends on that provider's binding, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ProductTraceActivity instance, ProductTraceContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
