/*
 * Builds FirebaseAnalyticsHelper objects for Dagger. create() stores a Provider, and each get()
 * pulls a FirebaseAnalytics from that provider and passes it to newInstance, which calls the
 * helper's constructor.
 */
package tw.com.valrovio.core.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FirebaseAnalyticsHelper_Factory implements Factory<FirebaseAnalyticsHelper> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private FirebaseAnalyticsHelper_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public FirebaseAnalyticsHelper get() {
    // The provider is queried on every get(), so whether helpers share one FirebaseAnalytics
    // depends on how that provider is scoped.
    return newInstance(firebaseAnalyticsProvider.get());
  }

  public static FirebaseAnalyticsHelper_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new FirebaseAnalyticsHelper_Factory(firebaseAnalyticsProvider);
  }

  public static FirebaseAnalyticsHelper newInstance(FirebaseAnalytics firebaseAnalytics) {
    return new FirebaseAnalyticsHelper(firebaseAnalytics);
  }
}
