/*
 * Builds a MainAnalyticsTracker for Dagger from an AnalyticsLogger provider. get resolves the
 * logger on each call and passes it to newInstance, which constructs a new tracker.
 */
package tw.com.valrovio.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.firebase.AnalyticsLogger;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainAnalyticsTracker_Factory implements Factory<MainAnalyticsTracker> {
  // Queried only inside get; create and the constructor just store it.
  private final Provider<AnalyticsLogger> loggerProvider;

  private MainAnalyticsTracker_Factory(Provider<AnalyticsLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MainAnalyticsTracker get() {
    return newInstance(loggerProvider.get());
  }

  public static MainAnalyticsTracker_Factory create(Provider<AnalyticsLogger> loggerProvider) {
    return new MainAnalyticsTracker_Factory(loggerProvider);
  }

  public static MainAnalyticsTracker newInstance(AnalyticsLogger logger) {
    return new MainAnalyticsTracker(logger);
  }
}
