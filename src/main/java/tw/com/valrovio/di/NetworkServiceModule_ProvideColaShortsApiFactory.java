/*
 * Hands out a ColaShortsApi. get() forwards to the static provider method, which asks
 * NetworkServiceModule.INSTANCE for a new result on each call, with no caching here.
 */
package tw.com.valrovio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.api.service.home.ColaShortsApi;

public final class NetworkServiceModule_ProvideColaShortsApiFactory implements Factory<ColaShortsApi> {
  @Override
  public ColaShortsApi get() {
    return provideColaShortsApi();
  }

  public static NetworkServiceModule_ProvideColaShortsApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ColaShortsApi provideColaShortsApi() {
    return Preconditions.checkNotNullFromProvides(NetworkServiceModule.INSTANCE.provideColaShortsApi());
  }

  /**
   * Loaded on the first create() call, so the shared factory is built lazily and only once.
   */
  private static final class InstanceHolder {
    static final NetworkServiceModule_ProvideColaShortsApiFactory INSTANCE = new NetworkServiceModule_ProvideColaShortsApiFactory();
  }
}
