/*
 * Builds a FirebaseAnalyticsLogger from a Context taken from a provider. create() wraps the
 * provider, and each get() call asks it for a Context and constructs a new logger.
 */
package tw.com.valrovio.firebase;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FirebaseAnalyticsLogger_Factory implements Factory<FirebaseAnalyticsLogger> {
  private final Provider<Context> contextProvider;

  private FirebaseAnalyticsLogger_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalyticsLogger get() {
    // Nothing is cached, so every get() call makes a separate logger.
    return newInstance(contextProvider.get());
  }

  public static FirebaseAnalyticsLogger_Factory create(Provider<Context> contextProvider) {
    return new FirebaseAnalyticsLogger_Factory(contextProvider);
  }

  public static FirebaseAnalyticsLogger newInstance(Context context) {
    return new FirebaseAnalyticsLogger(context);
  }
}
