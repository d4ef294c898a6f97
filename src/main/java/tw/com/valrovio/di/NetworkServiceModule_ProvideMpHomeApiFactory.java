/*
 * Gives the graph a MpHomeApi taken fresh from NetworkServiceModule.INSTANCE on each get(), with
 * null rejected; create() returns one shared, stateless factory.
 */
package tw.com.valrovio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.api.service.mp.MpHomeApi;

public final class NetworkServiceModule_ProvideMpHomeApiFactory implements Factory<MpHomeApi> {
  @Override
  public MpHomeApi get() {
    return provideMpHomeApi();
  }

  /**
   * Does not build a new factory; repeated calls yield the identical object.
   */
  public static NetworkServiceModule_ProvideMpHomeApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MpHomeApi provideMpHomeApi() {
    return Preconditions.checkNotNullFromProvides(NetworkServiceModule.INSTANCE.provideMpHomeApi());
  }

  private static final class InstanceHolder {
    static final NetworkServiceModule_ProvideMpHomeApiFactory INSTANCE = new NetworkServiceModule_ProvideMpHomeApiFactory();
  }
}
