/*
 * Provides ProductTraceApi by forwarding get() to provideProductTraceApi(), which calls
 * NetworkServiceModule.INSTANCE and throws if that call returns null. The factory is stateless and
 * shared through a holder class.
 */
package tw.com.valrovio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.api.service.ProductTraceApi;

public final class NetworkServiceModule_ProvideProductTraceApiFactory implements Factory<ProductTraceApi> {
  @Override
  public ProductTraceApi get() {
    // No value is cached here; each get() runs the module method again.
    return provideProductTraceApi();
  }

  public static NetworkServiceModule_ProvideProductTraceApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductTraceApi provideProductTraceApi() {
    return Preconditions.checkNotNullFromProvides(NetworkServiceModule.INSTANCE.provideProductTraceApi());
  }

  private static final class InstanceHolder {
    static final NetworkServiceModule_ProvideProductTraceApiFactory INSTANCE = new NetworkServiceModule_ProvideProductTraceApiFactory();
  }
}
