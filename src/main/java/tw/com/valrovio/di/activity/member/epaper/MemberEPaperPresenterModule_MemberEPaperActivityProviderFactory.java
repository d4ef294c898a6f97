/*
 * Supplies the member e-paper screen's View by taking a MemberEPaperActivity from activityProvider
 * and handing it to the module's memberEPaperActivityProvider each time get runs. The factory
 * keeps no result, so any reuse of one View comes from the provider or from outer scoping.
 */
package tw.com.valrovio.di.activity.member.epaper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.member.epaper.MemberEPaperActivity;
import tw.com.valrovio.ui.member.epaper.MemberEPaperContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MemberEPaperPresenterModule_MemberEPaperActivityProviderFactory implements Factory<MemberEPaperContract.View> {
  private final MemberEPaperPresenterModule module;

  private final Provider<MemberEPaperActivity> activityProvider;

  public MemberEPaperPresenterModule_MemberEPaperActivityProviderFactory(
      MemberEPaperPresenterModule module, Provider<MemberEPaperActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MemberEPaperContract.View get() {
    // If the module returns null, checkNotNull throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.memberEPaperActivityProvider(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberEPaperContract.View> create(MemberEPaperPresenterModule module,
      Provider<MemberEPaperActivity> activityProvider) {
    return new MemberEPaperPresenterModule_MemberEPaperActivityProviderFactory(module, activityProvider);
  }
}
