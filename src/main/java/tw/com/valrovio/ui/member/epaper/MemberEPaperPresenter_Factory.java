/*
 * Builds a MemberEPaperPresenter by pulling a view and a repository from two Providers kept since
 * construction; create is a static shorthand for the constructor.
 */
package tw.com.valrovio.ui.member.epaper;

import dagger.internal.Factory;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberEPaperRepository;

public final class MemberEPaperPresenter_Factory implements Factory<MemberEPaperPresenter> {
  private final Provider<MemberEPaperContract.View> viewProvider;

  private final Provider<IMemberEPaperRepository> repositoryProvider;

  public MemberEPaperPresenter_Factory(
      Provider<MemberEPaperContract.View> viewProvider,
      Provider<IMemberEPaperRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MemberEPaperPresenter get() {
    // Both Providers are asked anew on each get(), view first and then repository, so each call
    // returns a new presenter instance.
    return new MemberEPaperPresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static Factory<MemberEPaperPresenter> create(
      Provider<MemberEPaperContract.View> viewProvider,
      Provider<IMemberEPaperRepository> repositoryProvider) {
    return new MemberEPaperPresenter_Factory(viewProvider, repositoryProvider);
  }
}
