/*
 * Builds the e-ticket list presenter from a view contract and a member repository. Each get call
 * pulls one of each from its provider and hands both to the module's eTicketPresenterProvider
 * method. The view provider expects the same type that
 * ETicketPresenterModule_ETicketActivityFactory produces, so that factory can feed this one. A
 * null presenter from the module ends in a NullPointerException.
 */
package tw.com.valrovio.di.activity.member.eticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberRepository;
import tw.com.valrovio.ui.member.eTicket.ETicketListContract;

public final class ETicketPresenterModule_ETicketPresenterProviderFactory
    implements Factory<ETicketListContract.Presenter> {
  private final ETicketPresenterModule module;

  private final Provider<ETicketListContract.View> viewProvider;

  private final Provider<IMemberRepository> memberRepositoryProvider;

  public ETicketPresenterModule_ETicketPresenterProviderFactory(
      ETicketPresenterModule module,
      Provider<ETicketListContract.View> viewProvider,
      Provider<IMemberRepository> memberRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public ETicketListContract.Presenter get() {
    // Java evaluates arguments left to right, so the view is fetched before the repository. If the
    // view provider throws, the repository provider is never called.
    return Preconditions.checkNotNull(
        module.eTicketPresenterProvider(viewProvider.get(), memberRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Has the same effect as the constructor and keeps the provider order: the view first, then the
   * repository.
   */
  public static Factory<ETicketListContract.Presenter> create(
      ETicketPresenterModule module,
      Provider<ETicketListContract.View> viewProvider,
      Provider<IMemberRepository> memberRepositoryProvider) {
    return new ETicketPresenterModule_ETicketPresenterProviderFactory(
        module, viewProvider, memberRepositoryProvider);
  }
}
