/*
 * Supplies a ColaLongsApi by calling NetworkServiceModule.INSTANCE on each get() and rejecting
 * null; the factory keeps no state, so create() hands out one shared instance.
 */
package tw.com.valrovio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.api.service.home.ColaLongsApi;

public final class NetworkServiceModule_ProvideColaLongsApiFactory implements Factory<ColaLongsApi> {
  @Override
  public ColaLongsApi get() {
    return provideColaLongsApi();
  }

  public static NetworkServiceModule_ProvideColaLongsApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ColaLongsApi provideColaLongsApi() {
    // A null from the module method makes checkNotNullFromProvides throw instead of returning.
    return Preconditions.checkNotNullFromProvides(NetworkServiceModule.INSTANCE.provideColaLongsApi());
  }

  private static final class InstanceHolder {
    static final NetworkServiceModule_ProvideColaLongsApiFactory INSTANCE = new NetworkServiceModule_ProvideColaLongsApiFactory();
  }
}
