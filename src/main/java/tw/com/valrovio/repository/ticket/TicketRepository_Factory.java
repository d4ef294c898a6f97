/*
 * Assembles a TicketRepository for Dagger from four API providers: ticket, item detail, catalog
 * and cart. create captures the providers. get resolves all four in that fixed order and passes
 * them to newInstance, which calls the repository constructor in the same order.
 */
package tw.com.valrovio.repository.ticket;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.api.service.TicketApi;
import tw.com.valrovio.api.service.TicketCartApi;
import tw.com.valrovio.api.service.TicketCatalogApi;
import tw.com.valrovio.api.service.TicketItemDetailApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TicketRepository_Factory implements Factory<TicketRepository> {
  private final Provider<TicketApi> ticketApiProvider;

  private final Provider<TicketItemDetailApi> detailApiProvider;

  // Carries the TicketCatalogApi, which goes third in create, get and newInstance. The field name
  // differs from its type, so match it by position and type.
  private final Provider<TicketCatalogApi> filterApiProvider;

  private final Provider<TicketCartApi> ticketCartApiProvider;

  private TicketRepository_Factory(Provider<TicketApi> ticketApiProvider,
      Provider<TicketItemDetailApi> detailApiProvider,
      Provider<TicketCatalogApi> filterApiProvider,
      Provider<TicketCartApi> ticketCartApiProvider) {
    this.ticketApiProvider = ticketApiProvider;
    this.detailApiProvider = detailApiProvider;
    this.filterApiProvider = filterApiProvider;
    this.ticketCartApiProvider = ticketCartApiProvider;
  }

  @Override
  public TicketRepository get() {
    // Each call asks all four providers again and builds a new TicketRepository. The four
    // parameter types all differ, so a swapped argument is a type error rather than a silent
    // miswiring.
    return newInstance(ticketApiProvider.get(), detailApiProvider.get(), filterApiProvider.get(), ticketCartApiProvider.get());
  }

  public static TicketRepository_Factory create(Provider<TicketApi> ticketApiProvider,
      Provider<TicketItemDetailApi> detailApiProvider,
      Provider<TicketCatalogApi> filterApiProvider,
      Provider<TicketCartApi> ticketCartApiProvider) {
    return new TicketRepository_Factory(ticketApiProvider, detailApiProvider, filterApiProvider, ticketCartApiProvider);
  }

  public static TicketRepository newInstance(TicketApi ticketApi, TicketItemDetailApi detailApi,
      TicketCatalogApi filterApi, TicketCartApi ticketCartApi) {
    return new TicketRepository(ticketApi, detailApi, filterApi, ticketCartApi);
  }
}
