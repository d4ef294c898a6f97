/*
 * Produces the member presenter for Dagger by feeding the view and the member repository, each
 * pulled from its provider, into the module's presenter method. The view input matches the type
 * that the member fragment factory beside it returns.
 */
package tw.com.valrovio.di.fragment.member;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberRepository;
import tw.com.valrovio.ui.member.MemberContract;

public final class MemberPresenterModule_MemberPresenterProvideFactory implements Factory<MemberContract.Presenter> {
  private final MemberPresenterModule module;

  private final Provider<MemberContract.View> viewProvider;

  private final Provider<IMemberRepository> memberRepositoryProvider;

  public MemberPresenterModule_MemberPresenterProvideFactory(MemberPresenterModule module,
      Provider<MemberContract.View> viewProvider,
      Provider<IMemberRepository> memberRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  /**
   * The view is resolved before the repository, freshly on each call, with nothing kept between
   * calls; a null presenter from the module throws NullPointerException with the message below.
   */
  @Override
  public MemberContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.memberPresenterProvide(viewProvider.get(), memberRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberContract.Presenter> create(MemberPresenterModule module,
      Provider<MemberContract.View> viewProvider,
      Provider<IMemberRepository> memberRepositoryProvider) {
    return new MemberPresenterModule_MemberPresenterProvideFactory(module, viewProvider, memberRepositoryProvider);
  }
}
