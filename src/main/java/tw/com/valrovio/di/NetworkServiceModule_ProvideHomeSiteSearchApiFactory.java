/*
 * Exposes HomeSiteSearchApi to the graph: get() delegates to provideHomeSiteSearchApi(), which
 * calls NetworkServiceModule.INSTANCE and null-checks the result before returning it.
 */
package tw.com.valrovio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.api.service.home.HomeSiteSearchApi;

public final class NetworkServiceModule_ProvideHomeSiteSearchApiFactory implements Factory<HomeSiteSearchApi> {
  @Override
  public HomeSiteSearchApi get() {
    return provideHomeSiteSearchApi();
  }

  /**
   * Every call returns the same holder-owned factory, which has no fields to share between
   * callers.
   */
  public static NetworkServiceModule_ProvideHomeSiteSearchApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeSiteSearchApi provideHomeSiteSearchApi() {
    return Preconditions.checkNotNullFromProvides(NetworkServiceModule.INSTANCE.provideHomeSiteSearchApi());
  }

  private static final class InstanceHolder {
    static final NetworkServiceModule_ProvideHomeSiteSearchApiFactory INSTANCE = new NetworkServiceModule_ProvideHomeSiteSearchApiFactory();
  }
}
