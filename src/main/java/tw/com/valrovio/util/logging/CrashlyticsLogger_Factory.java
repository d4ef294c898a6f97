/*
 * Builds CrashlyticsLogger objects through Dagger's Factory interface: create wraps a
 * FirebaseCrashlytics provider, and get pulls an instance from it and passes it to newInstance,
 * which calls the constructor.
 */
package tw.com.valrovio.util.logging;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CrashlyticsLogger_Factory implements Factory<CrashlyticsLogger> {
  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private CrashlyticsLogger_Factory(Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public CrashlyticsLogger get() {
    // The provider is asked on every call and nothing is cached here, so any reuse of one instance
    // depends on the provider's own scoping.
    return newInstance(crashlyticsProvider.get());
  }

  public static CrashlyticsLogger_Factory create(Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new CrashlyticsLogger_Factory(crashlyticsProvider);
  }

  public static CrashlyticsLogger newInstance(FirebaseCrashlytics crashlytics) {
    return new CrashlyticsLogger(crashlytics);
  }
}
