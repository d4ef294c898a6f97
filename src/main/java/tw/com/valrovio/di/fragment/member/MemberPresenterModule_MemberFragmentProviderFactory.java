/*
 * Turns the member fragment supplied by a provider into the member screen's view through the
 * module method, so Dagger can inject it wherever that view type is needed.
 */
package tw.com.valrovio.di.fragment.member;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.member.MemberContract;
import tw.com.valrovio.ui.member.MemberFragment;

public final class MemberPresenterModule_MemberFragmentProviderFactory implements Factory<MemberContract.View> {
  private final MemberPresenterModule module;

  private final Provider<MemberFragment> fragmentProvider;

  public MemberPresenterModule_MemberFragmentProviderFactory(MemberPresenterModule module,
      Provider<MemberFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * The fragment is fetched on every call rather than stored; a null from the module throws
   * NullPointerException instead of being returned.
   */
  @Override
  public MemberContract.View get() {
    return Preconditions.checkNotNull(
        module.memberFragmentProvider(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberContract.View> create(MemberPresenterModule module,
      Provider<MemberFragment> fragmentProvider) {
    return new MemberPresenterModule_MemberFragmentProviderFactory(module, fragmentProvider);
  }
}
