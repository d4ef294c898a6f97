/*
 * Lets the Dagger graph obtain a MemberPaxContract.View. Each get() asks the activity provider for
 * a MemberPaxActivity and returns what the module's view method makes of it.
 */
package tw.com.valrovio.di.activity.member.pax;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.member.pax.MemberPaxActivity;
import tw.com.valrovio.ui.member.pax.MemberPaxContract;

public final class MemberPaxPresenterModule_MemberPaxActivityProviderFactory
    implements Factory<MemberPaxContract.View> {
  private final MemberPaxPresenterModule module;

  private final Provider<MemberPaxActivity> activityProvider;

  public MemberPaxPresenterModule_MemberPaxActivityProviderFactory(
      MemberPaxPresenterModule module,
      Provider<MemberPaxActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * This method stores nothing, so each call repeats the lookup and the module call. A null from
   * the module throws a NullPointerException carrying the message below.
   */
  @Override
  public MemberPaxContract.View get() {
    return Preconditions.checkNotNull(
        module.memberPaxActivityProvider(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor. It performs no argument checks.
   */
  public static Factory<MemberPaxContract.View>
      create(
          MemberPaxPresenterModule module,
          Provider<MemberPaxActivity> activityProvider) {
    return new MemberPaxPresenterModule_MemberPaxActivityProviderFactory(module, activityProvider);
  }
}
