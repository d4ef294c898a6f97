/*
 * Converts the member data edit activity into its view contract. On each get call it requests an
 * activity from the provider and forwards it to the module's memberModifyDataActivityProvider
 * method. The null check makes a null module result throw a NullPointerException instead of
 * reaching whatever depends on the view.
 */
package tw.com.valrovio.di.activity.member.modify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.member.modify.MemberModifyDataActivity;
import tw.com.valrovio.ui.member.modify.MemberModifyDataContract;

public final class MemberModifyDataPresenterModule_MemberModifyDataActivityProviderFactory
    implements Factory<MemberModifyDataContract.View> {
  private final MemberModifyDataPresenterModule module;

  private final Provider<MemberModifyDataActivity> activityProvider;

  public MemberModifyDataPresenterModule_MemberModifyDataActivityProviderFactory(
      MemberModifyDataPresenterModule module,
      Provider<MemberModifyDataActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MemberModifyDataContract.View get() {
    // The module is consulted on every call and no result is kept, so any reuse of one instance
    // must come from the provider or the code that wraps this factory.
    return Preconditions.checkNotNull(
        module.memberModifyDataActivityProvider(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Has the same effect as the constructor and returns the object as a Factory of the view
   * contract.
   */
  public static Factory<MemberModifyDataContract.View> create(
      MemberModifyDataPresenterModule module,
      Provider<MemberModifyDataActivity> activityProvider) {
    return new MemberModifyDataPresenterModule_MemberModifyDataActivityProviderFactory(
        module, activityProvider);
  }
}
