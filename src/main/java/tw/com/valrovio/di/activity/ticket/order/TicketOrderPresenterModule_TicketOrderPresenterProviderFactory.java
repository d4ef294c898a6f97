/*
 * Assembles the ticket order screen's TicketOrderContract.Presenter from a view, an
 * ITicketOrderRepository and an IMemberRepository. get() pulls one value from each provider and
 * passes all three to the module's ticketOrderPresenterProvider method. Unlike the cart presenter
 * factory, the third dependency is the member repository rather than a cart repository. Each get()
 * repeats every provider call, because this class holds no instance of its own.
 */
package tw.com.valrovio.di.activity.ticket.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberRepository;
import tw.com.valrovio.repository.interfac1.ITicketOrderRepository;
import tw.com.valrovio.ui.ticket.order.TicketOrderContract;

@SuppressWarnings("ALL")
public final class TicketOrderPresenterModule_TicketOrderPresenterProviderFactory implements Factory<TicketOrderContract.Presenter> {
  private final TicketOrderPresenterModule module;

  private final Provider<TicketOrderContract.View> viewProvider;

  private final Provider<ITicketOrderRepository> tickerOrderRepositoryProvider;

  private final Provider<IMemberRepository> memberRepositoryProvider;

  public TicketOrderPresenterModule_TicketOrderPresenterProviderFactory(
      TicketOrderPresenterModule module,
      Provider<TicketOrderContract.View> viewProvider,
      Provider<ITicketOrderRepository> tickerOrderRepositoryProvider,
      Provider<IMemberRepository> memberRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.tickerOrderRepositoryProvider = tickerOrderRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  /**
   * Arguments are fetched in the order view, order repository, member repository. If the module
   * returns a null presenter, NullPointerException is thrown with the message below instead of the
   * null being returned.
   */
  @Override
  public TicketOrderContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.ticketOrderPresenterProvider(
            viewProvider.get(),
            tickerOrderRepositoryProvider.get(),
            memberRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; no arguments are checked here.
   */
  public static Factory<TicketOrderContract.Presenter> create(
      TicketOrderPresenterModule module,
      Provider<TicketOrderContract.View> viewProvider,
      Provider<ITicketOrderRepository> tickerOrderRepositoryProvider,
      Provider<IMemberRepository> memberRepositoryProvider) {
    return new TicketOrderPresenterModule_TicketOrderPresenterProviderFactory(
        module, viewProvider, tickerOrderRepositoryProvider, memberRepositoryProvider);
  }
}
