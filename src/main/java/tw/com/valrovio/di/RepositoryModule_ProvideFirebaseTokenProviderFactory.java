/*
 * Builds a FirebaseTokenProvider from a FirebaseMessaging: get() fetches the messaging object from
 * its Provider, passes it to RepositoryModule.INSTANCE.provideFirebaseTokenProvider(), and rejects
 * a null result. The dependency is resolved at get() time, not when the factory is created.
 */
package tw.com.valrovio.di;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tw.com.valrovio.util.messaging.FirebaseTokenProvider;

public final class RepositoryModule_ProvideFirebaseTokenProviderFactory implements Factory<FirebaseTokenProvider> {
  private final Provider<FirebaseMessaging> firebaseMessagingProvider;

  /**
   * Private, so create() is the only entry point, and it returns a new factory on each call.
   */
  private RepositoryModule_ProvideFirebaseTokenProviderFactory(
      Provider<FirebaseMessaging> firebaseMessagingProvider) {
    this.firebaseMessagingProvider = firebaseMessagingProvider;
  }

  @Override
  public FirebaseTokenProvider get() {
    return provideFirebaseTokenProvider(firebaseMessagingProvider.get());
  }

  public static RepositoryModule_ProvideFirebaseTokenProviderFactory create(
      Provider<FirebaseMessaging> firebaseMessagingProvider) {
    return new RepositoryModule_ProvideFirebaseTokenProviderFactory(firebaseMessagingProvider);
  }

  /**
   * Usable without a Provider when the caller already holds a FirebaseMessaging.
   */
  public static FirebaseTokenProvider provideFirebaseTokenProvider(FirebaseMessaging firebaseMessaging) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFirebaseTokenProvider(firebaseMessaging));
  }
}
