/*
 * Supplies the FirebaseAnalytics instance to Dagger. Both get() and the static
 * provideFirebaseAnalytics() delegate to AnalyticsModule.Companion, and create() hands out one
 * shared factory.
 */
package tw.com.valrovio.core.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_Companion_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics();
  }

  public static AnalyticsModule_Companion_ProvideFirebaseAnalyticsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAnalytics provideFirebaseAnalytics() {
    // checkNotNullFromProvides throws if the module method returns null, so consumers are not
    // handed a null FirebaseAnalytics.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.provideFirebaseAnalytics());
  }

  /**
   * The holder class delays building the shared factory until create() first reads INSTANCE, which
   * relies on JVM class initialization.
   */
  private static final class InstanceHolder {
    static final AnalyticsModule_Companion_ProvideFirebaseAnalyticsFactory INSTANCE = new AnalyticsModule_Companion_ProvideFirebaseAnalyticsFactory();
  }
}
