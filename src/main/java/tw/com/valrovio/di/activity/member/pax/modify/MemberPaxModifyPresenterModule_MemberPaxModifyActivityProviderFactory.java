/*
 * Supplies the MemberPaxModifyContract.View for injection. Each time get runs, it asks the module
 * to turn the activity from activityProvider into that view, and it rejects a null result.
 */
package tw.com.valrovio.di.activity.member.pax.modify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.member.pax.modify.MemberPaxModifyActivity;
import tw.com.valrovio.ui.member.pax.modify.MemberPaxModifyContract;

public final class MemberPaxModifyPresenterModule_MemberPaxModifyActivityProviderFactory implements Factory<MemberPaxModifyContract.View> {
  private final MemberPaxModifyPresenterModule module;

  private final Provider<MemberPaxModifyActivity> activityProvider;

  public MemberPaxModifyPresenterModule_MemberPaxModifyActivityProviderFactory(
      MemberPaxModifyPresenterModule module,
      Provider<MemberPaxModifyActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MemberPaxModifyContract.View get() {
    // The activity is fetched from its provider on every call, before the module method runs. If
    // the module returns null, Preconditions.checkNotNull throws a NullPointerException with the
    // message below instead of returning.
    return Preconditions.checkNotNull(
        module.memberPaxModifyActivityProvider(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberPaxModifyContract.View> create(
      MemberPaxModifyPresenterModule module,
      Provider<MemberPaxModifyActivity> activityProvider) {
    return new MemberPaxModifyPresenterModule_MemberPaxModifyActivityProviderFactory(
        module, activityProvider);
  }
}
