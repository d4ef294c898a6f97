/*
 * Supplies FirebaseTokenProvider objects through Dagger's Factory interface. The constructor is
 * private, so the static create method is the only way to build this factory; get then asks the
 * stored provider for FirebaseMessaging on each call and hands it to newInstance.
 */
package tw.com.valrovio.util.messaging;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FirebaseTokenProvider_Factory implements Factory<FirebaseTokenProvider> {
  private final Provider<FirebaseMessaging> firebaseMessagingProvider;

  private FirebaseTokenProvider_Factory(Provider<FirebaseMessaging> firebaseMessagingProvider) {
    this.firebaseMessagingProvider = firebaseMessagingProvider;
  }

  @Override
  public FirebaseTokenProvider get() {
    return newInstance(firebaseMessagingProvider.get());
  }

  public static FirebaseTokenProvider_Factory create(Provider<FirebaseMessaging> firebaseMessagingProvider) {
    return new FirebaseTokenProvider_Factory(firebaseMessagingProvider);
  }

  /**
   * Builds the object directly, with no provider, when a FirebaseMessaging instance is already at
   * hand.
   */
  public static FirebaseTokenProvider newInstance(FirebaseMessaging firebaseMessaging) {
    return new FirebaseTokenProvider(firebaseMessaging);
  }
}
