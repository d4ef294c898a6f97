/*
 * Turns the module's activity-to-view method into a Dagger Factory for
 * MemberOrderDetailContract.View. Each get() pulls a MemberOrderDetailActivity from the held
 * provider, passes it to the module, and returns what the module gives back as the view.
 */
package tw.com.valrovio.di.activity.member.order.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.member.order.detail.MemberOrderDetailActivity;
import tw.com.valrovio.ui.member.order.detail.MemberOrderDetailContract;

public final class MemberOrderDetailPresenterModule_MemberOrderDetailActivityProviderFactory
    implements Factory<MemberOrderDetailContract.View> {
  private final MemberOrderDetailPresenterModule module;

  private final Provider<MemberOrderDetailActivity> activityProvider;

  public MemberOrderDetailPresenterModule_MemberOrderDetailActivityProviderFactory(
      MemberOrderDetailPresenterModule module,
      Provider<MemberOrderDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Nothing is cached, so every call asks the activity provider and the module again. If the
   * module returns null, a NullPointerException with the message below is thrown instead of
   * injecting null.
   */
  @Override
  public MemberOrderDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.memberOrderDetailActivityProvider(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberOrderDetailContract.View>
      create(
          MemberOrderDetailPresenterModule module,
          Provider<MemberOrderDetailActivity> activityProvider) {
    return new MemberOrderDetailPresenterModule_MemberOrderDetailActivityProviderFactory(module, activityProvider);
  }
}
