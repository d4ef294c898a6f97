/*
 * Builds ETicketListPresenter instances for Dagger. Each get() reads the view and the member
 * repository from their providers and passes them to the presenter's constructor.
 */
package tw.com.valrovio.ui.member.eTicket;

import dagger.internal.Factory;

import javax.inject.Provider;

import tw.com.valrovio.repository.interfac1.IMemberRepository;

public final class ETicketListPresenter_Factory implements Factory<ETicketListPresenter> {
  /**
   * Supplies the e-ticket list view that the presenter is constructed with.
   */
  private final Provider<ETicketListContract.View> viewProvider;

  private final Provider<IMemberRepository> memberRepositoryProvider;

  public ETicketListPresenter_Factory(Provider<ETicketListContract.View> viewProvider,
      Provider<IMemberRepository> memberRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public ETicketListPresenter get() {
    // Argument order must match the ETicketListPresenter constructor. A new presenter is created
    // on each call; nothing is cached in this factory.
    return new ETicketListPresenter(viewProvider.get(), memberRepositoryProvider.get());
  }

  /**
   * Only wraps the two providers; neither one is read until get() is called.
   */
  public static Factory<ETicketListPresenter> create(
      Provider<ETicketListContract.View> viewProvider,
      Provider<IMemberRepository> memberRepositoryProvider) {
    return new ETicketListPresenter_Factory(viewProvider, memberRepositoryProvider);
  }
}
