/*
 * Builds a CrashlyticsLogger from a FirebaseCrashlytics: get() first pulls the dependency from the
 * stored Provider, then hands it to RepositoryModule.INSTANCE and null-checks the logger. Unlike
 * the argument-free factories, each create() call makes a new instance bound to its own Provider.
 */
package tw.com.valrovio.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tw.com.valrovio.util.logging.CrashlyticsLogger;

public final class RepositoryModule_ProvideCrashlyticsLoggerFactory implements Factory<CrashlyticsLogger> {
  /**
   * Queried anew on every get(), so this Provider decides whether the same Crashlytics object is
   * reused.
   */
  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private RepositoryModule_ProvideCrashlyticsLoggerFactory(
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public CrashlyticsLogger get() {
    return provideCrashlyticsLogger(crashlyticsProvider.get());
  }

  public static RepositoryModule_ProvideCrashlyticsLoggerFactory create(
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new RepositoryModule_ProvideCrashlyticsLoggerFactory(crashlyticsProvider);
  }

  public static CrashlyticsLogger provideCrashlyticsLogger(FirebaseCrashlytics crashlytics) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCrashlyticsLogger(crashlytics));
  }
}
