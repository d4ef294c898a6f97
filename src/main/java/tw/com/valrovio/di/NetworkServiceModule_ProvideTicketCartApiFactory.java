/*
 * Supplies TicketCartApi from NetworkServiceModule.INSTANCE, checking for null, through one
 * factory instance that create() returns on every call.
 */
package tw.com.valrovio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tw.com.valrovio.api.service.TicketCartApi;

public final class NetworkServiceModule_ProvideTicketCartApiFactory implements Factory<TicketCartApi> {
  @Override
  public TicketCartApi get() {
    return provideTicketCartApi();
  }

  public static NetworkServiceModule_ProvideTicketCartApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TicketCartApi provideTicketCartApi() {
    return Preconditions.checkNotNullFromProvides(NetworkServiceModule.INSTANCE.provideTicketCartApi());
  }

  /**
   * Built the first time create() touches this class, never earlier, and never again.
   */
  private static final class InstanceHolder {
    static final NetworkServiceModule_ProvideTicketCartApiFactory INSTANCE = new NetworkServiceModule_ProvideTicketCartApiFactory();
  }
}
