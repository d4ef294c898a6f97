/*
 * Injects an OrderPromoContract.Presenter into the presenter field of an OrderPromoActivity that
 * was created elsewhere, taking the presenter from the provider given at construction.
 */
package tw.com.valrovio.ui.member.promo.order;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPromoActivity_MembersInjector
    implements MembersInjector<OrderPromoActivity> {
  private final Provider<OrderPromoContract.Presenter> presenterProvider;

  public OrderPromoActivity_MembersInjector(
      Provider<OrderPromoContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderPromoActivity> create(
      Provider<OrderPromoContract.Presenter> presenterProvider) {
    return new OrderPromoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderPromoActivity instance) {
    // One provider lookup per injection; the instance must be non-null, since injectPresenter
    // writes to its field and would otherwise throw a NullPointerException.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      OrderPromoActivity instance, OrderPromoContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
