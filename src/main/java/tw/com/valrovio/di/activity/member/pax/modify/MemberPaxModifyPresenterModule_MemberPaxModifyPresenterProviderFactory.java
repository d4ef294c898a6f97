/*
 * Builds the MemberPaxModifyContract.Presenter for injection. On each get it pulls a view and an
 * IMemberPaxRepository from their providers and hands both to the module's presenter method. The
 * constructor and create only store the three dependencies, so nothing is resolved until get is
 * called.
 */
package tw.com.valrovio.di.activity.member.pax.modify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberPaxRepository;
import tw.com.valrovio.ui.member.pax.modify.MemberPaxModifyContract;

public final class MemberPaxModifyPresenterModule_MemberPaxModifyPresenterProviderFactory
    implements Factory<MemberPaxModifyContract.Presenter> {
  private final MemberPaxModifyPresenterModule module;

  private final Provider<MemberPaxModifyContract.View> viewProvider;

  private final Provider<IMemberPaxRepository> memberPaxRepositoryProvider;

  public MemberPaxModifyPresenterModule_MemberPaxModifyPresenterProviderFactory(
      MemberPaxModifyPresenterModule module,
      Provider<MemberPaxModifyContract.View> viewProvider,
      Provider<IMemberPaxRepository> memberPaxRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.memberPaxRepositoryProvider = memberPaxRepositoryProvider;
  }

  @Override
  public MemberPaxModifyContract.Presenter get() {
    // Java evaluates arguments left to right, so the view is requested before the repository. A
    // null presenter from the module throws NullPointerException with this message rather than
    // reaching the injection site.
    return Preconditions.checkNotNull(
        module.memberPaxModifyPresenterProvider(
            viewProvider.get(), memberPaxRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberPaxModifyContract.Presenter> create(
      MemberPaxModifyPresenterModule module,
      Provider<MemberPaxModifyContract.View> viewProvider,
      Provider<IMemberPaxRepository> memberPaxRepositoryProvider) {
    return new MemberPaxModifyPresenterModule_MemberPaxModifyPresenterProviderFactory(
        module, viewProvider, memberPaxRepositoryProvider);
  }
}
