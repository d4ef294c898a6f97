/*
 * Dagger module that pulls in AnalyticsModule's bindings through includes and declares none of its
 * own.
 */
package tw.com.valrovio.core.analytics;

@dagger.Module(includes = AnalyticsModule.class)
public final class HiltWrapper_AnalyticsModule {}
