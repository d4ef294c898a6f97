/*
 * Provides HomeApi instances from NetworkServiceModule.INSTANCE; get() and the static
 * provideHomeApi() share the same non-null result path.
 */
package tw.com.valrovio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.api.service.HomeApi;

public final class NetworkServiceModule_ProvideHomeApiFactory implements Factory<HomeApi> {
  @Override
  public HomeApi get() {
    return provideHomeApi();
  }

  public static NetworkServiceModule_ProvideHomeApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeApi provideHomeApi() {
    // Throws rather than returning null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(NetworkServiceModule.INSTANCE.provideHomeApi());
  }

  private static final class InstanceHolder {
    static final NetworkServiceModule_ProvideHomeApiFactory INSTANCE = new NetworkServiceModule_ProvideHomeApiFactory();
  }
}
