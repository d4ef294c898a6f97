/*
 * Produces a DmContract.Presenter from a view and an IDmRepository. Each is fetched anew from its
 * provider on every get() and passed to the module's dmPresenterProvider method.
 */
package tw.com.valrovio.di.activity.ticket.dm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IDmRepository;
import tw.com.valrovio.ui.dm.DmContract;

@SuppressWarnings("ALL")
public final class DmPresenterModule_DmPresenterProviderFactory implements Factory<DmContract.Presenter> {
  private final DmPresenterModule module;

  /**
   * Any Provider of the View type fits here, including the DM activity factory, which implements
   * Factory<DmContract.View>.
   */
  private final Provider<DmContract.View> viewProvider;

  private final Provider<IDmRepository> repositoryProvider;

  public DmPresenterModule_DmPresenterProviderFactory(
      DmPresenterModule module,
      Provider<DmContract.View> viewProvider,
      Provider<IDmRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The view is requested before the repository because arguments evaluate left to right. If the
   * module returns null, checkNotNull throws NullPointerException with the message below.
   */
  @Override
  public DmContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.dmPresenterProvider(viewProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DmContract.Presenter> create(
      DmPresenterModule module,
      Provider<DmContract.View> viewProvider,
      Provider<IDmRepository> repositoryProvider) {
    return new DmPresenterModule_DmPresenterProviderFactory(
        module, viewProvider, repositoryProvider);
  }
}
