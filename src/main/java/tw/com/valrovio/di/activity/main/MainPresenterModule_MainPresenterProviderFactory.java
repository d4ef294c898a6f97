/*
 * Builds the main screen's Presenter from its View, an IMemberRepository and an
 * INotificationRepository. get resolves the three providers in that order and passes them to the
 * module's mainPresenterProvider. The factory holds only the module and the providers, not any
 * built instance, so every call goes back to them.
 */
package tw.com.valrovio.di.activity.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberRepository;
import tw.com.valrovio.repository.interfac1.INotificationRepository;
import tw.com.valrovio.ui.MainContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainPresenterModule_MainPresenterProviderFactory implements Factory<MainContract.Presenter> {
  private final MainPresenterModule module;

  private final Provider<MainContract.View> viewProvider;

  private final Provider<IMemberRepository> memberRepositoryProvider;

  private final Provider<INotificationRepository> notificationRepositoryProvider;

  // The two repository providers have distinct types, so passing them in the wrong order fails to
  // compile.
  public MainPresenterModule_MainPresenterProviderFactory(MainPresenterModule module,
      Provider<MainContract.View> viewProvider,
      Provider<IMemberRepository> memberRepositoryProvider,
      Provider<INotificationRepository> notificationRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public MainContract.Presenter get() {
    // A null from the module throws NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(module.mainPresenterProvider(viewProvider.get(), memberRepositoryProvider.get(), notificationRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.Presenter> create(MainPresenterModule module,
      Provider<MainContract.View> viewProvider,
      Provider<IMemberRepository> memberRepositoryProvider,
      Provider<INotificationRepository> notificationRepositoryProvider) {
    return new MainPresenterModule_MainPresenterProviderFactory(module, viewProvider, memberRepositoryProvider, notificationRepositoryProvider);
  }
}
