/*
 * Supplies a MemberOrderDetailContract.Presenter by calling the module's presenter method with a
 * view and an order detail repository. The factory keeps only the module and two providers, and it
 * resolves both inputs at call time. Nothing is built until get() runs.
 */
package tw.com.valrovio.di.activity.member.order.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberOrderDetailRepository;
import tw.com.valrovio.ui.member.order.detail.MemberOrderDetailContract;

public final class MemberOrderDetailPresenterModule_MemberOrderDetailPresenterProviderFactory
    implements Factory<MemberOrderDetailContract.Presenter> {
  private final MemberOrderDetailPresenterModule module;

  private final Provider<MemberOrderDetailContract.View> viewProvider;

  private final Provider<IMemberOrderDetailRepository>
      memberOrderDetailRepositoryProvider;

  public MemberOrderDetailPresenterModule_MemberOrderDetailPresenterProviderFactory(
      MemberOrderDetailPresenterModule module,
      Provider<MemberOrderDetailContract.View> viewProvider,
      Provider<IMemberOrderDetailRepository> memberOrderDetailRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.memberOrderDetailRepositoryProvider = memberOrderDetailRepositoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the view provider is asked before the repository
   * provider. If either one throws, the module is never reached. A null presenter from the module
   * throws a NullPointerException.
   */
  @Override
  public MemberOrderDetailContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.memberOrderDetailPresenterProvider(viewProvider.get(), memberOrderDetailRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor. It does not check its arguments, so a null module or
   * provider only fails later, when get() dereferences it.
   */
  public static Factory<MemberOrderDetailContract.Presenter>
      create(
          MemberOrderDetailPresenterModule module,
          Provider<MemberOrderDetailContract.View> viewProvider,
          Provider<IMemberOrderDetailRepository> memberOrderDetailRepositoryProvider) {
    return new MemberOrderDetailPresenterModule_MemberOrderDetailPresenterProviderFactory(
        module, viewProvider, memberOrderDetailRepositoryProvider);
  }
}
