/*
 * Exposes the member order activity as its view contract. Each get call obtains an activity from
 * the provider and sends it through the module's memberOrderActivityProvider method. When the
 * module returns null, the check throws a NullPointerException with the shown message rather than
 * passing null on.
 */
package tw.com.valrovio.di.activity.member.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.member.order.MemberOrderActivity;
import tw.com.valrovio.ui.member.order.MemberOrderContract;

public final class MemberOrderPresenterModule_MemberOrderActivityProviderFactory
    implements Factory<MemberOrderContract.View> {
  private final MemberOrderPresenterModule module;

  private final Provider<MemberOrderActivity> activityProvider;

  public MemberOrderPresenterModule_MemberOrderActivityProviderFactory(
      MemberOrderPresenterModule module, Provider<MemberOrderActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MemberOrderContract.View get() {
    // No caching takes place, so every get invokes the module again with whatever the activity
    // provider returns at that moment.
    return Preconditions.checkNotNull(
        module.memberOrderActivityProvider(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Has the same effect as the constructor and returns the instance as the Factory interface.
   */
  public static Factory<MemberOrderContract.View> create(
      MemberOrderPresenterModule module, Provider<MemberOrderActivity> activityProvider) {
    return new MemberOrderPresenterModule_MemberOrderActivityProviderFactory(
        module, activityProvider);
  }
}
