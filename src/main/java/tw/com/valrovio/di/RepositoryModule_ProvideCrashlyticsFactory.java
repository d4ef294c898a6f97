/*
 * Supplies FirebaseCrashlytics from RepositoryModule.INSTANCE on each get(), null-checked. The
 * CrashlyticsLogger factory's create() accepts a Provider of this same type.
 */
package tw.com.valrovio.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  @Override
  public FirebaseCrashlytics get() {
    return provideCrashlytics();
  }

  public static RepositoryModule_ProvideCrashlyticsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseCrashlytics provideCrashlytics() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCrashlytics());
  }

  /**
   * Initialized lazily, once, on the first create() call.
   */
  private static final class InstanceHolder {
    static final RepositoryModule_ProvideCrashlyticsFactory INSTANCE = new RepositoryModule_ProvideCrashlyticsFactory();
  }
}
