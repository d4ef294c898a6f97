/*
 * Turns the e-ticket list activity into its view contract. Each get call fetches an activity from
 * the provider and passes it to the module's eTicketActivity method. A null result raises a
 * NullPointerException, so callers never receive null.
 */
package tw.com.valrovio.di.activity.member.eticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.member.eTicket.ETicketListActivity;
import tw.com.valrovio.ui.member.eTicket.ETicketListContract;

public final class ETicketPresenterModule_ETicketActivityFactory implements Factory<ETicketListContract.View> {
  private final ETicketPresenterModule module;

  private final Provider<ETicketListActivity> activityProvider;

  public ETicketPresenterModule_ETicketActivityFactory(
      ETicketPresenterModule module, Provider<ETicketListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ETicketListContract.View get() {
    // Nothing is cached here, so every call runs the module method again with whatever the
    // provider supplies for that call.
    return Preconditions.checkNotNull(
        module.eTicketActivity(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Has the same effect as the constructor and returns the object typed as the Factory interface.
   */
  public static Factory<ETicketListContract.View> create(
      ETicketPresenterModule module, Provider<ETicketListActivity> activityProvider) {
    return new ETicketPresenterModule_ETicketActivityFactory(module, activityProvider);
  }
}
