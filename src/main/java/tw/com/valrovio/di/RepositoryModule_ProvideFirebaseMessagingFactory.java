/*
 * Supplies FirebaseMessaging from RepositoryModule.INSTANCE.provideFirebaseMessaging() on each
 * get(), rejecting null; create() returns one shared factory because it carries no dependencies.
 */
package tw.com.valrovio.di;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideFirebaseMessagingFactory implements Factory<FirebaseMessaging> {
  @Override
  public FirebaseMessaging get() {
    return provideFirebaseMessaging();
  }

  public static RepositoryModule_ProvideFirebaseMessagingFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Also callable directly without a factory; the same null check applies.
   */
  public static FirebaseMessaging provideFirebaseMessaging() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFirebaseMessaging());
  }

  private static final class InstanceHolder {
    static final RepositoryModule_ProvideFirebaseMessagingFactory INSTANCE = new RepositoryModule_ProvideFirebaseMessagingFactory();
  }
}
