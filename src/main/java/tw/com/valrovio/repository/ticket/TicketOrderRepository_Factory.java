/*
 * Produces TicketOrderRepository objects for Dagger. The factory holds only a TicketOrderApi
 * provider, and get fetches the API from it before constructing the repository through
 * newInstance.
 */
package tw.com.valrovio.repository.ticket;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.api.service.TicketOrderApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TicketOrderRepository_Factory implements Factory<TicketOrderRepository> {
  private final Provider<TicketOrderApi> ticketOrderApiProvider;

  private TicketOrderRepository_Factory(Provider<TicketOrderApi> ticketOrderApiProvider) {
    this.ticketOrderApiProvider = ticketOrderApiProvider;
  }

  @Override
  public TicketOrderRepository get() {
    return newInstance(ticketOrderApiProvider.get());
  }

  // This is the only way to obtain the factory, since the constructor is private. The provider is
  // stored, not called, until get runs.
  public static TicketOrderRepository_Factory create(
      Provider<TicketOrderApi> ticketOrderApiProvider) {
    return new TicketOrderRepository_Factory(ticketOrderApiProvider);
  }

  public static TicketOrderRepository newInstance(TicketOrderApi ticketOrderApi) {
    return new TicketOrderRepository(ticketOrderApi);
  }
}
