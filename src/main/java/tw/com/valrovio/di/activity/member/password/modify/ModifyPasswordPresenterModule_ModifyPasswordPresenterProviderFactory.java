/*
 * Builds a ModifyPasswordContract.Presenter on demand by passing a view and a member password
 * repository, each fetched from its own provider, to the module's presenter method. The factory
 * holds the module and both providers in final fields. Because it fetches nothing at construction
 * time, a provider's current answer is whatever get() sees when it is called.
 */
package tw.com.valrovio.di.activity.member.password.modify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberPasswordRepository;
import tw.com.valrovio.ui.member.password.modify.ModifyPasswordContract;

public final class ModifyPasswordPresenterModule_ModifyPasswordPresenterProviderFactory
    implements Factory<ModifyPasswordContract.Presenter> {
  private final ModifyPasswordPresenterModule module;

  private final Provider<ModifyPasswordContract.View> viewProvider;

  private final Provider<IMemberPasswordRepository>
      memberPasswordRepositoryProvider;

  public ModifyPasswordPresenterModule_ModifyPasswordPresenterProviderFactory(
      ModifyPasswordPresenterModule module,
      Provider<ModifyPasswordContract.View> viewProvider,
      Provider<IMemberPasswordRepository> memberPasswordRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.memberPasswordRepositoryProvider = memberPasswordRepositoryProvider;
  }

  /**
   * The view is resolved before the repository, because Java evaluates arguments left to right. An
   * exception from either provider stops the module from being called. A null presenter results in
   * a NullPointerException.
   */
  @Override
  public ModifyPasswordContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.modifyPasswordPresenterProvider(viewProvider.get(), memberPasswordRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The arguments go straight into the constructor without validation. A null module or provider
   * therefore surfaces only when get() runs.
   */
  public static Factory<ModifyPasswordContract.Presenter>
      create(
          ModifyPasswordPresenterModule module,
          Provider<ModifyPasswordContract.View> viewProvider,
          Provider<IMemberPasswordRepository> memberPasswordRepositoryProvider) {
    return new ModifyPasswordPresenterModule_ModifyPasswordPresenterProviderFactory(
        module, viewProvider, memberPasswordRepositoryProvider);
  }
}
