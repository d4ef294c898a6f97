/*
 * Builds AvailablePromotionViewModel instances for Dagger. The factory keeps one Provider for the
 * member promo repository and one for the validator. Each get() call asks both providers for their
 * current value and passes them to newInstance, which calls the view model's constructor. create()
 * wires the providers in, and newInstance can also be called directly with dependencies already in
 * hand.
 */
package tw.com.valrovio.ui.component.promotion;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.repository.interfac1.IMemberPromoRepository;
import tw.com.valrovio.util.Validation.CommonValidateWrapper;

public final class AvailablePromotionViewModel_Factory implements Factory<AvailablePromotionViewModel> {
  private final Provider<IMemberPromoRepository> memberPromoRepositoryProvider;

  private final Provider<CommonValidateWrapper> validatorProvider;

  private AvailablePromotionViewModel_Factory(
      Provider<IMemberPromoRepository> memberPromoRepositoryProvider,
      Provider<CommonValidateWrapper> validatorProvider) {
    this.memberPromoRepositoryProvider = memberPromoRepositoryProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public AvailablePromotionViewModel get() {
    // The repository is fetched before the validator, in the constructor's parameter order.
    // Nothing is cached here, so every call returns a new view model.
    return newInstance(memberPromoRepositoryProvider.get(), validatorProvider.get());
  }

  public static AvailablePromotionViewModel_Factory create(
      Provider<IMemberPromoRepository> memberPromoRepositoryProvider,
      Provider<CommonValidateWrapper> validatorProvider) {
    return new AvailablePromotionViewModel_Factory(memberPromoRepositoryProvider, validatorProvider);
  }

  public static AvailablePromotionViewModel newInstance(IMemberPromoRepository memberPromoRepository,
      CommonValidateWrapper validator) {
    return new AvailablePromotionViewModel(memberPromoRepository, validator);
  }
}
