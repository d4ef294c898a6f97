/*
 * Creates the member data edit presenter. Each get call takes a view contract and a member
 * repository from its providers and passes them to the module's memberModifyDataPresenterProvider
 * method. The view input has the type that
 * MemberModifyDataPresenterModule_MemberModifyDataActivityProviderFactory supplies, so that
 * factory can serve as the view provider. The repository type, IMemberRepository, is the same one
 * the login and e-ticket presenters use. A null presenter causes a NullPointerException.
 */
package tw.com.valrovio.di.activity.member.modify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberRepository;
import tw.com.valrovio.ui.member.modify.MemberModifyDataContract;

public final class MemberModifyDataPresenterModule_MemberModifyDataPresenterProviderFactory
    implements Factory<MemberModifyDataContract.Presenter> {
  private final MemberModifyDataPresenterModule module;

  private final Provider<MemberModifyDataContract.View> viewProvider;

  private final Provider<IMemberRepository> memberRepositoryProvider;

  public MemberModifyDataPresenterModule_MemberModifyDataPresenterProviderFactory(
      MemberModifyDataPresenterModule module,
      Provider<MemberModifyDataContract.View> viewProvider,
      Provider<IMemberRepository> memberRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public MemberModifyDataContract.Presenter get() {
    // The view is requested before the repository because Java evaluates arguments left to right.
    // An exception from the view provider skips the rest.
    return Preconditions.checkNotNull(
        module.memberModifyDataPresenterProvider(
            viewProvider.get(), memberRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Has the same effect as the constructor and keeps the view-then-repository parameter order.
   */
  public static Factory<MemberModifyDataContract.Presenter> create(
      MemberModifyDataPresenterModule module,
      Provider<MemberModifyDataContract.View> viewProvider,
      Provider<IMemberRepository> memberRepositoryProvider) {
    return new MemberModifyDataPresenterModule_MemberModifyDataPresenterProviderFactory(
        module, viewProvider, memberRepositoryProvider);
  }
}
