/*
 * Creates a MemberPaxContract.Presenter by feeding a view and a member pax repository, both drawn
 * from providers, into the module's presenter method. Only the module and the two providers are
 * stored, and all resolution waits until get() is called.
 */
package tw.com.valrovio.di.activity.member.pax;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberPaxRepository;
import tw.com.valrovio.ui.member.pax.MemberPaxContract;

public final class MemberPaxPresenterModule_MemberPaxPresenterProviderFactory
    implements Factory<MemberPaxContract.Presenter> {
  private final MemberPaxPresenterModule module;

  private final Provider<MemberPaxContract.View> viewProvider;

  private final Provider<IMemberPaxRepository> memberPaxRepositoryProvider;

  public MemberPaxPresenterModule_MemberPaxPresenterProviderFactory(
      MemberPaxPresenterModule module,
      Provider<MemberPaxContract.View> viewProvider,
      Provider<IMemberPaxRepository> memberPaxRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.memberPaxRepositoryProvider = memberPaxRepositoryProvider;
  }

  /**
   * The view is fetched first, then the repository, in Java's left-to-right argument order.
   * Failure in either provider skips the module entirely. A null presenter is turned into a
   * NullPointerException.
   */
  @Override
  public MemberPaxContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.memberPaxPresenterProvider(viewProvider.get(), memberPaxRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor. Nulls are not rejected here and only fail once get() uses them.
   */
  public static Factory<MemberPaxContract.Presenter>
      create(
          MemberPaxPresenterModule module,
          Provider<MemberPaxContract.View> viewProvider,
          Provider<IMemberPaxRepository> memberPaxRepositoryProvider) {
    return new MemberPaxPresenterModule_MemberPaxPresenterProviderFactory(
        module, viewProvider, memberPaxRepositoryProvider);
  }
}
