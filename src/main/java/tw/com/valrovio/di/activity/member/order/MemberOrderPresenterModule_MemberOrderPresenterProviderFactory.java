/*
 * Supplies the member order presenter. On every get it fetches a view contract and an order
 * repository from two providers and passes them to the module's memberOrderPresenterProvider
 * method. The view provider's type matches what
 * MemberOrderPresenterModule_MemberOrderActivityProviderFactory returns, so that factory can feed
 * this one. This presenter takes IMemberOrderRepository rather than IMemberRepository. A null
 * presenter raises a NullPointerException.
 */
package tw.com.valrovio.di.activity.member.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberOrderRepository;
import tw.com.valrovio.ui.member.order.MemberOrderContract;

public final class MemberOrderPresenterModule_MemberOrderPresenterProviderFactory
    implements Factory<MemberOrderContract.Presenter> {
  private final MemberOrderPresenterModule module;

  private final Provider<MemberOrderContract.View> viewProvider;

  private final Provider<IMemberOrderRepository> memberOrderRepositoryProvider;

  public MemberOrderPresenterModule_MemberOrderPresenterProviderFactory(
      MemberOrderPresenterModule module,
      Provider<MemberOrderContract.View> viewProvider,
      Provider<IMemberOrderRepository> memberOrderRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.memberOrderRepositoryProvider = memberOrderRepositoryProvider;
  }

  @Override
  public MemberOrderContract.Presenter get() {
    // Arguments are evaluated left to right, so the view is fetched first. If the view provider
    // throws, the order repository provider is not called and the module method never runs.
    return Preconditions.checkNotNull(
        module.memberOrderPresenterProvider(viewProvider.get(), memberOrderRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Has the same effect as the constructor and takes the providers in the order view, then order
   * repository.
   */
  public static Factory<MemberOrderContract.Presenter> create(
      MemberOrderPresenterModule module,
      Provider<MemberOrderContract.View> viewProvider,
      Provider<IMemberOrderRepository> memberOrderRepositoryProvider) {
    return new MemberOrderPresenterModule_MemberOrderPresenterProviderFactory(
        module, viewProvider, memberOrderRepositoryProvider);
  }
}
