/*
 * Produces a MemberPaxInsertContract.Presenter by asking two providers for a view and a member pax
 * repository and passing both to the module's presenter method. The factory keeps the module and
 * providers in final fields and resolves nothing at construction. Each get() therefore repeats
 * both lookups and the module call.
 */
package tw.com.valrovio.di.activity.member.pax.insert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberPaxRepository;
import tw.com.valrovio.ui.member.pax.insert.MemberPaxInsertContract;

public final class MemberPaxInsertPresenterModule_MemberPaxInsertPresenterProviderFactory
    implements Factory<MemberPaxInsertContract.Presenter> {
  private final MemberPaxInsertPresenterModule module;

  private final Provider<MemberPaxInsertContract.View> viewProvider;

  private final Provider<IMemberPaxRepository> memberPaxRepositoryProvider;

  public MemberPaxInsertPresenterModule_MemberPaxInsertPresenterProviderFactory(
      MemberPaxInsertPresenterModule module,
      Provider<MemberPaxInsertContract.View> viewProvider,
      Provider<IMemberPaxRepository> memberPaxRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.memberPaxRepositoryProvider = memberPaxRepositoryProvider;
  }

  /**
   * The view provider is consulted before the repository provider, following Java's left-to-right
   * argument evaluation. If either throws, the module is not invoked. A null presenter causes a
   * NullPointerException instead of being injected.
   */
  @Override
  public MemberPaxInsertContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.memberPaxInsertPresenterProvider(viewProvider.get(), memberPaxRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Passes its arguments unchanged to the constructor. A null here is only detected when get()
   * later dereferences it.
   */
  public static Factory<MemberPaxInsertContract.Presenter>
      create(
          MemberPaxInsertPresenterModule module,
          Provider<MemberPaxInsertContract.View> viewProvider,
          Provider<IMemberPaxRepository> memberPaxRepositoryProvider) {
    return new MemberPaxInsertPresenterModule_MemberPaxInsertPresenterProviderFactory(
        module, viewProvider, memberPaxRepositoryProvider);
  }
}
