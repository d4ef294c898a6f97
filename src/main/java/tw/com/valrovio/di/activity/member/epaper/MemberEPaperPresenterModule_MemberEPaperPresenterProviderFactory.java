/*
 * Builds the member e-paper Presenter by resolving its View and an IMemberEPaperRepository and
 * passing both to the module's memberEPaperPresenterProvider. Construction only stores the module
 * and the providers; nothing is resolved until get is called.
 */
package tw.com.valrovio.di.activity.member.epaper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberEPaperRepository;
import tw.com.valrovio.ui.member.epaper.MemberEPaperContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MemberEPaperPresenterModule_MemberEPaperPresenterProviderFactory implements Factory<MemberEPaperContract.Presenter> {
  private final MemberEPaperPresenterModule module;

  private final Provider<MemberEPaperContract.View> viewProvider;

  private final Provider<IMemberEPaperRepository> repositoryProvider;

  public MemberEPaperPresenterModule_MemberEPaperPresenterProviderFactory(
      MemberEPaperPresenterModule module, Provider<MemberEPaperContract.View> viewProvider,
      Provider<IMemberEPaperRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MemberEPaperContract.Presenter get() {
    // The View is resolved before the repository; a null from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.memberEPaperPresenterProvider(viewProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Static counterpart of the constructor, taking the same arguments in the same order.
  public static Factory<MemberEPaperContract.Presenter> create(
      MemberEPaperPresenterModule module, Provider<MemberEPaperContract.View> viewProvider,
      Provider<IMemberEPaperRepository> repositoryProvider) {
    return new MemberEPaperPresenterModule_MemberEPaperPresenterProviderFactory(module, viewProvider, repositoryProvider);
  }
}
