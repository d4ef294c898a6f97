/*
 * Sets a TicketCartActivity's presenter from a provider stored at construction. injectMembers does
 * one provider lookup per call and passes the result to the static injectPresenter, which makes
 * the field assignment.
 */
package tw.com.valrovio.ui.ticket.cart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketCartActivity_MembersInjector
  implements MembersInjector<TicketCartActivity>
{
  private final Provider<TicketCartContract.Presenter> presenterProvider;
  
  public TicketCartActivity_MembersInjector(Provider<TicketCartContract.Presenter> presenterProvider)
  {
    this.presenterProvider = presenterProvider;
  }
  
  public static MembersInjector<TicketCartActivity> create(Provider<TicketCartContract.Presenter> provider)
  {
    return new TicketCartActivity_MembersInjector(provider);
  }
  
  @Override
  public void injectMembers(TicketCartActivity activity)
  {
    // The activity must already exist; this only fills its field and neither creates nor starts
    // it.
    injectPresenter(activity, this.presenterProvider.get());
  }
  
  public static void injectPresenter(TicketCartActivity activity, TicketCartContract.Presenter presenter)
  {
    activity.presenter = presenter;
  }
}
