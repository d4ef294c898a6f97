/*
 * Supplies MemberPaxInsertContract.View to the Dagger graph. Each get() fetches a
 * MemberPaxInsertActivity from the held provider and returns the module's view for that activity.
 */
package tw.com.valrovio.di.activity.member.pax.insert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.member.pax.insert.MemberPaxInsertActivity;
import tw.com.valrovio.ui.member.pax.insert.MemberPaxInsertContract;

public final class MemberPaxInsertPresenterModule_MemberPaxInsertActivityProviderFactory
    implements Factory<MemberPaxInsertContract.View> {
  private final MemberPaxInsertPresenterModule module;

  private final Provider<MemberPaxInsertActivity> activityProvider;

  public MemberPaxInsertPresenterModule_MemberPaxInsertActivityProviderFactory(
      MemberPaxInsertPresenterModule module,
      Provider<MemberPaxInsertActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * No result is kept between calls, so the provider and the module run on every request. A null
   * return from the module throws a NullPointerException with the message shown.
   */
  @Override
  public MemberPaxInsertContract.View get() {
    return Preconditions.checkNotNull(
        module.memberPaxInsertActivityProvider(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor. It does no validation, so a null module or provider
   * fails only inside get().
   */
  public static Factory<MemberPaxInsertContract.View>
      create(
          MemberPaxInsertPresenterModule module,
          Provider<MemberPaxInsertActivity> activityProvider) {
    return new MemberPaxInsertPresenterModule_MemberPaxInsertActivityProviderFactory(module, activityProvider);
  }
}
