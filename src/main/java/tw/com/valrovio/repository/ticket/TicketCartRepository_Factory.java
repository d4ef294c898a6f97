/*
 * Creates TicketCartRepository instances for Dagger, each wired to a TicketCartApi obtained from
 * the provider given to create.
 */
package tw.com.valrovio.repository.ticket;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.api.service.TicketCartApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TicketCartRepository_Factory implements Factory<TicketCartRepository> {
  private final Provider<TicketCartApi> ticketCartApiProvider;

  private TicketCartRepository_Factory(Provider<TicketCartApi> ticketCartApiProvider) {
    this.ticketCartApiProvider = ticketCartApiProvider;
  }

  @Override
  public TicketCartRepository get() {
    // Resolves the provider on every call, so each get yields a new repository. newInstance can
    // also be called directly with an API, without going through the provider.
    return newInstance(ticketCartApiProvider.get());
  }

  public static TicketCartRepository_Factory create(Provider<TicketCartApi> ticketCartApiProvider) {
    return new TicketCartRepository_Factory(ticketCartApiProvider);
  }

  public static TicketCartRepository newInstance(TicketCartApi ticketCartApi) {
    return new TicketCartRepository(ticketCartApi);
  }
}
