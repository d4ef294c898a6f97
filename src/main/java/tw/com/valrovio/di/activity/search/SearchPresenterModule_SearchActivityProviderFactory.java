/*
 * Converts a TicketSearchActivity into the TicketSearchContract.View by passing the activity from
 * its provider to the module's searchActivityProvider on each get().
 */
package tw.com.valrovio.di.activity.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.com.valrovio.ui.ticket.search.TicketSearchActivity;
import tw.com.valrovio.ui.ticket.search.TicketSearchContract;

public final class SearchPresenterModule_SearchActivityProviderFactory implements Factory<TicketSearchContract.View> {
  private final SearchPresenterModule module;

  private final Provider<TicketSearchActivity> activityProvider;

  public SearchPresenterModule_SearchActivityProviderFactory(SearchPresenterModule module,
      Provider<TicketSearchActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public TicketSearchContract.View get() {
    // The activity is looked up at call time; a null result from the module throws
    // NullPointerException with the message passed here rather than being passed on.
    return Preconditions.checkNotNull(
        module.searchActivityProvider(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketSearchContract.View> create(SearchPresenterModule module,
      Provider<TicketSearchActivity> activityProvider) {
    // Static shortcut for the constructor; it stores the two arguments and does nothing else.
    return new SearchPresenterModule_SearchActivityProviderFactory(module, activityProvider);
  }
}
