/*
 * Exposes the module's activity-to-view method as a Dagger Factory for
 * ModifyPasswordContract.View. On each request it takes a ModifyPasswordActivity from the held
 * provider and returns the module's result for it.
 */
package tw.com.valrovio.di.activity.member.password.modify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.member.password.modify.ModifyPasswordActivity;
import tw.com.valrovio.ui.member.password.modify.ModifyPasswordContract;

public final class ModifyPasswordPresenterModule_ModifyPasswordActivityProviderFactory
    implements Factory<ModifyPasswordContract.View> {
  private final ModifyPasswordPresenterModule module;

  private final Provider<ModifyPasswordActivity> activityProvider;

  public ModifyPasswordPresenterModule_ModifyPasswordActivityProviderFactory(
      ModifyPasswordPresenterModule module,
      Provider<ModifyPasswordActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * There is no memoization here. Repeated calls repeat both the provider lookup and the module
   * call, and a null result throws a NullPointerException with the fixed message.
   */
  @Override
  public ModifyPasswordContract.View get() {
    return Preconditions.checkNotNull(
        module.modifyPasswordActivityProvider(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor directly. No argument checks happen here.
   */
  public static Factory<ModifyPasswordContract.View>
      create(
          ModifyPasswordPresenterModule module,
          Provider<ModifyPasswordActivity> activityProvider) {
    return new ModifyPasswordPresenterModule_ModifyPasswordActivityProviderFactory(module, activityProvider);
  }
}
