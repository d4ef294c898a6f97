/*
 * Sets the presenter on a MemberFragment by reading one from the provider and writing it directly
 * into the fragment's presenter field.
 */
package tw.com.valrovio.ui.member;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberFragment_MembersInjector implements MembersInjector<MemberFragment> {
  private final Provider<MemberContract.Presenter> presenterProvider;

  public MemberFragment_MembersInjector(Provider<MemberContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MemberFragment> create(
      Provider<MemberContract.Presenter> presenterProvider) {
    return new MemberFragment_MembersInjector(presenterProvider);
  }

  /**
   * The value comes from the provider at the moment of injection, so the fragment's presenter is
   * whatever the provider yields for that call.
   */
  @Override
  public void injectMembers(MemberFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct assignment needs the fragment's presenter field to be accessible from this package.
   */
  public static void injectPresenter(MemberFragment instance,
      MemberContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
