/*
 * Builds a TicketCartCoroutinesRepository for Dagger. create stores a TicketCartApi provider, and
 * get resolves it at call time and hands the API to newInstance.
 */
package tw.com.valrovio.repository.ticket;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tw.com.valrovio.api.service.TicketCartApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TicketCartCoroutinesRepository_Factory implements Factory<TicketCartCoroutinesRepository> {
  // Kept as a provider rather than an instance, so the API is looked up on each get and not when
  // the factory is built.
  private final Provider<TicketCartApi> ticketCartApiProvider;

  private TicketCartCoroutinesRepository_Factory(Provider<TicketCartApi> ticketCartApiProvider) {
    this.ticketCartApiProvider = ticketCartApiProvider;
  }

  @Override
  public TicketCartCoroutinesRepository get() {
    return newInstance(ticketCartApiProvider.get());
  }

  public static TicketCartCoroutinesRepository_Factory create(
      Provider<TicketCartApi> ticketCartApiProvider) {
    return new TicketCartCoroutinesRepository_Factory(ticketCartApiProvider);
  }

  public static TicketCartCoroutinesRepository newInstance(TicketCartApi ticketCartApi) {
    return new TicketCartCoroutinesRepository(ticketCartApi);
  }
}
