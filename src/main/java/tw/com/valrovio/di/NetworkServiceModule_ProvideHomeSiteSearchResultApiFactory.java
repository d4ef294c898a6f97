/*
 * Supplies HomeSiteSearchResultApi objects by calling NetworkServiceModule.INSTANCE each time
 * get() runs, so any reuse of one instance depends on that module method, not on this factory.
 */
package tw.com.valrovio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.api.service.home.HomeSiteSearchResultApi;

public final class NetworkServiceModule_ProvideHomeSiteSearchResultApiFactory implements Factory<HomeSiteSearchResultApi> {
  @Override
  public HomeSiteSearchResultApi get() {
    return provideHomeSiteSearchResultApi();
  }

  public static NetworkServiceModule_ProvideHomeSiteSearchResultApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeSiteSearchResultApi provideHomeSiteSearchResultApi() {
    // A null from the module is turned into an exception here, so callers of get() never receive
    // null.
    return Preconditions.checkNotNullFromProvides(NetworkServiceModule.INSTANCE.provideHomeSiteSearchResultApi());
  }

  private static final class InstanceHolder {
    static final NetworkServiceModule_ProvideHomeSiteSearchResultApiFactory INSTANCE = new NetworkServiceModule_ProvideHomeSiteSearchResultApiFactory();
  }
}
