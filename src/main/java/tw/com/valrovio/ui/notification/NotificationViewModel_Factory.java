/*
 * Builds NotificationViewModel instances from a notification repository provider and a validator
 * provider. create stores both, and each get call pulls one value from each provider, then passes
 * them through newInstance to the constructor, repository first and validator second.
 */
package tw.com.valrovio.ui.notification;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.repository.NotificationRepository;
import tw.com.valrovio.util.Validation.CommonValidateWrapper;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<CommonValidateWrapper> validatorProvider;

  /**
   * Reachable only through create. Neither provider is checked for null here, so a null provider
   * fails later, when get calls it.
   */
  private NotificationViewModel_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<CommonValidateWrapper> validatorProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public NotificationViewModel get() {
    return newInstance(notificationRepositoryProvider.get(), validatorProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<CommonValidateWrapper> validatorProvider) {
    return new NotificationViewModel_Factory(notificationRepositoryProvider, validatorProvider);
  }

  /**
   * Also usable directly with ready objects, bypassing the providers.
   */
  public static NotificationViewModel newInstance(
      NotificationRepository notificationRepository, CommonValidateWrapper validator) {
    return new NotificationViewModel(notificationRepository, validator);
  }
}
